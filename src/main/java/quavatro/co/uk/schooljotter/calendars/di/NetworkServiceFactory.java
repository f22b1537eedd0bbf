/*
 * Adapts CalendarModule.provideCalendarNetworkService to a Factory. Each get() fetches a Retrofit
 * instance and an AnnotationFieldMapper from their providers, which in the components re-query
 * AppComponent every time, and then builds a new CalendarNetworkService. The components wrap this
 * in DoubleCheck, so those two lookups and the construction happen once per component.
 */
package quavatro.co.uk.schooljotter.calendars.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import quavatro.co.uk.schooljotter.calendars.data.network.CalendarNetworkService;
import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;

public final class NetworkServiceFactory implements Factory<CalendarNetworkService>
{
    private final CalendarModule calendarModule;

    private final Provider<Retrofit> retrofitProvider;

    private final Provider<AnnotationFieldMapper> annotationFieldMapperProvider;

    /**
     * The three asserts run only with JVM assertions enabled; otherwise a null provider is stored
     * and the failure moves to the first get().
     */
    public NetworkServiceFactory(CalendarModule calendarModule,
            Provider<Retrofit> retrofitProvider,
            Provider<AnnotationFieldMapper> annotationFieldMapperProvider) {
        assert calendarModule != null;
        this.calendarModule = calendarModule;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
        assert annotationFieldMapperProvider != null;
        this.annotationFieldMapperProvider = annotationFieldMapperProvider;
    }

    @Override
    public CalendarNetworkService get() {
        return createEventApi();
    }

    public CalendarNetworkService createEventApi() {
        // A null from provideCalendarNetworkService throws NullPointerException with this message
        // instead of reaching dependants.
        return Preconditions.checkNotNull(
            calendarModule.provideCalendarNetworkService(
                    retrofitProvider.get(), annotationFieldMapperProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point used by both components; each call returns a new, uncached factory.
     */
    public static Factory<CalendarNetworkService> create(
            CalendarModule calendarModule,
            Provider<Retrofit> retrofitProvider,
            Provider<AnnotationFieldMapper> annotationFieldMapperProvider) {
        return new NetworkServiceFactory(
            calendarModule, retrofitProvider, annotationFieldMapperProvider);
    }
}
