/*
 * A small stand-in for the Realm database, written from this app's calls.
 */
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The in-memory rows behind one configuration path (files directory + name), kept for the process.
 * Every read and write locks on the store, as socket callbacks use it from other threads.
 */
final class RealmStore {
    private static final Map<String, RealmStore> sStores = new HashMap<>();
    private static final Map<Class<?>, List<Field>> sFields = new ConcurrentHashMap<>();

    final RealmSchema schema = new RealmSchema();
    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private long version;

    /** Opens the store of a configuration; an older store is migrated, a new one takes the version as is. */
    static RealmStore open(RealmConfiguration config) {
        synchronized (sStores) {
            RealmStore store = sStores.get(config.getPath());
            if (store == null) {
                store = new RealmStore();
                store.version = config.getSchemaVersion();
                sStores.put(config.getPath(), store);
            }
            synchronized (store) {
                if (config.getSchemaVersion() > store.version) {
                    if (config.getMigration() != null) {
                        config.getMigration().migrate(new DynamicRealm(store), store.version, config.getSchemaVersion());
                    }
                    store.version = config.getSchemaVersion();
                }
            }
            return store;
        }
    }

    /** The rows of a class in storage order; the table is created on first use. Call with the lock held. */
    List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> rows = tables.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(clazz, rows);
            schema.add(clazz);
        }
        return rows;
    }

    /** Stores a copy of the object; with update, a row with the same primary key is overwritten in place. */
    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> E copyIn(E object, boolean update) {
        if (object.realmStore == this) {
            return object;
        }
        List<RealmObject> rows = table(object.getClass());
        Field key = primaryKey(object.getClass());
        if (update && key != null) {
            Object id = read(key, object);
            for (RealmObject row : rows) {
                if (Objects.equals(read(key, row), id)) {
                    copyFields(object, row);
                    return (E) row;
                }
            }
        }
        E copy = copyOf(object);
        copy.realmStore = this;
        rows.add(copy);
        return copy;
    }

    synchronized void remove(RealmObject object) {
        List<RealmObject> rows = table(object.getClass());
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) == object) {
                rows.remove(i);
                break;
            }
        }
        object.realmStore = null;
    }

    /** Each table's rows, each paired with a copy of its values, for cancelTransaction. */
    synchronized Map<Class<?>, List<RealmObject[]>> snapshot() {
        Map<Class<?>, List<RealmObject[]>> saved = new HashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> table : tables.entrySet()) {
            List<RealmObject[]> rows = new ArrayList<>();
            for (RealmObject row : table.getValue()) {
                rows.add(new RealmObject[]{row, copyOf(row)});
            }
            saved.put(table.getKey(), rows);
        }
        return saved;
    }

    /** Puts back the rows of a snapshot with their values; rows added since leave the store. */
    synchronized void restore(Map<Class<?>, List<RealmObject[]>> saved) {
        for (Map.Entry<Class<?>, List<RealmObject>> table : tables.entrySet()) {
            for (RealmObject row : table.getValue()) {
                row.realmStore = null;
            }
            table.getValue().clear();
            List<RealmObject[]> rows = saved.get(table.getKey());
            if (rows != null) {
                for (RealmObject[] row : rows) {
                    copyFields(row[1], row[0]);
                    row[0].realmStore = this;
                    table.getValue().add(row[0]);
                }
            }
        }
    }

    /** A new unmanaged instance with the stored fields of the source; @Ignore fields keep their defaults. */
    @SuppressWarnings("unchecked")
    static <E extends RealmObject> E copyOf(E source) {
        try {
            Constructor<?> constructor = source.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            copyFields(source, copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot copy " + source.getClass().getName(), e);
        }
    }

    private static void copyFields(RealmObject source, RealmObject target) {
        try {
            for (Field field : fields(source.getClass())) {
                field.set(target, field.get(source));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stored fields of a class: non-static, not @Ignore, declared below RealmObject. */
    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = sFields.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && !field.isAnnotationPresent(Ignore.class)) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            sFields.put(clazz, fields);
        }
        return fields;
    }

    static Field field(Class<?> clazz, String fieldName) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(fieldName)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in " + clazz.getSimpleName());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object read(Field field, Object row) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
