/*
 * Realm-stored error message with an id primary key, an errorCode, and text in three language
 * fields, eng, chs and cht. Its fields match the table created by Migration's version-4 step.
 */
package com.solmevik.asiaLink.business.db.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ErrorMsgBean extends RealmObject {

    /**
     * The primary key is id, not errorCode, so uniqueness is enforced only on id.
     */
    @PrimaryKey
    private String id;
    private String errorCode;
    private String eng;
    private String chs;
    private String cht;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getEng() {
        return eng;
    }

    public void setEng(String eng) {
        this.eng = eng;
    }

    public String getChs() {
        return chs;
    }

    public void setChs(String chs) {
        this.chs = chs;
    }

    public String getCht() {
        return cht;
    }

    public void setCht(String cht) {
        this.cht = cht;
    }
}
