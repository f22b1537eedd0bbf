/*
 * Relays a time zone change broadcast onto the default EventBus as a sticky TimezoneChangedEvent,
 * so subscribers that register later still receive the latest one.
 */
package quavatro.co.uk.schooljotter.calendars.implementations;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

import quavatro.co.uk.schooljotter.general.presentation.events.TimezoneChangedEvent;

public class TimeZoneChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().postSticky(new TimezoneChangedEvent());
    }
}
