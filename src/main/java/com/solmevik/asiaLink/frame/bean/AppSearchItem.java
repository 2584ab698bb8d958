/*
 * One search filter option with an id, a display name and a selected flag, kept in plain fields
 * with getters and setters.
 */
package com.solmevik.asiaLink.frame.bean;

/**
 * 搜索筛选项 {id, name, select}
 * select 可为 true/false 或 "true"/"false"
 */
public class AppSearchItem {

    private String id;
    private String name;
    /**
     * False until setIsSelect is called.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Named setIsSelect while the getter is isSelect.
     */
    public void setIsSelect(boolean select) {
        this.select = select;
    }
}
