/*
 * Request body for login: the phone number and the SMS code. Its setters chain, and
 * BasePostLoader.load sends it next to an OutHead.
 */
package com.zalvonix.apparel.model.login;

import com.zalvonix.apparel.model.base.OutBody;

/**
 * <p>登录 - 请求数据：手机号与短信验证码</p>
 */
public class LoginOutBody extends OutBody {

    private String phone;

    private String captcha;

    public String getPhone() {
        return phone;
    }

    public LoginOutBody setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getCaptcha() {
        return captcha;
    }

    public LoginOutBody setCaptcha(String captcha) {
        this.captcha = captcha;
        return this;
    }
}
