/*
 * RealmCalendarStore runs this transaction after writing a batch, passing the ids it just stored,
 * so that events dropped remotely also disappear locally.
 */
package quavatro.co.uk.schooljotter.calendars.data.datasource;

import io.realm.Realm;

import java.util.List;
import java.util.Set;

import quavatro.co.uk.schooljotter.calendars.data.synchronization.syncAdapter.SyncWindow;
import quavatro.co.uk.schooljotter.general.data.realm.model.EventRealmObject;

/**
 * Deletes the objects selected by startTime and the window's millis whose event id is not in the
 * received set.
 */
final class RealmPruneTransaction implements Realm.Transaction {

  private final SyncWindow params;
  private final Set eventIds;

  private RealmPruneTransaction(SyncWindow params, Set eventIds) {
    this.params = params;
    this.eventIds = eventIds;
  }

  public static Realm.Transaction create(SyncWindow params, Set eventIds) {
    return new RealmPruneTransaction(params, eventIds);
  }

  @Override public void execute(Realm realm) {
    // Only startTime is checked, and Realm's between includes both ends. An event starting at 1500
    // in a 1000–2000 window is therefore a candidate even if it ends at 2500.
    List<EventRealmObject> events = realm.where(EventRealmObject.class)
      .between("startTime", params.getStartMillis(), params.getEndMillis())
      .findAll();

    // findAll returns live results that shrink as rows are deleted, so iterating from the end
    // keeps the indices not yet visited valid.
    for (int i = events.size() - 1; i >= 0; i--) {
      // An empty id set deletes every event found in the window.
      if (!eventIds.contains(events.get(i).getEventId())) {
        events.get(i).deleteFromRealm();
      }
    }
  }
}
