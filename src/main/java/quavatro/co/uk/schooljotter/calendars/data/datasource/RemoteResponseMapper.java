/*
 * RxJava map function that turns a network CalendarDataResponse into a list of CalendarEvent by
 * running its events through CalendarEntityMapper.
 */
package quavatro.co.uk.schooljotter.calendars.data.datasource;

import quavatro.co.uk.schooljotter.calendars.data.entities.mapper.CalendarEntityMapper;
import quavatro.co.uk.schooljotter.calendars.data.entities.response.CalendarDataResponse;

final class RemoteResponseMapper implements io.reactivex.functions.Function {

  private final CalendarEntityMapper mapper;

  private RemoteResponseMapper(CalendarEntityMapper mapper) {
    this.mapper = mapper;
  }

  public static io.reactivex.functions.Function create(CalendarEntityMapper mapper) {
    return new RemoteResponseMapper(mapper);
  }

  /**
   * The input must be a CalendarDataResponse; any other type throws ClassCastException, which
   * RxJava delivers as a stream error.
   */
  @Override public Object apply(Object response) throws Exception {
    return mapper.transform(((CalendarDataResponse) response).getEvents());
  }
}
