/*
 * User-information response body wrapping a single MerchantInformation object, read from the JSON
 * key merchantInfo, which matches its Java name.
 */
package com.zalvonix.apparel.model;

import com.zalvonix.apparel.bean.MerchantInformation;
import com.zalvonix.apparel.model.base.InBody;

/**
 * 用户信息
 */

public class UserInfoInBody extends InBody {

    /**
     * merchantInfo : {"createTime":1512214518,"creator":"","merchantId":"","merchantUuid":"uiny","name":"","password":"","phone":"","status":0,"uuid":"oeynundsing"}
     */

    private MerchantInformation merchantInfo;

    public MerchantInformation getMerchantInfo() {
        return merchantInfo;
    }

    public void setMerchantInfo(MerchantInformation merchantInfo) {
        this.merchantInfo = merchantInfo;
    }


    /**
     * Delegates to the merchant object's own toString, and prints null when no merchant was set.
     */
    @Override
    public String toString() {
        return "UserInfoInBody{" +
                "merchantInfo=" + merchantInfo +
                '}';
    }
}
