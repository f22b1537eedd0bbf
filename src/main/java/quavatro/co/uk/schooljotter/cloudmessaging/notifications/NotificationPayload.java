package quavatro.co.uk.schooljotter.cloudmessaging.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import quavatro.co.uk.schooljotter.general.app.common.NotificationSettings;
import quavatro.co.uk.schooljotter.general.presentation.ui.activities.MainActivity;

/**
 * A notification raised from the initiation of FCM
 */

public class NotificationPayload extends NotificationSettings {

    /**
     * Creates an intent that opens the main activity for the notification
     *
     * @param context The application context
     *
     * @return PendingIntent
     */
    @Override
    public PendingIntent createContentIntent(Context context) {
        // The intent to schedule when the notification is tapped
        Intent intent = new Intent(context, MainActivity.class);

        // This reads the ticker as set by a decorator, so a wrapped "alert" payload sends
        // "alerts".
        intent.putExtra("notificationNavigation", getTicker());
        intent.putExtra("notificationId", getNotificationId());
        // The request code holds a navigation resource id, not the PendingIntent request code.
        intent.putExtra("notificationNavigationID", getRequestCode());

        // The notification id as request code gives each payload its own PendingIntent.
        // FLAG_UPDATE_CURRENT replaces its extras with the latest ones.
        return PendingIntent.getActivity(context,
                getNotificationId(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Static inner builder
     */
    public static class Builder {

        /**
         * build returns this same instance, so calls made after build still change the returned
         * payload.
         */
        private NotificationPayload payload;

        public Builder() {
            payload = new NotificationPayload();
        }

        /**
         * Sets the category
         *
         * @param category The category
         *
         * @return Self
         */
        public Builder withCategory(String category) {
            payload.setTicker(category);
            return this;
        }

        /**
         * Sets the title
         *
         * @param title The title
         *
         * @return Self
         */
        public Builder withTitle(String title) {
            payload.setTitle(title);
            return this;
        }

        /**
         * Sets the description for the notification
         *
         * @param description The description of the item
         *
         * @return Self
         */
        public Builder withDescription(String description) {
            payload.setText(description);
            return this;
        }

        /**
         * Sets the enabled status (Auto-cancel)
         *
         * @param enabled The enabled status
         *
         * @return Self
         */
        public Builder withEnabled(boolean enabled) {
            // Enabled maps to auto-cancel only.
            payload.setAutoCancel(enabled);
            return this;
        }

        /**
         * Sets the database id of the item
         *
         * @param id the id
         *
         * @return Self
         */
        public Builder withId(int id) {
            payload.setNotificationId(id);
            return this;
        }

        /**
         * Sets the navigation index (The selected navigation row)
         *
         * @param id The resource id of the to-be-selected navigation row
         */
        public void withNavigationId(int id) {
            // Returns void, so it cannot be chained and must be called as a separate statement.
            payload.setRequestCode(id);
        }

        /**
         * Returns the notification payload
         *
         * @return NotificationPayload
         */
        public NotificationPayload build() {
            return payload;
        }

    }
}
