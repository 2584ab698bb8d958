/*
 * Realm-stored record pairing an id primary key with a chargesMsg string; Migration's version-8
 * step creates its table with these same two fields.
 */
package com.solmevik.asiaLink.business.db.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class BaseMsgBean extends RealmObject {

    @PrimaryKey
    private String id;
    private String chargesMsg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChargesMsg() {
        return chargesMsg;
    }

    public void setChargesMsg(String chargesMsg) {
        this.chargesMsg = chargesMsg;
    }
}
