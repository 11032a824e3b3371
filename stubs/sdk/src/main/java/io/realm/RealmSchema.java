// Stand-in for Realm Java's RealmSchema, written from the app's migration: a record of class names and their fields.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    RealmSchema() {
    }

    public synchronized boolean contains(String className) {
        return classes.containsKey(className);
    }

    public synchronized RealmObjectSchema create(String className) {
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists in the schema: " + className);
        }
        RealmObjectSchema schema = new RealmObjectSchema(className);
        classes.put(className, schema);
        return schema;
    }

    /** Returns null when the class is not in the schema. */
    public synchronized RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    /** Records a model class the first time the store uses it, with the fields its Java class declares. */
    synchronized void register(Class<?> clazz) {
        String name = clazz.getSimpleName();
        if (classes.containsKey(name)) {
            return;
        }
        RealmObjectSchema schema = new RealmObjectSchema(name);
        for (java.lang.reflect.Field f : RealmStore.fields(clazz).values()) {
            schema.record(f.getName(), f.getType(), f.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)
                    ? new FieldAttribute[] {FieldAttribute.PRIMARY_KEY} : new FieldAttribute[0]);
        }
        classes.put(name, schema);
    }
}
