package quavatro.co.uk.schooljotter.calendars.data.datasource;

import io.realm.k;

import quavatro.co.uk.schooljotter.general.data.realm.model.EventRealmObject;

/**
 * Runs before a group is reinserted, matching EventRealmObject.PRIMARY_KEY against the id.
 */
final class RealmDeleteTransaction implements k.a_2 {

  private final RealmCalendarStore store;
  private final Integer calendarId;

  private RealmDeleteTransaction(RealmCalendarStore store, Integer calendarId) {
    this.store = store;
    this.calendarId = calendarId;
  }

  public static k.a_2 create(RealmCalendarStore store, Integer calendarId) {
    return new RealmDeleteTransaction(store, calendarId);
  }

  @Override public void a(k realm) {
    realm.a(EventRealmObject.class).a(EventRealmObject.PRIMARY_KEY, calendarId).a().a();

  }
}
