/*
 * Injects dependencies into an EventListFragment.
 */
package quavatro.co.uk.schooljotter.calendars.di;

import quavatro.co.uk.schooljotter.calendars.view.EventListFragment;

public interface CalendarFragmentInjector {

    void inject(EventListFragment fragment);

}
