package com.solmevik.asiaLink.business.common.bean;

/**
 * 搜索输入变化事件
 */

public class SearchEventBean {
}
