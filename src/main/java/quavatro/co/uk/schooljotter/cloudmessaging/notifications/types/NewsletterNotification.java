package quavatro.co.uk.schooljotter.cloudmessaging.notifications.types;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.general.app.common.NotificationSettings;

/**
 * Customizes the details of notification
 */

public class NewsletterNotification extends NotificationDecorator {

    public NewsletterNotification(NotificationSettings notification) {
        super(notification);
    }

    /**
     * Returns the title for the notification
     *
     * @return String
     */
    @Override
    public String getTitle() {
        // Formats the wrapped title into the newsletter title resource. The application instance
        // must exist at call time.
        return Application.getInstance().getApplicationContext().getString(R.string.notification_title_newsletter, wrapped.getTitle());
    }

    /**
     * Returns the notification small icon
     *
     * @return The resource id of the icon
     */
    @Override
    public int getSmallIcon() {
        return R.drawable.ic_newsletter;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getTicker() {
        // Called from the superclass constructor, so it must not read fields. The wrapped
        // "newsletter" ticker becomes "newsletters".
        return "newsletters";
    }

}
