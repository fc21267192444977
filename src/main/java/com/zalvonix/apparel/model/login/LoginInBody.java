/*
 * Answer body for login. It adds the merchant status and merchant info to the fields inherited
 * from RegisterInBody.
 */
package com.zalvonix.apparel.model.login;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvonix.apparel.bean.MerchantInfo;
import com.zalvonix.apparel.model.register.RegisterInBody;

/**
 * <p>登录 - 应答数据：注册应答的商户 uuid 与本次会话的密码，加上认证状态与商户信息</p>
 */
public class LoginInBody extends RegisterInBody {

    /**
     * The answer key is merchant_status, which differs from the field name. A missing key parses
     * as 0.
     */
    @JSONField(name = "merchant_status")
    private int merchantStatus;

    private MerchantInfo merchantInfo;

    public int getMerchantStatus() {
        return merchantStatus;
    }

    public void setMerchantStatus(int merchantStatus) {
        this.merchantStatus = merchantStatus;
    }

    public MerchantInfo getMerchantInfo() {
        return merchantInfo;
    }

    public void setMerchantInfo(MerchantInfo merchantInfo) {
        this.merchantInfo = merchantInfo;
    }
}
