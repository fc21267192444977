package com.zalvonix.apparel.model.login;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvonix.apparel.bean.MerchantInfo;
import com.zalvonix.apparel.model.base.InBody;

/**
 * <p>登录 - 应答数据：商户 uuid、本次会话的密码、认证状态与商户信息</p>
 */
public class LoginInBody extends InBody {

    @JSONField(name = "merchant_uuid")
    private String merchantUuid;

    private String password;

    @JSONField(name = "merchant_status")
    private int merchantStatus;

    private MerchantInfo merchantInfo;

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
