// A small replacement of Realm for this JVM (Realm's own library loads only on Android): the rows a query found.
// Like Realm's, the list is read-only and follows the Realm: it runs its query again after any change to the file.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private final Comparator<Object> order;
    private List<E> rows;
    private long version = -1;

    RealmResults(RealmQuery<E> query, Comparator<Object> order) {
        this.query = query;
        this.order = order;
    }

    private List<E> rows() {
        long current = query.realm.store.version();
        if (rows == null || version != current) {
            rows = query.evaluate();
            if (order != null) {
                rows.sort(order);
            }
            version = current;
        }
        return rows;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    /** The same rows in ascending order of the field, nulls first. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> sort(String fieldName) {
        Field field = query.field(fieldName);
        Comparator<Comparable> natural = Comparator.naturalOrder();
        return new RealmResults<>(query, Comparator.comparing(row -> (Comparable) RealmStore.get(field, row),
                Comparator.nullsFirst(natural)));
    }

    /** Deletes these rows from the Realm; needs an open write transaction. False when there were none. */
    public boolean deleteAllFromRealm() {
        query.realm.checkOpen();
        query.realm.store.checkInTransaction();
        List<E> all = rows();
        if (all.isEmpty()) {
            return false;
        }
        query.realm.store.delete(all);
        return true;
    }
}
