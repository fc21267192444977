/*
 * Response body for a WeChat top-up. It returns the order id together with a WxOrder object that
 * carries the payment parameters, each through a plain get/set pair.
 */
package com.zalvonix.apparel.model;

import com.zalvonix.apparel.bean.WxOrder;
import com.zalvonix.apparel.model.base.InBody;

public class WechatTopUpInBody extends InBody {


    /**
     * myOrderUuid : enaken-qpncj
     * wxOrder : {"appid":"WX_APP_ID_PLACEHOLDER","mch_id":"MCH_ID_PLACEHOLDER","nonce_str":"NONCE_PLACEHOLDER","package":"Sign=WXPay","prepay_id":"PREPAY_ID_PLACEHOLDER","sign":"SIGN_PLACEHOLDER","timestamp":"1512874744293541"}
     */

    private String myOrderUuid;
    private WxOrder wxOrder;

    public String getMyOrderUuid() {
        return myOrderUuid;
    }

    public void setMyOrderUuid(String myOrderUuid) {
        this.myOrderUuid = myOrderUuid;
    }

    public WxOrder getWxOrder() {
        return wxOrder;
    }

    public void setWxOrder(WxOrder wxOrder) {
        this.wxOrder = wxOrder;
    }


    /**
     * Prints the order id in quotes and the WxOrder through its own toString.
     */
    @Override
    public String toString() {
        return "PayMap{" +
                "myOrderUuid='" + myOrderUuid + '\'' +
                ", wxOrder=" + wxOrder +
                '}';
    }
}
