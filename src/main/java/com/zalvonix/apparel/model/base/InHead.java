/*
 * Answer head. AbsLoader.dataBack succeeds only when code equals CODE_OK, so a null code counts as
 * failure.
 */
package com.zalvonix.apparel.model.base;

/**
 * 应答头：code 为 "000" 表示成功，其余为失败，msg 为原因
 */
public class InHead {

    /**
     * Matched with equals by AbsLoader.dataBack; any other code, including null, counts as
     * failure.
     */
    public static final String CODE_OK = "000";

    private String code;

    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
