package quavatro.co.uk.schooljotter.calendars.data.datasource;

import io.realm.Realm;

import java.util.List;

import quavatro.co.uk.schooljotter.general.data.realm.model.EventRealmModel;
import quavatro.co.uk.schooljotter.general.data.realm.model.EventRealmObject;

/**
 * Merges one received object with whatever Realm holds under the same id on
 * EventRealmObject.EVENT_ID_FIELD.
 */
final class RealmMergeTransaction implements Realm.Transaction {

  private final RealmCalendarStore store;
  private final Integer eventId;
  private final List events;

  private RealmMergeTransaction(RealmCalendarStore store, Integer eventId, List events) {
    this.store = store;
    this.eventId = eventId;
    this.events = events;
  }

  public static Realm.Transaction create(RealmCalendarStore store, Integer eventId, List events) {
    return new RealmMergeTransaction(store, eventId, events);
  }

  /**
   * Zero stored matches means a plain insert. The first received object is always written, so
   * events must not be empty; storeGroups passes exactly one.
   */
  @Override public void execute(Realm realm) {
    List<EventRealmObject> existingObject = realm.where(EventRealmObject.class).equalTo(EventRealmObject.EVENT_ID_FIELD, eventId).findAll();

    // If the existing object has multiple entries, then we should probably delete it first
    if(store.hasMultipleEntries(existingObject)) {
      realm.where(EventRealmObject.class).equalTo(EventRealmObject.EVENT_ID_FIELD, eventId).findAll().deleteAllFromRealm();
    } else if(isExistingEvent(existingObject)) {
      // Otherwise carry the existing primary key over so the update replaces it
      EventRealmObject existingItem = existingObject.get(0);
      EventRealmObject updatedObject = (EventRealmObject) events.get(0);
      mergeExisting(updatedObject, existingItem);
    }
    // Only the first object is written; any others in the list are ignored.
    store.realmHelper.insertOrUpdate(realm, (EventRealmModel) events.get(0), true);

  }

  final boolean isExistingEvent(List<EventRealmObject> existingObject) {
    return (existingObject != null && existingObject.size() == 1);
  }

  final void mergeExisting(EventRealmObject updatedObject, EventRealmObject existingItem) {
    updatedObject.setPrimaryKey(existingItem.getPrimaryKey());
  }
}
