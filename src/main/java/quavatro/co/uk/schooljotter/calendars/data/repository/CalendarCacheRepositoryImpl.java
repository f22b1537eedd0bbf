/*
 * Event sync source that combines the remote API with the Realm cache. fetchEvents returns the
 * remote Observable with a side step: each emitted list goes through MergeConsumer to
 * mergeResponse and is written to Realm before it reaches the subscriber. storeEvents writes a
 * given list to Realm directly.
 */
package quavatro.co.uk.schooljotter.calendars.data.repository;

import timber.log.Timber;

import io.reactivex.Observable;

import java.util.List;

import quavatro.co.uk.schooljotter.calendars.events.CalendarEvent;
import quavatro.co.uk.schooljotter.calendars.data.datasource.CalendarRemoteDataSource;
import quavatro.co.uk.schooljotter.calendars.data.datasource.RealmCalendarStore;
import quavatro.co.uk.schooljotter.calendars.data.synchronization.syncAdapter.SyncWindow;
import quavatro.co.uk.schooljotter.calendars.repository.EventSyncSource;

public class CalendarCacheRepositoryImpl implements EventSyncSource {

  private CalendarRemoteDataSource remoteSource;
  private RealmCalendarStore localStore;

  public CalendarCacheRepositoryImpl(RealmCalendarStore localStore,
      CalendarRemoteDataSource remoteDataSource) {
    this.remoteSource = remoteDataSource;
    this.localStore = localStore;
  }

  /**
   * doOnNext runs on whichever thread emits, so the Realm write happens there and only once
   * someone subscribes. If the write throws, the stream ends with that error.
   */
  @Override public Observable<List<CalendarEvent>> fetchEvents(SyncWindow parameters) {
    return remoteSource.fetchEvents(parameters)
        .doOnNext(MergeConsumer.create(this, parameters));
  }

  @Override public void storeEvents(List<CalendarEvent> events, SyncWindow parameters) {
    localStore.store(events, parameters);
  }

  /**
   * Package-visible so MergeConsumer can call it.
   */
  final void mergeResponse(List<CalendarEvent> events, SyncWindow parameters) {
    Timber.d("CalendarCacheCacheRepositoryImpl: Got response from network and DB, merging elements");
    Timber.d("CalendarCacheCacheRepositoryImpl: Thread: %s", Thread.currentThread().getName());
    storeMerged(events, parameters);
  }

  private void storeMerged(List<CalendarEvent> events, SyncWindow parameters) {
    localStore.store(events, parameters);
    Timber.d("CalendarCacheCacheRepositoryImpl: Database updated successfully");
  }
}
