/*
 * Registration request body: the phone number, the verification captcha, the chosen password and a
 * partner's phone number. Each field keeps its Java name as the JSON key, and each setter returns
 * this, so a caller can build the whole body in one chain.
 */
package com.zalvonix.apparel.model.register;

import com.zalvonix.apparel.model.base.OutBody;

public class RegisterOutBody extends OutBody{


    /**
     * phone : 13800000001
     * captcha : 1839
     * password : aaaa1234
     * partnerPhone : 13800000002
     */

    private String phone;
    private String captcha;
    private String password;
    /**
     * Stays null if never set, like the other three strings.
     */
    private String partnerPhone;

    public String getPhone() {
        return phone;
    }

    public RegisterOutBody setPhone(String phone) {
        this.phone = phone;
        return this;

    }

    public String getCaptcha() {
        return captcha;
    }

    public RegisterOutBody setCaptcha(String captcha) {
        this.captcha = captcha;
        return this;

    }

    public String getPassword() {
        return password;
    }

    public RegisterOutBody setPassword(String password) {
        this.password = password;
        return this;

    }

    public String getPartnerPhone() {
        return partnerPhone;
    }

    public RegisterOutBody setPartnerPhone(String partnerPhone) {
        this.partnerPhone = partnerPhone;
        return this;

    }
}
