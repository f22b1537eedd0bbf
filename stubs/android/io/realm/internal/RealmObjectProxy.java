/*
 * Stand-in for Realm's io.realm.internal.RealmObjectProxy: the interface of the proxy classes
 * Realm's annotation processor generates. No proxies are generated here, so model objects are
 * never instances of it.
 */
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
