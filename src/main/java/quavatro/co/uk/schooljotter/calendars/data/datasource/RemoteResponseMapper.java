package quavatro.co.uk.schooljotter.calendars.data.datasource;

import quavatro.co.uk.schooljotter.calendars.data.entities.mapper.CalendarEntityMapper;
import quavatro.co.uk.schooljotter.calendars.data.entities.response.CalendarDataResponse;

/**
 * Turns a CalendarDataResponse into its mapped event list.
 */
final class RemoteResponseMapper implements io.b.d.g {

  private final CalendarEntityMapper mapper;

  private RemoteResponseMapper(CalendarEntityMapper mapper) {
    this.mapper = mapper;
  }

  public static io.b.d.g create(CalendarEntityMapper mapper) {
    return new RemoteResponseMapper(mapper);
  }

  /**
   * The input must be a CalendarDataResponse; anything else throws ClassCastException.
   */
  @Override public Object a(Object response) throws Exception {
    return mapper.transform(((CalendarDataResponse) response).getEvents());
  }
}
