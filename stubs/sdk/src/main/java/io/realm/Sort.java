// Stand-in for Realm Java's Sort, written from the app's calls: the order RealmQuery.sort applies.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
