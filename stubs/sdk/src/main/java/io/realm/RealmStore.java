// Part of the Realm Java stand-in (not a Realm API): one process-wide in-memory store per configuration name, and the reflection over model fields.
package io.realm;

import io.realm.annotations.PrimaryKey;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new ConcurrentHashMap<>();

    final RealmSchema schema = new RealmSchema();
    /** Held by the thread that has a write transaction open; writers on other threads wait, as with the real one. */
    final ReentrantLock writeLock = new ReentrantLock();
    long version;
    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private Map<Class<?>, List<RealmObject>> beforeTransaction;

    private RealmStore(long version) {
        this.version = version;
    }

    /** Opens the store named by the configuration: creates it at the configured version, or migrates it up to that version. */
    static RealmStore open(RealmConfiguration config) {
        RealmStore store;
        synchronized (STORES) {
            store = STORES.get(config.getRealmFileName());
            if (store == null) {
                // Unlike Realm, no file is written, so a name not opened before in this process
                // always starts empty at the configured version, with no migration run.
                STORES.put(config.getRealmFileName(), new RealmStore(config.getSchemaVersion()));
                return STORES.get(config.getRealmFileName());
            }
        }
        store.writeLock.lock();
        try {
            if (store.version > config.getSchemaVersion()) {
                throw new IllegalArgumentException("Configured schema version " + config.getSchemaVersion()
                        + " is lower than the stored version " + store.version);
            }
            if (store.version < config.getSchemaVersion()) {
                if (config.getMigration() == null) {
                    // Realm reports a needed migration with RealmMigrationNeededException, while
                    // this stub throws IllegalStateException.
                    throw new IllegalStateException("Schema version " + store.version + " of '" + config.getRealmFileName()
                            + "' needs a migration to " + config.getSchemaVersion() + ", and none is configured");
                }
                // The migration can edit only the schema record. Unlike Realm, which converts the
                // stored data, the rows here stay the same Java objects.
                config.getMigration().migrate(new DynamicRealm(store), store.version, config.getSchemaVersion());
                store.version = config.getSchemaVersion();
            }
        } finally {
            store.writeLock.unlock();
        }
        return store;
    }

    // ---- transactions ----

    void begin() {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        writeLock.lock();
        synchronized (this) {
            beforeTransaction = copyTables();
        }
    }

    void commit() {
        requireTransaction();
        synchronized (this) {
            beforeTransaction = null;
        }
        writeLock.unlock();
    }

    /** Puts the rows back as they were at begin (field values set on stored objects are not undone). */
    void cancel() {
        requireTransaction();
        synchronized (this) {
            for (List<RealmObject> rows : tables.values()) {
                for (RealmObject o : rows) {
                    o.store = null;
                }
            }
            tables.clear();
            tables.putAll(beforeTransaction);
            for (List<RealmObject> rows : tables.values()) {
                for (RealmObject o : rows) {
                    o.store = this;
                }
            }
            beforeTransaction = null;
        }
        writeLock.unlock();
    }

    void requireTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private Map<Class<?>, List<RealmObject>> copyTables() {
        Map<Class<?>, List<RealmObject>> copy = new HashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
            copy.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
        return copy;
    }

    // ---- rows ----

    /** A snapshot of the class's rows in stored order. */
    synchronized List<RealmObject> rows(Class<?> clazz) {
        // This stub does no thread check, unlike Realm, where a Realm instance and its objects may
        // only be used on the thread that opened them.
        schema.register(clazz);
        List<RealmObject> rows = tables.get(clazz);
        return rows == null ? new ArrayList<>() : new ArrayList<>(rows);
    }

    synchronized void put(RealmObject object, boolean update) {
        requireTransaction();
        Class<?> clazz = object.getClass();
        schema.register(clazz);
        List<RealmObject> rows = tables.computeIfAbsent(clazz, c -> new ArrayList<>());
        Field key = primaryKey(clazz);
        if (key != null) {
            Object value = read(key, object);
            for (int i = 0; i < rows.size(); i++) {
                if (java.util.Objects.equals(read(key, rows.get(i)), value)) {
                    if (!update) {
                        throw new IllegalArgumentException("Primary key value already exists: " + value
                                + " (" + clazz.getSimpleName() + "." + key.getName() + ")");
                    }
                    rows.get(i).store = null;
                    rows.set(i, object);
                    object.store = this;
                    return;
                }
            }
        }
        // The caller's own object becomes the stored row, whereas Realm's copyToRealm leaves the
        // argument unmanaged and returns a managed copy.
        rows.add(object);
        object.store = this;
    }

    synchronized void remove(RealmObject object) {
        requireTransaction();
        List<RealmObject> rows = tables.get(object.getClass());
        if (rows != null) {
            rows.removeIf(o -> o == object);
        }
        object.store = null;
    }

    synchronized void clear(Class<?> clazz) {
        requireTransaction();
        schema.register(clazz);
        List<RealmObject> rows = tables.remove(clazz);
        if (rows != null) {
            for (RealmObject o : rows) {
                o.store = null;
            }
        }
    }

    // ---- reflection over the model classes (Kotlin properties have backing fields of the same name) ----

    static Map<String, Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            Map<String, Field> map = new LinkedHashMap<>();
            List<Class<?>> chain = new ArrayList<>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                chain.add(0, k);
            }
            for (Class<?> k : chain) {
                for (Field f : k.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) {
                        continue;
                    }
                    f.setAccessible(true);
                    map.put(f.getName(), f);
                }
            }
            return map;
        });
    }

    static Field field(Class<?> clazz, String name) {
        Field f = fields(clazz).get(name);
        if (f == null) {
            throw new IllegalArgumentException("Field '" + name + "' does not exist in class " + clazz.getSimpleName());
        }
        return f;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz).values()) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static Object read(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
