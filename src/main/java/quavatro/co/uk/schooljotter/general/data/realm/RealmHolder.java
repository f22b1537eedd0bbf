package quavatro.co.uk.schooljotter.general.data.realm;

import io.realm.k;
import io.realm.n;

/**
 * Class for get and hold reference to database object
 */

public class RealmHolder {

    private n realm;
    private boolean configured;
    private RealmWrapper wrapper;

    /**
     * configure() runs here, so the given object is passed to k.b as soon as the holder is
     * created.
     */
    public RealmHolder(n realm) {
        this.realm = realm;
        configured = false;
        wrapper = new RealmWrapper<>();
        configure();
    }

    /**
     * A later call passes the same object to k.b again.
     */
    public void configure() {

        if (configured) {
            throw new IllegalStateException("database already configured");
        }

        // Set reference to realm object
        k.b(realm);
    }

    public RealmWrapper getWrapper() {
        return wrapper;
    }
}
