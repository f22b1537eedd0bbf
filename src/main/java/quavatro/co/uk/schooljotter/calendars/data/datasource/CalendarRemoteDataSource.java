/*
 * Fetches calendar events for a sync window from the remote API. The window's start and end millis
 * become a CalendarRequest, which is flattened to a string map by AnnotationFieldMapper and sent
 * through the Retrofit endpoint. The response is mapped to CalendarEvent objects by
 * RemoteResponseMapper.
 */
package quavatro.co.uk.schooljotter.calendars.data.datasource;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

import quavatro.co.uk.schooljotter.calendars.events.CalendarEvent;
import quavatro.co.uk.schooljotter.calendars.data.entities.mapper.CalendarEntityMapper;
import quavatro.co.uk.schooljotter.calendars.data.network.CalendarApi;
import quavatro.co.uk.schooljotter.calendars.data.network.CalendarNetworkService;
import quavatro.co.uk.schooljotter.calendars.data.synchronization.syncAdapter.SyncWindow;
import quavatro.co.uk.schooljotter.calendars.requests.CalendarRequest;
import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;

public class CalendarRemoteDataSource {

  private final CalendarApi api;

  public CalendarRemoteDataSource(Retrofit retrofit) {
    // Retrofit generates the CalendarApi implementation once, and it is reused for every fetch.
    this.api = retrofit.create(CalendarApi.class);
  }

  /**
   * Nothing is sent until the returned Observable is subscribed, and network errors reach the
   * subscriber through it.
   */
  public Observable<List<CalendarEvent>> fetchEvents(SyncWindow parameters) {
    CalendarRequest request = CalendarNetworkService.createRequest(parameters.getStartMillis(), parameters.getEndMillis());
    Map<String, String> params = new AnnotationFieldMapper().toMap(request);
    CalendarEntityMapper mapper = new CalendarEntityMapper();

    return api.retrieveCalendarEventsRX(params).map(RemoteResponseMapper.create(mapper));
  }
}
