/*
 * Realm-stored record holding one string value under a string key; since spreadKey is the primary
 * key, a given key maps to at most one stored row.
 */
package com.solmevik.asiaLink.business.db.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SpreadBean extends RealmObject {
    @PrimaryKey
    private String spreadKey ;
    private String spread ;

    public String getSpreadKey() {
        return spreadKey;
    }

    public void setSpreadKey(String spreadKey) {
        this.spreadKey = spreadKey;
    }

    public String getSpread() {
        return spread;
    }

    public void setSpread(String spread) {
        this.spread = spread;
    }
}
