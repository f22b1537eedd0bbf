/*
 * Contract for reading the current session token state and whether the app is registered.
 */
package quavatro.co.uk.schooljotter.general.utility.session.info;

import quavatro.co.uk.schooljotter.token.domain.model.TokenState;

public interface SessionInfo {

    TokenState getSession();

    boolean isRegistered();
}
