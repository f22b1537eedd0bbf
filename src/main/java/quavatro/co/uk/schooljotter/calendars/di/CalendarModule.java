/*
 * Plain factory methods for three calendar objects, each returning a new instance per call;
 * package-private, so they are reached only from the factories in this package.
 */
package quavatro.co.uk.schooljotter.calendars.di;

import retrofit2.Retrofit;

import uk.co.quavatro.wacalendarview.model.EventContainer;

import quavatro.co.uk.schooljotter.calendars.contract.CalendarPresenter;
import quavatro.co.uk.schooljotter.calendars.data.network.CalendarNetworkService;
import quavatro.co.uk.schooljotter.calendars.implementations.CalendarEventLoader;
import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.general.utility.date.DateFormatter;

public class CalendarModule
{
    EventContainer provideEventContainer(DateFormatter dateFormatter)
    {
        // The fully qualified name is required because the simple name EventContainer here refers
        // to the imported library type; the app's class must be assignable to it.
        return new quavatro.co.uk.schooljotter.calendars.implementations.EventContainer(dateFormatter);
    }

    CalendarPresenter provideCalendarPresenter(DateFormatter dateFormatter)
    {
        return new CalendarEventLoader(dateFormatter);
    }

    CalendarNetworkService provideCalendarNetworkService(Retrofit retrofit, AnnotationFieldMapper mapper)
    {
        return new CalendarNetworkService(retrofit, mapper);
    }
}
