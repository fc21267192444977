/*
 * Registration response body returning the merchant id under merchant_uuid and a password under
 * its Java name, each through a plain get/set pair.
 */
package com.zalvonix.apparel.model.register;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvonix.apparel.model.base.InBody;

public class RegisterInBody extends InBody {


    /**
     * merchant_uuid : nafag2bng
     */

    @JSONField(name = "merchant_uuid")
    private String merchantUuid;
    private String password;

    public String getMerchantUuid() {
        return merchantUuid;
    }

    public void setMerchantUuid(String merchantUuid) {
        this.merchantUuid = merchantUuid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
