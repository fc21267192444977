/*
 * Request body carrying two withdrawal-password values, sent as present_password and
 * represent_password, plus a captcha under its own name. Each setter returns this, so the body can
 * be built in one chain.
 */
package com.zalvonix.apparel.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvonix.apparel.model.base.OutBody;

public class withdrawCashPwdOutBody extends OutBody {

    /**
     * present_password : xxx
     * represent_password : xxxx
     * captcha : 測試
     */

    @JSONField(name = "present_password")
    private String presentPassword;
    /**
     * Sent alongside presentPassword; this class does not compare the two.
     */
    @JSONField(name = "represent_password")
    private String representPassword;
    private String captcha;

    public String getPresentPassword() {
        return presentPassword;
    }

    public withdrawCashPwdOutBody setPresentPassword(String presentPassword) {
        this.presentPassword = presentPassword;
        return this;

    }

    public String getRepresentPassword() {
        return representPassword;
    }

    public withdrawCashPwdOutBody setRepresentPassword(String representPassword) {
        this.representPassword = representPassword;
        return this;

    }

    public String getCaptcha() {
        return captcha;
    }

    public withdrawCashPwdOutBody setCaptcha(String captcha) {
        this.captcha = captcha;
        return this;

    }
}
