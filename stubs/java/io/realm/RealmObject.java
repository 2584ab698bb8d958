/*
 * A small stand-in for the Realm database, written from this app's calls.
 */
package io.realm;

/**
 * Base of the stored beans. An instance returned by a query is the stored ("managed") one;
 * copies made by copyFromRealm or built by the app are unmanaged.
 */
public abstract class RealmObject {
    // The store holding this instance, null when unmanaged; transient so Gson and Serializable skip it
    transient RealmStore realmStore;

    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalStateException("Object is not managed by Realm, so it cannot be removed.");
        }
        realmStore.remove(this);
    }
}
