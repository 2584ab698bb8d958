/*
 * A small stand-in for the Realm database, written from this app's calls: an in-process object
 * store kept in memory for the process, one per configuration name and files directory.
 */
package io.realm;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One handle on a store. Queries hand out the stored (live) instances; changes to them are kept.
 */
public class Realm {
    private static File sFilesDir;
    private static RealmConfiguration sDefaultConfiguration;

    private final RealmStore store;
    private boolean inTransaction;
    private Map<Class<?>, List<RealmObject[]>> snapshot;
    private boolean closed;

    private Realm(RealmStore store) {
        this.store = store;
    }

    /** Remembers the app's files directory (a new one starts new stores) and sets the default configuration. */
    public static synchronized void init(Context context) {
        sFilesDir = context.getFilesDir();
        sDefaultConfiguration = new RealmConfiguration.Builder().build();
    }

    static synchronized File getFilesDir() {
        return sFilesDir;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        sDefaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = sDefaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(RealmStore.open(configuration));
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(store, clazz);
    }

    public void beginTransaction() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        inTransaction = true;
        snapshot = store.snapshot();
    }

    public void commitTransaction() {
        inTransaction = false;
        snapshot = null;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    /** Ends the write transaction and puts back the rows and values the store had when it began. */
    public void cancelTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("The Realm is not in a write transaction.");
        }
        store.restore(snapshot);
        snapshot = null;
        inTransaction = false;
    }

    public void close() {
        closed = true;
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        checkIfValid();
        return store.copyIn(object, false);
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkIfValid();
        return store.copyIn(object, true);
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkIfValid();
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(store.copyIn(object, true));
        }
        return stored;
    }

    public <E extends RealmObject> E copyFromRealm(E object) {
        checkIfValid();
        synchronized (store) {
            return RealmStore.copyOf(object);
        }
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        checkIfValid();
        List<E> copies = new ArrayList<>();
        synchronized (store) {
            for (E object : objects) {
                copies.add(RealmStore.copyOf(object));
            }
        }
        return copies;
    }

    private void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }
}
