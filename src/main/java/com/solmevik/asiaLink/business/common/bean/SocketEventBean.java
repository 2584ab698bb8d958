package com.solmevik.asiaLink.business.common.bean;

/**
 * socket连接状态变化事件
 */

public class SocketEventBean {
}
