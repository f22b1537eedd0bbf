package quavatro.co.uk.schooljotter.general.data.local.store;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;
import quavatro.co.uk.schooljotter.token.domain.model.TokenState;

/**
 * Keeps the push token in the preferences with whether the backend has it, and the app version it
 * was saved under. A token saved by another app version reads as not registered, so it is sent to
 * the backend again after an update.
 */
public class SettingsStore {

    private static final String KEY_TOKEN = "pushToken";
    private static final String KEY_ENABLED = "pushTokenEnabled";
    private static final String KEY_APP_VERSION = "pushTokenAppVersion";

    private final int appVersion;
    private final PreferenceStore preferences;
    private final Subject<TokenState> changes = PublishSubject.<TokenState>create().toSerialized();

    public SettingsStore(int appVersion, PreferenceStore preferences) {
        this.appVersion = appVersion;
        this.preferences = preferences;
    }

    public void saveToken(String token, boolean enabled) {
        preferences.putString(KEY_TOKEN, token);
        preferences.putBoolean(KEY_ENABLED, enabled);
        preferences.putInt(KEY_APP_VERSION, appVersion);
        changes.onNext(readState());
    }

    /**
     * The stored state, read when subscribed.
     */
    public Observable<TokenState> getTokenState() {
        return Observable.fromCallable(new Callable<TokenState>() {
            @Override
            public TokenState call() throws Exception {
                return readState();
            }
        });
    }

    /**
     * The stored state when subscribed, then each state saved after that.
     */
    public Observable<TokenState> observeSession() {
        return getTokenState().concatWith(changes);
    }

    public boolean isRegistered() {
        TokenState state = readState();
        return state.hasToken() && state.getEnabled();
    }

    private TokenState readState() {
        String token = preferences.getString(KEY_TOKEN, null);
        boolean sameVersion = preferences.getInt(KEY_APP_VERSION, -1) == appVersion;
        return new TokenState(token, sameVersion && preferences.getBooleanOrDefault(KEY_ENABLED, false));
    }
}
