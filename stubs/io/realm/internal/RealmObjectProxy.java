// Stand-in for Realm's RealmObjectProxy (io.realm.internal), the interface of managed proxies.
// No class implements it here, so the models' "instanceof RealmObjectProxy" checks stay false.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
