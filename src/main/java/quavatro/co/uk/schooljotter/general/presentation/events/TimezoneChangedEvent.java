package quavatro.co.uk.schooljotter.general.presentation.events;

/**
 * Posted sticky when the device time zone changes, so the calendars reload.
 */
public class TimezoneChangedEvent {
}
