package quavatro.co.uk.schooljotter.custommessages.requests;

import quavatro.co.uk.jottermodel.Data.Model.BaseNetworkRequest;
import quavatro.co.uk.schooljotter.general.data.connection.interfaces.MapKey;

/**
 * Sends the app's version under the key "version", so the server can tell whether it must be
 * updated.
 */
public class CustomMessagesRequest extends BaseNetworkRequest {

    @MapKey(name = "version")
    private String appVersion;

    public CustomMessagesRequest(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }
}
