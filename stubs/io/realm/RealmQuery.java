// A small replacement of Realm for this JVM (Realm's own library loads only on Android): a query on the rows of
// one class. Filters name a stored field; a missing field or a value of another type is an error, as in Realm.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {
    private static final Class<?>[] INTEGERS = {int.class, Integer.class, long.class, Long.class, short.class,
            Short.class, byte.class, Byte.class};

    final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> filters = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        Field field = field(fieldName, String.class);
        filters.add(row -> Objects.equals(RealmStore.get(field, row), value));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        Field field = field(fieldName, INTEGERS);
        filters.add(row -> {
            Object stored = RealmStore.get(field, row);
            return value == null ? stored == null : stored != null && ((Number) stored).longValue() == value;
        });
        return this;
    }

    /** Case-sensitive substring match; a null field never matches. */
    public RealmQuery<E> contains(String fieldName, String value) {
        Field field = field(fieldName, String.class);
        filters.add(row -> {
            Object stored = RealmStore.get(field, row);
            return stored != null && ((String) stored).contains(value);
        });
        return this;
    }

    /** The matching rows; the results follow later changes to the Realm. */
    public RealmResults<E> findAll() {
        realm.checkOpen();
        return new RealmResults<>(this, null);
    }

    /** The first matching row, or null. */
    public E findFirst() {
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }

    List<E> evaluate() {
        realm.checkOpen();
        List<E> matches = new ArrayList<>();
        for (E row : realm.store.rows(clazz)) {
            if (filters.stream().allMatch(filter -> filter.test(row))) {
                matches.add(row);
            }
        }
        return matches;
    }

    Field field(String fieldName, Class<?>... types) {
        return realm.store.table(clazz).field(fieldName, types);
    }
}
