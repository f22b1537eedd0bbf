/*
 * Builds an Android notification from a stored title, text, auto-cancel flag and small icon. A
 * subclass supplies the tap action through createContentIntent and may override getColor and
 * getSoundUri; build calls all of these and reads the notificationSound preference to decide
 * whether the notification has a sound. The setters should run before build so that the
 * notification carries their values.
 */
package quavatro.co.uk.schooljotter.general.app.common;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;

public abstract class NotificationSettings {

    private String title;
    private String text;
    private String ticker;
    private boolean autoCancel;
    private int notificationId;
    private int requestCode;
    private int smallIcon;

    /**
     * Builds a new Notification on each call from the current field values and the overridable
     * hooks. Because the preference lookup defaults to true, a store without the notificationSound
     * key still plays the default tone.
     */
    public Notification build(Context context, PreferenceStore preferenceStore) {

        Uri soundUri;

        // Check settings for notification and play sound only if sound is enabled. Uri - null if sound
        // is disabled, on the other hand if it's enabled use default tone
        if (preferenceStore.getBooleanOrDefault("notificationSound", true)) {
            soundUri = getSoundUri();
        } else {
            soundUri = null;
        }

        return new NotificationCompat.Builder(context)
                .setSmallIcon(getSmallIcon())
                .setContentTitle(getTitle())
                .setContentText(getText())
                .setAutoCancel(isAutoCancel())
                .setSound(soundUri)
                .setColor(getColor(context))
                .setContentIntent(createContentIntent(context))
                .build();
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    public boolean isAutoCancel() {
        return autoCancel;
    }

    public void setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * The id is only kept here for callers, since build does not read it, so it has to be passed
     * separately when the notification is posted.
     */
    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    /**
     * Gets color for notification
     *
     * @param context context
     * @return color
     */
    public int getColor(Context context) {
        // Resolves the app's colorPrimary resource against the given context, and ContextCompat
        // handles the lookup on older Android versions.
        return android.support.v4.content.ContextCompat.getColor(context, R.color.colorPrimary);
    }

    public Uri getSoundUri() {
        // Gives the device's default notification sound URI, and a subclass can override it to
        // choose another tone.
        return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    }

    public String getTicker() {
        return ticker;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public abstract PendingIntent createContentIntent(Context context);
}
