/*
 * Event that carries a favorites edit type and a position. The one-argument constructor leaves
 * position at 0.
 */
package com.solmevik.asiaLink.business.favorites.bean;

/**
 * 自选编辑事件
 * type 0:自选产品排序 1:分类排序 2:删除 position 位置的分类
 */
public class FavEditEventBean {

    private int type;
    private int position;

    public FavEditEventBean(int type) {
        this.type = type;
    }

    public FavEditEventBean(int position, int type) {
        this.position = position;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}
