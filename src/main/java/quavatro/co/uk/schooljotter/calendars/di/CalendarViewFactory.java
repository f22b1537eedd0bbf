/*
 * Wraps CalendarModule.provideEventContainer as a Factory, fetching the DateFormatter from its
 * provider on each get(). Every unwrapped call builds a new EventContainer, and the components add
 * DoubleCheck to keep one.
 */
package quavatro.co.uk.schooljotter.calendars.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.quavatro.wacalendarview.model.EventContainer;

import quavatro.co.uk.schooljotter.general.utility.date.DateFormatter;

public final class CalendarViewFactory implements Factory<EventContainer>
{
    private final CalendarModule calendarModule;

    private final Provider<DateFormatter> dateFormatterProvider;

    /**
     * With assertions disabled, a null module or provider is accepted here and only surfaces as an
     * exception on the first get().
     */
    public CalendarViewFactory(CalendarModule calendarModule,
            Provider<DateFormatter> dateFormatterProvider) {
        assert calendarModule != null;
        this.calendarModule = calendarModule;
        assert dateFormatterProvider != null;
        this.dateFormatterProvider = dateFormatterProvider;
    }

    @Override
    public EventContainer get() {
        return createEventContainer();
    }

    public EventContainer createEventContainer() {
        // A null from provideEventContainer throws NullPointerException rather than being returned.
        return Preconditions.checkNotNull(
            calendarModule.provideEventContainer(dateFormatterProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Used by both components, each passing its own CalendarModule and formatter provider.
     */
    public static Factory<EventContainer> create(CalendarModule calendarModule,
            Provider<DateFormatter> dateFormatterProvider) {
        return new CalendarViewFactory(calendarModule, dateFormatterProvider);
    }
}
