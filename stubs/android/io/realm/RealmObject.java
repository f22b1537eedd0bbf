/*
 * Stand-in for Realm's io.realm.RealmObject (Realm Java is native and not runnable here): the base
 * class of stored model objects. An object returned by the in-memory Realm stand-in is managed by
 * it and can delete itself.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** The Realm that manages this object; null for an object that was never stored. */
    transient Realm realm;

    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        realm.delete(this);
    }
}
