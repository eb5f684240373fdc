// A small replacement of Realm for this JVM (Realm's own library loads only on Android): the rows of one Realm
// file, shared by all handles on it. Rows are the bean objects themselves, one table per bean class. The file is
// JSON: per class its stored fields ("schema") and its rows; a link to another bean is written as that bean's
// row number in its own table. A stored field is every non-static, non-transient field without @Ignore.
package io.realm;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    private static final Map<String, RealmStore> OPEN = new HashMap<>();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final RealmConfiguration configuration;
    final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, Table> tables = new LinkedHashMap<>();
    private long version;

    private RealmStore(RealmConfiguration configuration) {
        this.configuration = configuration;
        reload();
    }

    static synchronized RealmStore open(RealmConfiguration configuration) {
        return OPEN.computeIfAbsent(configuration.file.getAbsolutePath(), path -> new RealmStore(configuration));
    }

    /** Counts changes, so results know when to run their query again. */
    synchronized long version() {
        return version;
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    synchronized Table table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, Table::new);
    }

    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> List<E> rows(Class<E> clazz) {
        return new ArrayList<>((List<E>) table(clazz).rows);
    }

    synchronized <E extends RealmObject> E createRow(Class<E> clazz) {
        Table table = table(clazz);
        if (table.primaryKey != null) {
            throw new IllegalArgumentException("'" + clazz.getSimpleName()
                    + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        return clazz.cast(table.newRow());
    }

    /** The managed row for object: object itself if managed here, else a new row or (update) the row with its key. */
    synchronized RealmObject copyIn(RealmObject object, boolean update, Map<RealmObject, RealmObject> done) {
        if (object.realmStore == this) {
            return object;
        }
        RealmObject row = done.get(object);
        if (row != null) {
            return row;
        }
        Table table = table(object.getClass());
        if (update && table.primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + table.clazz);
        }
        for (Field field : table.fields) {
            if (field.isAnnotationPresent(Required.class) && get(field, object) == null) {
                throw new IllegalArgumentException("Field '" + field.getName() + "' does not support null values.");
            }
        }
        if (table.primaryKey != null) {
            Object key = get(table.primaryKey, object);
            row = table.find(key);
            if (row != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + key);
            }
        }
        if (row == null) {
            row = table.newRow();
        }
        done.put(object, row);
        for (Field field : table.fields) {
            Object value = get(field, object);
            if (value instanceof RealmObject) {
                value = copyIn((RealmObject) value, update, done);
            } else if (value instanceof RealmList) {
                RealmList<RealmObject> links = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    links.add(copyIn((RealmObject) element, update, done));
                }
                value = links;
            } else {
                value = copyValue(field, value);
            }
            set(field, row, value);
        }
        table.indexKey(row);
        version++;
        return row;
    }

    /** An unmanaged copy of a row and of the rows it links. */
    synchronized RealmObject copyOut(RealmObject row, Map<RealmObject, RealmObject> done) {
        RealmObject copy = done.get(row);
        if (copy != null) {
            return copy;
        }
        Table table = table(row.getClass());
        copy = table.newInstance();
        done.put(row, copy);
        for (Field field : table.fields) {
            Object value = get(field, row);
            if (value instanceof RealmObject) {
                value = copyOut((RealmObject) value, done);
            } else if (value instanceof RealmList) {
                RealmList<RealmObject> copies = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    copies.add(copyOut((RealmObject) element, done));
                }
                value = copies;
            } else {
                value = copyValue(field, value);
            }
            set(field, copy, value);
        }
        return copy;
    }

    /** Removes the rows, and every link to them from other rows; the removed objects become unmanaged. */
    synchronized void delete(Collection<? extends RealmObject> objects) {
        Set<RealmObject> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        for (RealmObject object : objects) {
            if (object.realmStore == this) {
                gone.add(object);
            }
        }
        if (gone.isEmpty()) {
            return;
        }
        for (Table table : tables.values()) {
            table.rows.removeIf(gone::contains);
            table.byKey.values().removeIf(gone::contains);
            for (RealmObject row : table.rows) {
                for (Field field : table.links) {
                    Object value = get(field, row);
                    if (value instanceof RealmList) {
                        ((RealmList<?>) value).removeIf(gone::contains);
                    } else if (gone.contains(value)) {
                        set(field, row, null);
                    }
                }
            }
        }
        for (RealmObject object : gone) {
            // Deleted rows turn into plain unmanaged objects that keep their values here. In
            // Realm, a deleted object becomes invalid, and reading or writing its fields throws
            // IllegalStateException.
            object.realmStore = null;
        }
        version++;
    }

    /** Writes every table to the file, through a temporary file so a failed write keeps the old one. */
    synchronized void save() {
        Map<RealmObject, Integer> rowNumbers = new IdentityHashMap<>();
        for (Table table : tables.values()) {
            for (int i = 0; i < table.rows.size(); i++) {
                rowNumbers.put(table.rows.get(i), i);
            }
        }
        JsonObject root = new JsonObject();
        for (Table table : tables.values()) {
            JsonArray rows = new JsonArray();
            for (RealmObject row : table.rows) {
                JsonObject json = new JsonObject();
                for (Field field : table.fields) {
                    Object value = get(field, row);
                    if (value instanceof RealmList) {
                        JsonArray links = new JsonArray();
                        for (Object element : (RealmList<?>) value) {
                            Integer number = rowNumbers.get(element);
                            if (number != null) {
                                links.add(number);
                            }
                        }
                        json.add(field.getName(), links);
                    } else if (value instanceof RealmObject) {
                        Integer number = rowNumbers.get(value);
                        json.add(field.getName(), number == null ? JsonNull.INSTANCE : new JsonPrimitive(number));
                    } else {
                        json.add(field.getName(), GSON.toJsonTree(value, field.getGenericType()));
                    }
                }
                rows.add(json);
            }
            JsonObject entry = new JsonObject();
            entry.add("schema", GSON.toJsonTree(table.schema()));
            entry.add("rows", rows);
            root.add(table.clazz.getName(), entry);
        }
        File file = configuration.file;
        File temporary = new File(file.getPath() + ".tmp");
        try {
            Files.createDirectories(file.getAbsoluteFile().getParentFile().toPath());
            try (Writer writer = Files.newBufferedWriter(temporary.toPath(), StandardCharsets.UTF_8)) {
                GSON.toJson(root, writer);
            }
            Files.move(temporary.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING,
                    StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + file, e);
        }
    }

    /** Drops the rows in memory and reads the file (none: empty); rows held before become unmanaged. */
    synchronized void reload() {
        for (Table table : tables.values()) {
            for (RealmObject row : table.rows) {
                row.realmStore = null;
            }
        }
        tables.clear();
        version++;
        File file = configuration.file;
        if (!file.exists()) {
            return;
        }
        JsonObject root;
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("Could not read " + file, e);
        }
        Map<Table, JsonArray> read = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
            Table table;
            try {
                table = table(Class.forName(entry.getKey(), false, RealmStore.class.getClassLoader()));
            } catch (ClassNotFoundException e) {
                migrationNeeded(entry.getKey() + " is no longer a class");
                return;
            }
            JsonObject json = entry.getValue().getAsJsonObject();
            if (!table.schema().equals(GSON.fromJson(json.get("schema"), List.class))) {
                migrationNeeded("the fields of " + entry.getKey() + " changed");
                return;
            }
            JsonArray rows = json.getAsJsonArray("rows");
            for (JsonElement element : rows) {
                RealmObject row = table.newRow();
                JsonObject values = element.getAsJsonObject();
                for (Field field : table.fields) {
                    if (!table.links.contains(field) && values.has(field.getName())) {
                        set(field, row, GSON.fromJson(values.get(field.getName()), field.getGenericType()));
                    }
                }
                table.indexKey(row);
            }
            read.put(table, rows);
        }
        // Links are set once every table has its rows.
        for (Map.Entry<Table, JsonArray> entry : read.entrySet()) {
            Table table = entry.getKey();
            for (int i = 0; i < table.rows.size(); i++) {
                JsonObject values = entry.getValue().get(i).getAsJsonObject();
                for (Field field : table.links) {
                    JsonElement value = values.get(field.getName());
                    if (value == null || value.isJsonNull()) {
                        continue;
                    }
                    Table target = table(linkedClass(field));
                    if (value.isJsonArray()) {
                        RealmList<RealmObject> links = new RealmList<>();
                        for (JsonElement number : value.getAsJsonArray()) {
                            links.add(target.rows.get(number.getAsInt()));
                        }
                        set(field, table.rows.get(i), links);
                    } else {
                        set(field, table.rows.get(i), target.rows.get(value.getAsInt()));
                    }
                }
            }
        }
    }

    private void migrationNeeded(String why) {
        tables.clear();
        if (!configuration.deleteRealmIfMigrationNeeded) {
            throw new IllegalStateException("Migration is required for " + configuration.file + ": " + why);
        }
        if (!configuration.file.delete()) {
            throw new IllegalStateException("Could not delete " + configuration.file);
        }
    }

    private static Object copyValue(Field field, Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof Character) {
            return value;
        }
        // Any field type Gson can write is stored here, by deep-copying it through JSON. Realm's
        // annotation processor instead rejects model fields of unsupported types when the app is
        // built.
        return GSON.fromJson(GSON.toJsonTree(value, field.getGenericType()), field.getGenericType());
    }

    private static Class<?> linkedClass(Field field) {
        if (field.getType() == RealmList.class) {
            return (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
        }
        return field.getType();
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The rows of one bean class, and the fields it stores. */
    final class Table {
        final Class<?> clazz;
        final List<Field> fields = new ArrayList<>();
        final List<Field> links = new ArrayList<>();
        final List<RealmObject> rows = new ArrayList<>();
        /** Rows by primary key value, kept as rows are copied in, read or deleted. */
        final Map<Object, RealmObject> byKey = new HashMap<>();
        Field primaryKey;

        Table(Class<?> clazz) {
            if (!RealmObject.class.isAssignableFrom(clazz) || clazz == RealmObject.class) {
                throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm");
            }
            this.clazz = clazz;
            for (Class<?> c = clazz; c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                            || field.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                    // Every RealmList field is taken here as a to-many link to beans, and copyIn
                    // casts its elements to RealmObject. Realm can also store RealmLists of
                    // strings, numbers and other primitive values.
                    if (field.getType() == RealmList.class || RealmObject.class.isAssignableFrom(field.getType())) {
                        links.add(field);
                    }
                    if (field.isAnnotationPresent(PrimaryKey.class)) {
                        primaryKey = field;
                    }
                }
            }
        }

        List<String> schema() {
            List<String> schema = new ArrayList<>();
            for (Field field : fields) {
                schema.add(field.getGenericType().getTypeName() + " " + field.getName());
            }
            return schema;
        }

        /** The stored field of that name, which must have one of the types if any are given. */
        Field field(String name, Class<?>... types) {
            for (Field field : fields) {
                if (field.getName().equals(name)) {
                    if (types.length > 0 && !Arrays.asList(types).contains(field.getType())) {
                        throw new IllegalArgumentException("Field '" + name + "': type mismatch. Was "
                                + types[0].getSimpleName() + ", expected " + field.getType().getSimpleName() + ".");
                    }
                    return field;
                }
            }
            throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                    + clazz.getSimpleName() + "'.");
        }

        RealmObject find(Object key) {
            return byKey.get(key);
        }

        void indexKey(RealmObject row) {
            if (primaryKey != null) {
                byKey.put(get(primaryKey, row), row);
            }
        }

        RealmObject newInstance() {
            try {
                Constructor<?> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                return (RealmObject) constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(clazz + " needs a constructor without arguments", e);
            }
        }

        RealmObject newRow() {
            RealmObject row = newInstance();
            row.realmStore = RealmStore.this;
            rows.add(row);
            version++;
            return row;
        }
    }
}
