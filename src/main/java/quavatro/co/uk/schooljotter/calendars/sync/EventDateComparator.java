/*
 * Orders calendar events by version number, highest first, using one shared stateless instance.
 * EventSyncer uses it to sort both the stored and fetched lists before diffing.
 */
package quavatro.co.uk.schooljotter.calendars.sync;

import java.util.Comparator;

import quavatro.co.uk.schooljotter.calendars.events.CalendarEvent;

final class EventDateComparator implements Comparator {
    private static final EventDateComparator instance = new EventDateComparator();

    private EventDateComparator() {
    }

    public static Comparator getInstance() {
        return instance;
    }

    @Override
    public int compare(Object o1, Object o2) {
        Object cal1 = o1;
        Object cal2 = o2;
        // A lower version in o1 returns 1. For versions 5 and 3, compare gives -1, so 5 sorts
        // first. An argument that is not a CalendarEvent throws ClassCastException.
        return ((CalendarEvent) cal1).getVersionNumber() < ((CalendarEvent) cal2).getVersionNumber() ? 1 :
                ((CalendarEvent) cal1).getVersionNumber() == ((CalendarEvent) cal2).getVersionNumber() ? 0 : -1;
    }
}
