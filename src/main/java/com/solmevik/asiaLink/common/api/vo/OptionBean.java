/*
 * Simple name and code pair for one option, with plain getters and setters and no checks.
 */
package com.solmevik.asiaLink.common.api.vo;

/**
 * 选项 名称/代码
 */
public class OptionBean {

    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
