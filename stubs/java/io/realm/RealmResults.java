/*
 * A small stand-in for the Realm database, written from this app's calls.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;

/**
 * The stored instances a query matched, in storage order.
 */
public class RealmResults<E extends RealmObject> extends ArrayList<E> {
    private final RealmStore store;
    private final Class<E> clazz;

    RealmResults(RealmStore store, Class<E> clazz, Collection<E> rows) {
        super(rows);
        this.store = store;
        this.clazz = clazz;
    }

    /** A new, stably sorted RealmResults; nulls come first when ascending. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        Field field = RealmStore.field(clazz, fieldName);
        Comparator<E> comparator = (a, b) -> {
            Comparable va = (Comparable) RealmStore.read(field, a);
            Comparable vb = (Comparable) RealmStore.read(field, b);
            if (va == null || vb == null) {
                return va == vb ? 0 : (va == null ? -1 : 1);
            }
            return va.compareTo(vb);
        };
        RealmResults<E> sorted = new RealmResults<>(store, clazz, this);
        synchronized (store) {
            sorted.sort(sortOrder == Sort.DESCENDING ? comparator.reversed() : comparator);
        }
        return sorted;
    }

    /** Removes these objects from the store; the results are empty afterwards. */
    public boolean deleteAllFromRealm() {
        if (isEmpty()) {
            return false;
        }
        synchronized (store) {
            for (E row : this) {
                if (row.realmStore == store) {
                    store.remove(row);
                }
            }
        }
        clear();
        return true;
    }
}
