/*
 * A small stand-in for the Realm database, written from this app's calls.
 */
package io.realm;

/**
 * The view of a store handed to a migration: only its schema.
 */
public class DynamicRealm {
    private final RealmStore store;

    DynamicRealm(RealmStore store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        return store.schema;
    }
}
