/*
 * Wraps the notification settings reply, adding a PushSettingsStatus to the BaseResponse fields;
 * Gson fills it from the JSON key named data.
 */
package quavatro.co.uk.schooljotter.settings.data.entity.responses;

import com.google.gson.annotations.SerializedName;

import quavatro.co.uk.jottermodel.Data.BaseResponse;
import quavatro.co.uk.jottermodel.Data.PushSettingsStatus;

public class NotificationsSettingsResponse extends BaseResponse
{
    @SerializedName("data")
    private PushSettingsStatus data;

    /**
     * The no-argument constructor leaves data null until Gson or setData fills it.
     */
    public NotificationsSettingsResponse()
    {
    }


    public PushSettingsStatus getData()
    {
        return data;
    }

    public void setData(PushSettingsStatus data)
    {
        this.data = data;
    }
}
