/*
 * Request head. BasePostLoader fills it from the current user on every POST, and its setters
 * chain.
 */
package com.zalvonix.apparel.model.base;

/**
 * 请求头：当前会话的用户 uid 与登录密码，服务器据此识别会话
 */
public class OutHead {

    private String uid;

    private String password;

    public String getUid() {
        return uid;
    }

    public OutHead setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public OutHead setPassword(String password) {
        this.password = password;
        return this;
    }
}
