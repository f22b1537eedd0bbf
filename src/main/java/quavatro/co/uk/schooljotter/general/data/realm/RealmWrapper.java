package quavatro.co.uk.schooljotter.general.data.realm;

import io.realm.Realm;

import java.util.List;

import quavatro.co.uk.schooljotter.general.data.realm.model.EventRealmModel;

/**
 * Keeps at most one realm in the field. execute opens it, runs the transaction and then closes it.
 */
public class RealmWrapper<T extends EventRealmModel> {

    private Realm realm;

    /**
     * close() sits in finally, so the realm is released even when the transaction throws.
     */
    public void execute(Realm.Transaction transaction) {
        try {
            // Ensures the field is set before realm.executeTransaction is called on it.
            getRealm();
            realm.executeTransaction(transaction);
        } finally {
            close();
        }
    }

    /**
     * Insert or (optionally) update (if currently exist) all record in list of data
     *
     * @param data list of data to save / update
     */
    public void insertOrUpdateAll(List<T> data, boolean update) {
        // The whole list is written inside a single transaction. An empty list runs a transaction
        // that writes nothing.
        execute(RealmTransaction.create(this, data, update));
    }

    /**
     * Insert or update all record in list of data in provided realm
     *
     * @param data   list of data to save / update
     * @param realm  realm object
     * @param update if true update if record has existed
     */
    void insertAllInRealm(List<T> data, Realm realm, boolean update) {

        for (T dat : data) {
            realm.copyToRealmOrUpdate(insertRecord(dat, realm, update));
        }
    }

    /**
     * Insert single record with some additional properties: nextPrimaryKey, id field
     *
     * @param realm  realm object
     * @param obj    obj
     * @param update if true update if record has existed
     */
    public void insertOrUpdate(Realm realm, T obj, boolean update) {
        // Unlike insertOrUpdateAll, this neither opens nor closes a realm. The caller supplies it.
        realm.copyToRealmOrUpdate(insertRecord(obj, realm, update));
    }

    /**
     * Set primary key of provided entity: the primary key of the stored entity with the same event id
     * if there is exactly one and update is allowed, else the next primary key in series

     * @param obj      Obj to insert
     * @param realm  realm object
     * @param update if true update if record has existed
     * @return entity with primary key set
     */
    private T insertRecord(T obj, Realm realm, boolean update) {
        // Mutates the given object and returns that same instance.
        obj.setPrimaryKey(nextPrimaryKey(obj, obj.getClass(), realm, update));
        return obj;
    }

    /**
     * Get next primary key.
     *
     * @param entity        entity to insert
     * @param clazz         type of entity
     * @param mRealm        realm object
     * @param updateIfExist flag indicate if need to update entity instead of inserting new one
     * @param <T>           type to compute next primary key
     * @return next primary key
     */
    private <T extends EventRealmModel> long nextPrimaryKey(T entity, Class<? extends T> clazz, Realm mRealm, boolean updateIfExist) {

        // Check if entity is already inserted by event id if yes return existing event primary key
        long primaryKey;
        // Finds stored records whose event id field equals this entity's event id.
        List byCalendarId = mRealm.where(clazz)
                .equalTo(entity.getEventIdField(), entity.getEventIdValue())
                .findAll();

        // Check if there is only one entry and update operation is allowed
        if (byCalendarId.size() == 1 && updateIfExist) {
            primaryKey = ((EventRealmModel) byCalendarId.get(0)).getPrimaryKey();
        } else {

            // If record hasn't been inserted into database so get next available id
            Number maxId = mRealm.where(clazz).max(entity.getPrimaryKeyField());
            // An empty table gives a null maximum, so keys start at 1. A stored maximum of 7 gives
            // 8.
            if (maxId == null) {
                primaryKey = 1;
            } else {
                primaryKey = maxId.longValue() + 1;
            }
        }

        return primaryKey;
    }

    /**
     * Get current instance of realm
     *
     * @return object reference to default realm instance
     */
    public Realm getRealm() {
        // Logs on every call, including calls that reuse an existing instance.
        timber.log.Timber.d("RealmWrapper get default instance");

        // The instance is created lazily and reused until close() clears the field.
        if (this.realm == null) {
            this.realm = Realm.getDefaultInstance();
        }
        return this.realm;
    }

    /**
     * Close current realm instance if it is open
     */
    public void close() {
        // The field is cleared only after an actual close, so the next getRealm creates a new
        // instance.
        if (realm != null && !realm.isClosed()) {
            timber.log.Timber.d("Closing realm %s", realm.toString());
            realm.close();
            realm = null;
        }
    }
}
