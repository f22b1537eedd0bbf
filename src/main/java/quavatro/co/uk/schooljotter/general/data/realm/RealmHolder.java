package quavatro.co.uk.schooljotter.general.data.realm;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Class for get and hold reference to database object
 */

public class RealmHolder {

    private RealmConfiguration realm;
    private boolean configured;
    private RealmWrapper wrapper;

    /**
     * configure() runs here, so the given object is passed to Realm.setDefaultConfiguration as soon as the holder is
     * created.
     */
    public RealmHolder(RealmConfiguration realm) {
        this.realm = realm;
        configured = false;
        wrapper = new RealmWrapper<>();
        configure();
    }

    /**
     * A later call passes the same object to Realm.setDefaultConfiguration again.
     */
    public void configure() {

        if (configured) {
            throw new IllegalStateException("database already configured");
        }

        // Set reference to realm object
        Realm.setDefaultConfiguration(realm);
    }

    public RealmWrapper getWrapper() {
        return wrapper;
    }
}
