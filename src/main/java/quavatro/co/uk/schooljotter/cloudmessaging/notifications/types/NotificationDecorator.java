/*
 * Wraps another NotificationSettings and passes the content intent, id, text, sound, color and
 * auto-cancel reads on to it. Each subclass supplies its own ticker, and title and icon are left
 * to the subclasses.
 */
package quavatro.co.uk.schooljotter.cloudmessaging.notifications.types;

import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

import quavatro.co.uk.schooljotter.general.app.common.NotificationSettings;

/**
 * Abstract base class for the various types of notification
 */

public abstract class NotificationDecorator extends NotificationSettings {

    /**
     * The settings being decorated. Every forwarding method below reads from this instance.
     */
    protected NotificationSettings wrapped;

    /**
     * Calls the subclass's getTicker() and writes the result onto the wrapped settings, so the
     * wrapped instance's own content intent sees it. For example, an AlertNotification over a
     * payload with ticker "alert" changes it to "alerts". This call runs before subclass fields
     * are initialised, so getTicker must not depend on them.
     */
    public NotificationDecorator(NotificationSettings notification) {
        this.wrapped = notification;

        // Set the ticker
        wrapped.setTicker(getTicker());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public PendingIntent createContentIntent(Context context) {
        // Delegating keeps the intent built by the wrapped instance, including the ticker written
        // in the constructor.
        return wrapped.createContentIntent(context);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getNotificationId() {
        return wrapped.getNotificationId();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getText() {
        return wrapped.getText();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Uri getSoundUri() {
        return wrapped.getSoundUri();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getColor(Context context) {
        return wrapped.getColor(context);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isAutoCancel() {
        return wrapped.isAutoCancel();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract String getTicker();

}
