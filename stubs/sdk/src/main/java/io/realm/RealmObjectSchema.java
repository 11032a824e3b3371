// Stand-in for Realm Java's RealmObjectSchema, written from the app's migration: the fields of one class in the schema record.
package io.realm;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RealmObjectSchema {
    private final String className;
    private final Map<String, Class<?>> types = new LinkedHashMap<>();
    private final Map<String, Set<FieldAttribute>> attributes = new LinkedHashMap<>();

    RealmObjectSchema(String className) {
        this.className = className;
    }

    /**
     * Any non-null type is accepted in this stub, while Realm rejects a field type it cannot
     * store.
     */
    public synchronized RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attrs) {
        if (fieldType == null) {
            throw new IllegalArgumentException("A field type is required: " + className + "." + fieldName);
        }
        if (types.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        record(fieldName, fieldType, attrs);
        return this;
    }

    /**
     * Only the schema record changes in this stub: stored objects and queries read Java fields by
     * name through reflection, so unlike Realm no stored data moves to the new name.
     */
    public synchronized RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        if (!types.containsKey(currentFieldName)) {
            throw new IllegalArgumentException("Field does not exist in '" + className + "': " + currentFieldName);
        }
        if (types.containsKey(newFieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + newFieldName);
        }
        Map<String, Class<?>> oldTypes = new LinkedHashMap<>(types);
        Map<String, Set<FieldAttribute>> oldAttributes = new LinkedHashMap<>(attributes);
        types.clear();
        attributes.clear();
        for (Map.Entry<String, Class<?>> e : oldTypes.entrySet()) {
            String name = e.getKey().equals(currentFieldName) ? newFieldName : e.getKey();
            types.put(name, e.getValue());
            attributes.put(name, oldAttributes.get(e.getKey()));
        }
        return this;
    }

    void record(String fieldName, Class<?> fieldType, FieldAttribute[] attrs) {
        Set<FieldAttribute> set = EnumSet.noneOf(FieldAttribute.class);
        set.addAll(Arrays.asList(attrs));
        types.put(fieldName, fieldType);
        attributes.put(fieldName, set);
    }

}
