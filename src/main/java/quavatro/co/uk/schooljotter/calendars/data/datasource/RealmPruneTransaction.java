package quavatro.co.uk.schooljotter.calendars.data.datasource;

import io.realm.k;

import java.util.List;
import java.util.Set;

import quavatro.co.uk.schooljotter.calendars.data.synchronization.syncAdapter.SyncWindow;
import quavatro.co.uk.schooljotter.general.data.realm.model.EventRealmObject;

/**
 * Deletes the objects selected by startDate and the window's millis whose event id is not in the
 * received set.
 */
final class RealmPruneTransaction implements k.a_2 {

  private final SyncWindow params;
  private final Set calendarIds;

  private RealmPruneTransaction(SyncWindow params, Set calendarIds) {
    this.params = params;
    this.calendarIds = calendarIds;
  }

  public static k.a_2 create(SyncWindow params, Set calendarIds) {
    return new RealmPruneTransaction(params, calendarIds);
  }

  @Override public void a(k realm) {
    List<EventRealmObject> events = realm.a(EventRealmObject.class)
      .a("startDate", params.getStartMillis(), params.getEndMillis())
      .a();

    // Iterates from the end so that indexes still to visit stay valid if the list shrinks as
    // objects are deleted.
    for (int i = events.size() - 1; i >= 0; i--) {
      if (!calendarIds.contains(events.get(i).getEventId())) {
        events.get(i).deleteFromRealm();
      }
    }
  }
}
