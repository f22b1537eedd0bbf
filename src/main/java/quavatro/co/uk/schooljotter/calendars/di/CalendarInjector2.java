/*
 * Injects dependencies into a CalendarMonthFragment.
 */
package quavatro.co.uk.schooljotter.calendars.di;

import quavatro.co.uk.schooljotter.calendars.view.CalendarMonthFragment;

public interface CalendarInjector2 {

    void inject(CalendarMonthFragment monthFragment);

}
