/*
 * Stand-in for Realm's io.realm.RealmResults (Realm Java is native and not runnable here): the
 * managed objects a query of the in-memory Realm stand-in found, as a list taken when the query
 * ran.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final Realm realm;
    private final List<E> rows;

    RealmResults(Realm realm, List<E> rows) {
        this.realm = realm;
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** Deletes every object of these results from the Realm; false when there was none. */
    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        if (rows.isEmpty()) {
            return false;
        }
        for (E row : new ArrayList<>(rows)) {
            if (row instanceof RealmObject) {
                ((RealmObject) row).deleteFromRealm();
            }
        }
        rows.clear();
        return true;
    }
}
