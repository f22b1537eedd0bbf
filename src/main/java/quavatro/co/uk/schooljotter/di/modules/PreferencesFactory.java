/*
 * Produces a LastIdStore by resolving a Context and a PreferenceStore from their providers on
 * every get(). Both go to the static UtilityModule.provideLastIdStore, which wraps them in a new
 * PreferenceLastIdStore. The Context is resolved first, then the store.
 */
package quavatro.co.uk.schooljotter.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;
import quavatro.co.uk.schooljotter.general.utility.contracts.LastIdStore;

public final class PreferencesFactory implements Factory<LastIdStore> {
    private final Provider<Context> context;
    /**
     * Which PreferenceStore implementation arrives depends on how this provider is wired, since
     * UtilityModule can build either PreferenceStoreImpl or SharedPreferencesStore.
     */
    private final Provider<PreferenceStore> preferenceStoreSource;

    public PreferencesFactory(Provider<Context> context, Provider<PreferenceStore> preferenceStoreSource) {
        assert context != null;
        this.context = context;
        assert preferenceStoreSource != null;
        this.preferenceStoreSource = preferenceStoreSource;
    }

    @Override
    public LastIdStore get() {
        // Never throws here, because provideLastIdStore always constructs.
        return Preconditions.checkNotNull(UtilityModule.provideLastIdStore(context.get(), preferenceStoreSource.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LastIdStore> create(
            Provider<Context> context,
            Provider<PreferenceStore> preferenceStoreSource) {
        return new PreferencesFactory(context, preferenceStoreSource);
    }
}
