// Stand-in for Realm Java's RealmObject, written from the app's calls: base of the models; stored objects know their store so deleteFromRealm works.
package io.realm;

public abstract class RealmObject {
    /** The store holding this very object, or null while it is not stored. */
    transient volatile RealmStore store;

    public final void deleteFromRealm() {
        RealmStore s = store;
        if (s == null) {
            throw new IllegalStateException("Object not managed by Realm, so it cannot be removed.");
        }
        s.remove(this);
    }
}
