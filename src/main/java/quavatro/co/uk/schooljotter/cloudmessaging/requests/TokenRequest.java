package quavatro.co.uk.schooljotter.cloudmessaging.requests;

import quavatro.co.uk.schooljotter.general.data.connection.interfaces.MapKey;

/**
 * Sent to device/new as the form fields "token" and "unique_id" (the device's id).
 */
public class TokenRequest {

    @MapKey(name = "token")
    private String token;

    @MapKey(name = "unique_id")
    private String userId;

    public TokenRequest(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
