/*
 * Sends an Alipay result string to the server for one order, either after a purchase or after a
 * top-up. Both methods build the same AlipayResultOutBody from the order UUID and the result. Both
 * also report through the same reply type, WechatPayResultInBody. The only difference between them
 * is which path constant goes to genUrl.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.BasePostLoader;
import com.zalvonix.apparel.model.AlipayResultOutBody;
import com.zalvonix.apparel.model.WechatPayResultInBody;

/**
 * 支付宝支付结果的 loader
 */
public class AlipayResultLoader extends BasePostLoader<AlipayResultOutBody, WechatPayResultInBody> {

    private static final String PATH = "alipay/confirm";//支付宝支付结果接口

    private static final String PATH_TOP_UP = "ap/confirm";    //支付宝充值结果接口


    public void alipayResult(String myOrderUuid, String alipayResult, RespReactor<WechatPayResultInBody> respReactor) {
        super.load(genUrl(PATH), new AlipayResultOutBody()
                .setMyOrderUuid(myOrderUuid).setAlipayResult(alipayResult), respReactor);
    }

    /**
     * Identical to alipayResult except that it uses PATH_TOP_UP instead of PATH, so calling the
     * wrong method sends a top-up result to the purchase endpoint or the reverse.
     */
    public void alipayTopUpResult(String myOrderUuid, String alipayResult, RespReactor<WechatPayResultInBody> respReactor) {
        super.load(genUrl(PATH_TOP_UP), new AlipayResultOutBody()
                .setMyOrderUuid(myOrderUuid).setAlipayResult(alipayResult), respReactor);
    }
}
