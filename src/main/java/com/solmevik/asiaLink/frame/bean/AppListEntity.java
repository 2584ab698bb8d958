/*
 * Serializable list holder; implementors return their items from getList.
 */
package com.solmevik.asiaLink.frame.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 列表实体类，可缓存
 */
public interface AppListEntity extends Serializable {

    List<?> getList();
}
