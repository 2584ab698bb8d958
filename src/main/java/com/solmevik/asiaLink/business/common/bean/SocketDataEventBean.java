package com.solmevik.asiaLink.business.common.bean;

/**
 * socket返回数据事件
 */

public class SocketDataEventBean {
}
