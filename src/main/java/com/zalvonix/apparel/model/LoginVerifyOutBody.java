/*
 * Request body for sending a verification code. Its one field is the phone number, and the setter
 * returns this for chaining.
 */
package com.zalvonix.apparel.model;

import com.zalvonix.apparel.model.base.OutBody;

/**
 * <p>发送验证码 - 请求数据</p>
 *
 */

public class LoginVerifyOutBody extends OutBody {
    /**
     * 手机号码
     */
    private String phone;


    public String getPhone() {
        return phone;
    }

    public LoginVerifyOutBody setPhone(String phone) {
        this.phone = phone;
        return this;
    }
}
