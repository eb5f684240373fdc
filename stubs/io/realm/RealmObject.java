// A small replacement of Realm for this JVM (Realm's own library loads only on Android): the base class of the
// stored beans. An object is managed while it is a row of a Realm file (made by createObject, copyToRealm or a query).
package io.realm;

import java.util.Collections;

public abstract class RealmObject {
    /** The file whose row this object is; null for an unmanaged object or a deleted row. */
    transient RealmStore realmStore;

    /** Removes this row from its Realm, and from the lists that link it; needs an open write transaction. */
    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        realmStore.checkInTransaction();
        realmStore.delete(Collections.singletonList(this));
    }
}
