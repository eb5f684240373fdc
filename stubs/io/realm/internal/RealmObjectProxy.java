// A small replacement of Realm for this JVM (Realm's own library loads only on Android): the proxy type the
// beans test for. This replacement makes no proxies, so the beans are always plain objects.
package io.realm.internal;

public interface RealmObjectProxy {
    /**
     * Realm's interface also declares realmGet$proxyState, absent here.
     */
    void realm$injectObjectContext();
}
