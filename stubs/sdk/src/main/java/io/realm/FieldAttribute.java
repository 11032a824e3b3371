// Stand-in for Realm Java's FieldAttribute, written from the app's migration: attributes kept in the schema record.
package io.realm;

public enum FieldAttribute {
    REQUIRED, PRIMARY_KEY
}
