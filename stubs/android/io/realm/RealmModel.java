/*
 * Stand-in for Realm's io.realm.RealmModel (Realm Java is native and not runnable here): the marker
 * interface of the classes the in-memory Realm stand-in stores.
 */
package io.realm;

public interface RealmModel {
}
