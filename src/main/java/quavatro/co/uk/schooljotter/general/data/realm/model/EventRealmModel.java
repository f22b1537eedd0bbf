package quavatro.co.uk.schooljotter.general.data.realm.model;

import io.realm.RealmModel;

/**
 * Contract RealmWrapper relies on to find existing rows and assign keys. The field-name methods
 * must return the real stored field names, because they are used in queries.
 */
public interface EventRealmModel extends RealmModel {

    /**
     * Set primary key for event
     *
     * @param primaryKey primary key
     */
    void setPrimaryKey(long primaryKey);

    /**
     * Get primary key for event
     * @return primary key
     */
    long getPrimaryKey();

    /**
     * Get event id
     * @return event id
     */
    int getEventIdValue();

    /**
     * Event id field
     * @return event id field name
     */
    String getEventIdField();

    /**
     * Primary key field
     * @return primary key field name
     */
    String getPrimaryKeyField();
}
