/*
 * Realm.Transaction, built through create, that deletes every stored EventRealmObject carrying one
 * event id.
 */
package quavatro.co.uk.schooljotter.calendars.data.datasource;

import io.realm.Realm;

import quavatro.co.uk.schooljotter.general.data.realm.model.EventRealmObject;

/**
 * Runs before a group is reinserted, matching EventRealmObject.EVENT_ID_FIELD against the id.
 */
final class RealmDeleteTransaction implements Realm.Transaction {

  private final RealmCalendarStore store;
  private final Integer eventId;

  private RealmDeleteTransaction(RealmCalendarStore store, Integer eventId) {
    this.store = store;
    this.eventId = eventId;
  }

  public static Realm.Transaction create(RealmCalendarStore store, Integer eventId) {
    return new RealmDeleteTransaction(store, eventId);
  }

  @Override public void execute(Realm realm) {
    // When no rows match, the delete removes nothing.
    realm.where(EventRealmObject.class).equalTo(EventRealmObject.EVENT_ID_FIELD, eventId).findAll().deleteAllFromRealm();

  }
}
