/*
 * Extends BaseVo with one UpdateAppBean payload, data, reached only through its getter and setter.
 */
package com.solmevik.asiaLink.business.common.bean;

import com.solmevik.asiaLink.common.api.vo.BaseVo;

/**
 * 更新数据类
 */
public class UpdataAppVO extends BaseVo {
	
	public UpdateAppBean getData() {
		return data;
	}
	public void setData(UpdateAppBean data) {
		this.data = data;
	}
	private UpdateAppBean data;
}
