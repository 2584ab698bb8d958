/*
 * Realm-stored settings for one logged-in member, one row per memberId. color, timeFormat and
 * langCode hold array indexes rather than the values themselves, and the setters store them
 * without any range check.
 */
package com.solmevik.asiaLink.business.db.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 用户设置，主键 memberId（登录用户）
 */
public class SettingBean extends RealmObject {

    /**
     * Primary key, so Realm keeps at most one settings row for each member id.
     */
    @PrimaryKey
    private String memberId;
    //涨跌颜色，set_color_arrays 的下标
    private int color;
    //日期格式，set_date_arrays 的下标
    private int timeFormat;
    //语言，set_lang_arrays 的下标
    private int langCode;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getTimeFormat() {
        return timeFormat;
    }

    public void setTimeFormat(int timeFormat) {
        this.timeFormat = timeFormat;
    }

    public int getLangCode() {
        return langCode;
    }

    public void setLangCode(int langCode) {
        this.langCode = langCode;
    }
}
