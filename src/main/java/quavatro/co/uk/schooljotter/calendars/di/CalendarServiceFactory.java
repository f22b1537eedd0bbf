/*
 * Adapts CalendarModule's presenter method to the Factory interface: every get() fetches a
 * DateFormatter from its provider and asks the module for a new CalendarPresenter. Single-instance
 * behaviour comes only from the DoubleCheck wrapping applied by the components.
 */
package quavatro.co.uk.schooljotter.calendars.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.calendars.contract.CalendarPresenter;
import quavatro.co.uk.schooljotter.general.utility.date.DateFormatter;

/**
 * Holds the module and formatter provider; it keeps no result, so two get() calls yield two
 * presenters unless it is wrapped.
 */
public final class CalendarServiceFactory implements Factory<CalendarPresenter>
{
    private final CalendarModule calendarModule;

    private final Provider<DateFormatter> dateFormatterProvider;

    /**
     * The asserts run only with JVM assertions enabled; otherwise a null argument is stored and
     * fails later, when get() dereferences it.
     */
    public CalendarServiceFactory(CalendarModule calendarModule,
            Provider<DateFormatter> dateFormatterProvider) {
        assert calendarModule != null;
        this.calendarModule = calendarModule;
        assert dateFormatterProvider != null;
        this.dateFormatterProvider = dateFormatterProvider;
    }

    @Override
    public CalendarPresenter get() {
        return createCalendarService();
    }

    public CalendarPresenter createCalendarService() {
        // A null from provideCalendarPresenter throws NullPointerException rather than being
        // returned.
        return Preconditions.checkNotNull(
            calendarModule.provideCalendarPresenter(dateFormatterProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point the components use; it returns the interface type and hides the concrete
     * class.
     */
    public static Factory<CalendarPresenter> create(CalendarModule calendarModule,
            Provider<DateFormatter> dateFormatterProvider) {
        return new CalendarServiceFactory(calendarModule, dateFormatterProvider);
    }
}
