/*
 * Realm entity for one favorites category, keyed by id, with a name, an owning member and a sort
 * order. productCount is marked @Ignore, so it is held only in memory and reads 0 until set.
 */
package com.solmevik.asiaLink.business.db.bean;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * 数据库中自选类别使用到的对象实体类
 */

public class FavTypeBean extends RealmObject {
    /**
     * Uniqueness applies to id only, so two categories may share the same name.
     */
    @PrimaryKey
    private String id;//自选类别ID
    private String name;//自选名称
    private String memberId;//成员ID
    private int orderBy;//排序的整数
    /**
     * Not saved by Realm; callers must fill it in after each load.
     */
    @Ignore
    private int productCount;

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

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public int getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }
}
