/*
 * Response body holding the parameters for calling the WeChat payment SDK, nested in one PayMap
 * under the key map.
 */
package com.zalvonix.apparel.model;

import com.zalvonix.apparel.bean.PayMap;
import com.zalvonix.apparel.model.base.InBody;

/**
 * 调取微信 sdk支付参数
 */

public class WeChatInBody extends InBody {


    /**
     * map : {"myOrderUuid":"enaken-qpncj","wxOrder":{"appid":"WX_APP_ID_PLACEHOLDER","mch_id":"MCH_ID_PLACEHOLDER","nonce_str":"NONCE_PLACEHOLDER","package":"Sign=WXPay","prepay_id":"PREPAY_ID_PLACEHOLDER","sign":"SIGN_PLACEHOLDER","timestamp":"1512874744293541"}}
     */

    private PayMap map;

    public PayMap getMap() {
        return map;
    }

    public void setMap(PayMap map) {
        this.map = map;
    }



    /**
     * Relies on PayMap's own toString for the nested content; a missing map prints as null.
     */
    @Override
    public String toString() {
        return "WeChatInBody{" +
                "map=" + map +
                '}';
    }
}
