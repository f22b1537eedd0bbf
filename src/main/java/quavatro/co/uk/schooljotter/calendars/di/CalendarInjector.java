/*
 * Contract through which the calendar component injects a CalendarFragment's members.
 */
package quavatro.co.uk.schooljotter.calendars.di;

import quavatro.co.uk.schooljotter.calendars.view.CalendarFragment;

public interface CalendarInjector
{
    void inject(CalendarFragment calendarFragment);
}
