// Stand-in for Realm Java's RealmMigration, written from the app's RealmCustomMigration: run when a store is opened at a higher schema version.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
