/*
 * A small stand-in for the Realm database, written from this app's calls.
 */
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The classes of a store by simple class name; a class is added when its table is first used.
 */
public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    public RealmObjectSchema create(String className) {
        RealmObjectSchema objectSchema = new RealmObjectSchema(className);
        classes.put(className, objectSchema);
        return objectSchema;
    }

    /** Null when the store has no such class. */
    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    void add(Class<?> clazz) {
        if (classes.containsKey(clazz.getSimpleName())) {
            return;
        }
        RealmObjectSchema objectSchema = create(clazz.getSimpleName());
        for (Field field : RealmStore.fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                objectSchema.addField(field.getName(), field.getType(), FieldAttribute.PRIMARY_KEY);
            } else {
                objectSchema.addField(field.getName(), field.getType());
            }
        }
    }
}
