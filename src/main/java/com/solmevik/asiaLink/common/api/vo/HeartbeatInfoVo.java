package com.solmevik.asiaLink.common.api.vo;

/**
 * 心跳返回，data 沿用 CommonInfoVo 的字符串
 */
public class HeartbeatInfoVo extends CommonInfoVo {
}
