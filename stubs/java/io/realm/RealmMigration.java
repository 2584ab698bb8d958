/*
 * A small stand-in for the Realm database, written from this app's calls.
 */
package io.realm;

/**
 * Runs when a store is opened with a higher schema version than the one it was written with.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
