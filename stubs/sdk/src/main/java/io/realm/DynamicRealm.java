// Stand-in for Realm Java's DynamicRealm, written from the app's migration: gives the migration the store's schema record.
package io.realm;

public class DynamicRealm {
    private final RealmStore store;

    DynamicRealm(RealmStore store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        return store.schema;
    }
}
