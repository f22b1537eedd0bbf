/*
 * RxJava Consumer bound to one repository and one sync window. Each list emitted by the remote
 * fetch is cast to a list of CalendarEvent and passed to mergeResponse, so it is saved to Realm
 * for that window.
 */
package quavatro.co.uk.schooljotter.calendars.data.repository;

import io.reactivex.functions.Consumer;

import java.util.List;

import quavatro.co.uk.schooljotter.calendars.events.CalendarEvent;
import quavatro.co.uk.schooljotter.calendars.data.synchronization.syncAdapter.SyncWindow;

final class MergeConsumer implements Consumer {

  private final CalendarCacheRepositoryImpl repository;
  private final SyncWindow params;

  private MergeConsumer(CalendarCacheRepositoryImpl repository, SyncWindow params) {
    this.repository = repository;
    this.params = params;
  }

  public static Consumer create(CalendarCacheRepositoryImpl repository, SyncWindow params) {
    return new MergeConsumer(repository, params);
  }

  @Override public void accept(Object response) throws Exception {
    repository.mergeResponse((List<CalendarEvent>) response, params);
  }
}
