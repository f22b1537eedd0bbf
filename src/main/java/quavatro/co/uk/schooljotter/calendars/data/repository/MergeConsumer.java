package quavatro.co.uk.schooljotter.calendars.data.repository;

import io.b.d.f;

import java.util.List;

import quavatro.co.uk.schooljotter.calendars.domain.contract.CalendarEvent;
import quavatro.co.uk.schooljotter.calendars.data.synchronization.syncAdapter.SyncWindow;

/**
 * Binds a repository and a window so that each response list is stored against the window it was
 * fetched for.
 */
final class MergeConsumer implements f {

  private final CalendarCacheRepositoryImpl repository;
  private final SyncWindow params;

  private MergeConsumer(CalendarCacheRepositoryImpl repository, SyncWindow params) {
    this.repository = repository;
    this.params = params;
  }

  public static f create(CalendarCacheRepositoryImpl repository, SyncWindow params) {
    return new MergeConsumer(repository, params);
  }

  /**
   * Unchecked cast: the response must be a List of CalendarEvent.
   */
  @Override public void a(Object response) throws Exception {
    repository.mergeResponse((List<CalendarEvent>) response, params);
  }
}
