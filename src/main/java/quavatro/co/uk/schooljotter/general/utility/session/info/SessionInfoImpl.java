/*
 * Adapts a SettingsStore to SessionInfo, turning its session stream into one synchronous read.
 */
package quavatro.co.uk.schooljotter.general.utility.session.info;

import quavatro.co.uk.schooljotter.token.domain.model.TokenState;
import quavatro.co.uk.schooljotter.general.data.local.store.SettingsStore;

public class SessionInfoImpl implements SessionInfo {
    private SettingsStore sessionSource;

    public SessionInfoImpl(SettingsStore sessionSource){
        this.sessionSource = sessionSource;
    }

    @Override
    public TokenState getSession() {
        // blockingFirst holds the calling thread until the stream emits its first TokenState.
        return sessionSource.observeSession().blockingFirst();
    }

    @Override
    public boolean isRegistered(){
        return sessionSource.isRegistered();
    }
}
