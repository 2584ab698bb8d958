/*
 * Declares no members, so it carries only what BaseVo defines, under its own type name.
 */
package com.solmevik.asiaLink.business.login.bean;

import com.solmevik.asiaLink.common.api.vo.BaseVo;

public class PassInfoVo extends BaseVo{
}
