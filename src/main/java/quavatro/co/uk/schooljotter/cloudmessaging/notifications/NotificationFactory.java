package quavatro.co.uk.schooljotter.cloudmessaging.notifications;

import quavatro.co.uk.schooljotter.cloudmessaging.notifications.types.AlertNotification;
import quavatro.co.uk.schooljotter.cloudmessaging.notifications.types.NewsNotification;
import quavatro.co.uk.schooljotter.cloudmessaging.notifications.types.NewsletterNotification;
import quavatro.co.uk.schooljotter.general.app.common.NotificationSettings;

/**
 * Holds/creates FCM notifications
 */

public class NotificationFactory {

    /**
     * Returns an FCM notification
     *
     * @param settings The base notification settings
     *
     * @return Either NewsNotification, AlertNotification, NewsletterNotification or the given settings
     */
    public static NotificationSettings create(NotificationSettings settings) {

        // A null ticker throws NullPointerException from the switch. Any other unmatched ticker
        // returns the given settings undecorated.
        switch (settings.getTicker()) {
            case "news":
                settings = new NewsNotification(settings);
                break;

            case "alert":
                // The decorator constructor overwrites the wrapped ticker, so "alert" becomes
                // "alerts" and "newsletter" becomes "newsletters".
                settings = new AlertNotification(settings);
                break;

            case "newsletter":
                settings = new NewsletterNotification(settings);
                break;
        }

        return settings;
    }

}
