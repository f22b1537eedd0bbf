package quavatro.co.uk.schooljotter.calendars.data.datasource;

import io.realm.Realm;

import quavatro.co.uk.schooljotter.general.data.realm.model.EventRealmObject;

/**
 * Runs before a group is reinserted, matching EventRealmObject.PRIMARY_KEY against the id.
 */
final class RealmDeleteTransaction implements Realm.Transaction {

  private final RealmCalendarStore store;
  private final Integer calendarId;

  private RealmDeleteTransaction(RealmCalendarStore store, Integer calendarId) {
    this.store = store;
    this.calendarId = calendarId;
  }

  public static Realm.Transaction create(RealmCalendarStore store, Integer calendarId) {
    return new RealmDeleteTransaction(store, calendarId);
  }

  @Override public void execute(Realm realm) {
    realm.where(EventRealmObject.class).equalTo(EventRealmObject.PRIMARY_KEY, calendarId).findAll().deleteAllFromRealm();

  }
}
