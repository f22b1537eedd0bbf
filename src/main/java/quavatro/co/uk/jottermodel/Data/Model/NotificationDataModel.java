/*
 * Read-only Gson model for one notification, with a title, image URL, description, content,
 * category and timestamp. Gson fills the fields through their JSON keys, and there are no setters.
 * Any key absent from the JSON leaves its field null.
 */
package quavatro.co.uk.jottermodel.Data.Model;

import com.google.gson.annotations.SerializedName;

public class NotificationDataModel {

    @SerializedName(value = "title")
    String notificationTitle;
    @SerializedName(value = "image")
    String notificationImageUrl;
    @SerializedName(value = "description")
    String notificationDescription;
    @SerializedName(value = "content")
    String notificationContent;
    /**
     * A boxed Long that is returned as received, with no unit conversion; it is null when the
     * timestamp key is absent.
     */
    @SerializedName(value = "timestamp")
    Long timestampLong;
    @SerializedName(value = "category")
    String notificationCategory;

    public NotificationDataModel(){

    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public String getNotificationImageUrl() {
        return notificationImageUrl;
    }

    public String getNotificationDescription() {
        return notificationDescription;
    }

    public String getNotificationContent() {
        return notificationContent;
    }

    public Long getTimestampLong() {
        return timestampLong;
    }

    public String getNotificationCategory() {
        return notificationCategory;
    }
}
