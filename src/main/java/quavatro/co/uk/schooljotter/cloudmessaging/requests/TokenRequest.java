package quavatro.co.uk.schooljotter.cloudmessaging.requests;

import quavatro.co.uk.schooljotter.general.data.connection.interfaces.MapKey;

/**
 * Sent to device/new as the form fields "token" and "unique_id" (the device's id).
 */
public class TokenRequest {

    @MapKey(name = "token")
    private String token;

    @MapKey(name = "unique_id")
    private String deviceId;

    public TokenRequest(String token, String deviceId) {
        this.token = token;
        this.deviceId = deviceId;
    }

    public String getToken() {
        return token;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
