// Stand-in for Realm Java, written from the app's calls: in-memory store per configuration name, shared by the whole process; one reference-counted instance per thread.
package io.realm;

import android.content.Context;
import java.io.Closeable;
import java.util.HashMap;
import java.util.Map;

public class Realm implements Closeable {
    private static volatile boolean initialized;
    private static volatile RealmConfiguration defaultConfiguration;
    private static final ThreadLocal<Map<String, Realm>> OPEN = ThreadLocal.withInitial(HashMap::new);

    private final RealmConfiguration configuration;
    private final RealmStore store;
    /** The opening thread's map of open instances, which close() updates. */
    private final Map<String, Realm> owner;
    private volatile int references;

    private Realm(RealmConfiguration configuration, RealmStore store, Map<String, Realm> owner) {
        this.configuration = configuration;
        this.store = store;
        this.owner = owner;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("A non-null Context is required");
        }
        initialized = true;
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    static void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Call `Realm.init(Context)` first");
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration is required");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method");
        }
        return getInstance(configuration);
    }

    /** The calling thread's open instance for this store (one more reference), or a new one, migrating the store if needed. */
    static Realm getInstance(RealmConfiguration configuration) {
        Map<String, Realm> open = OPEN.get();
        String name = configuration.getRealmFileName();
        synchronized (open) {
            Realm realm = open.get(name);
            if (realm != null) {
                if (realm.configuration.getSchemaVersion() != configuration.getSchemaVersion()) {
                    throw new IllegalArgumentException("'" + name + "' is already open on this thread with another configuration");
                }
                realm.references++;
                return realm;
            }
            realm = new Realm(configuration, RealmStore.open(configuration), open);
            realm.references = 1;
            open.put(name, realm);
            return realm;
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        checkOpen();
        store.begin();
    }

    public void commitTransaction() {
        checkOpen();
        store.commit();
    }

    /** Stores the object given; throws when its primary key is already stored. */
    public void insert(RealmObject object) {
        checkOpen();
        store.put(object, false);
    }

    /** Stores the object given, in place of the stored one with the same primary key; without a primary key it adds a row. */
    public void insertOrUpdate(RealmObject object) {
        checkOpen();
        store.put(object, true);
    }

    public void delete(Class<? extends RealmObject> clazz) {
        checkOpen();
        store.clear(clazz);
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("A non-null transaction is required");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            if (store.writeLock.isHeldByCurrentThread()) {
                commitTransaction();
            }
        } catch (Throwable e) {
            if (store.writeLock.isHeldByCurrentThread()) {
                store.cancel();
            }
            throw e;
        }
    }

    /** Runs the transaction at once on the calling thread, then calls back onSuccess or onError. */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                        Transaction.OnError onError) {
        checkOpen();
        Throwable failure = null;
        Realm realm = getInstance(configuration);
        try {
            realm.executeTransaction(transaction);
        } catch (Throwable e) {
            failure = e;
        } finally {
            realm.close();
        }
        if (failure == null) {
            if (onSuccess != null) {
                onSuccess.onSuccess();
            }
        } else if (onError != null) {
            onError.onError(failure);
        }
    }

    /** Drops one reference; the last one closes the instance, rolling back a transaction left open on this thread. */
    @Override
    public void close() {
        synchronized (owner) {
            if (references == 0) {
                return;
            }
            references--;
            if (references > 0) {
                return;
            }
            owner.remove(configuration.getRealmFileName());
        }
        if (store.writeLock.isHeldByCurrentThread()) {
            store.cancel();
        }
    }

    void checkOpen() {
        if (references == 0) {
            throw new IllegalStateException("This Realm instance has been closed and can no longer be used");
        }
    }

    RealmStore store() {
        return store;
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
