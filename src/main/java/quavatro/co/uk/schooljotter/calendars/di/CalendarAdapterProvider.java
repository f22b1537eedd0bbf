/*
 * Dagger factory that builds the month pager adapter. It takes a fragment manager from its
 * provider and passes it to CalendarModule2.createAdapter. Each get call asks the provider and the
 * module again, so every call returns a new adapter. A null result stops with a
 * NullPointerException that carries the message given.
 */
package quavatro.co.uk.schooljotter.calendars.di;

import android.support.v4.app.FragmentManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import quavatro.co.uk.schooljotter.calendars.adapters.CalendarMonthPagerAdapter;

/**
 * A {@link javax.inject.Provider} that returns the Calendar Adapter for the view pager
 * showing a month at time of the calendar agenda
 */
public final class CalendarAdapterProvider implements Factory {
    private final CalendarModule2 calendarModule;

    @Override
    public CalendarMonthPagerAdapter get() {
        return provideMonthAdapter();
    }

    public CalendarAdapterProvider(CalendarModule2 calendarModule, Provider<FragmentManager> fragmentManagerProvider) {
        // These asserts only run when assertions are enabled; otherwise a null argument is stored
        // and only fails later, when get is called.
        assert calendarModule != null;
        this.calendarModule = calendarModule;
        assert fragmentManagerProvider != null;
        this.fragmentManagerProvider = fragmentManagerProvider;
    }

    public CalendarMonthPagerAdapter provideMonthAdapter() {
        return Preconditions.<CalendarMonthPagerAdapter>checkNotNull(
                calendarModule.createAdapter(fragmentManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CalendarMonthPagerAdapter> create(
            CalendarModule2 calendarModule,
            Provider<FragmentManager> fragmentManagerProvider) {
        return new CalendarAdapterProvider(calendarModule, fragmentManagerProvider);
    }

    /**
     * Declared after the methods but still final and assigned in the constructor.
     */
    private final Provider<FragmentManager> fragmentManagerProvider;

}
