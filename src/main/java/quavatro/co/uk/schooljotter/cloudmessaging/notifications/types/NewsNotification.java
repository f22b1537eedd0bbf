package quavatro.co.uk.schooljotter.cloudmessaging.notifications.types;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.general.app.common.NotificationSettings;

/**
 * Customizes the details of notification
 */

public class NewsNotification extends NotificationDecorator {

    public NewsNotification(NotificationSettings notification) {
        super(notification);
    }

    /**
     * Returns the title for the notification
     *
     * @return String
     */
    @Override
    public String getTitle() {
        // Formats the wrapped title into the news title resource. The application instance must
        // exist at call time.
        return Application.getInstance().getApplicationContext().getString(R.string.notification_title_news, wrapped.getTitle());
    }

    /**
     * Returns the notification small icon
     *
     * @return The resource id of the icon
     */
    @Override
    public int getSmallIcon() {
        return R.drawable.ic_news;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getTicker() {
        // Called from the superclass constructor, so it must not read fields. Because it matches
        // "news", it leaves the wrapped ticker unchanged.
        return "news";
    }
}
