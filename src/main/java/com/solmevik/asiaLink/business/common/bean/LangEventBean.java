package com.solmevik.asiaLink.business.common.bean;

/**
 * 语言改变事件
 */

public class LangEventBean {
}
