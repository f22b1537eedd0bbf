/*
 * Adapts a batch insert to Realm.Transaction: create captures the wrapper, the records and the
 * update flag, and when Realm runs execute inside its transaction, execute hands the open Realm to
 * the wrapper's insertAllInRealm.
 */
package quavatro.co.uk.schooljotter.general.data.realm;

import io.realm.Realm;

import java.util.List;

final class RealmTransaction implements Realm.Transaction {

    private final RealmWrapper wrapper;
    private final List records;
    private final boolean update;

    private RealmTransaction(RealmWrapper wrapper, List records, boolean update) {
        this.wrapper = wrapper;
        this.records = records;
        this.update = update;
    }

    public static Realm.Transaction create(RealmWrapper wrapper, List records, boolean update) {
        return new RealmTransaction(wrapper, records, update);
    }

    @Override
    public void execute(Realm realm) {
        wrapper.insertAllInRealm(records, realm, update);
    }
}
