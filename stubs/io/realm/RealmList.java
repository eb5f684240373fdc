// A small replacement of Realm for this JVM (Realm's own library loads only on Android): the list type of a
// to-many link. Its elements are stored as rows of their own class, and the list keeps links to them.
package io.realm;

import java.util.ArrayList;

/**
 * A plain ArrayList here, unlike Realm, where a managed list changes only inside a write
 * transaction.
 */
public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }
}
