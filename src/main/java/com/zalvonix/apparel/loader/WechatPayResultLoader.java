/*
 * Checks the result of a WeChat payment, either for an order or for a top-up. Both methods build
 * the same request from an order uuid and differ only in the path they post to.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.loader.base.BasePostLoader;
import com.zalvonix.apparel.model.WechatPayResultInBody;
import com.zalvonix.apparel.model.WechatPayResultOutBody;

//微信支付结果
public class WechatPayResultLoader extends BasePostLoader<WechatPayResultOutBody, WechatPayResultInBody> {

    /**
     * PATH checks an order payment result and PATH_TOP_UP checks a top-up result; both use the same
     * request and reply types.
     */
    public static final String PATH = "wechat/confirm";
    public static final String PATH_TOP_UP = "wx/confirm";

    /**
     * For order payments: the id goes into myOrderUuid and the request is posted to PATH.
     */
    public void wechatPayResult(String myOrderUuid, AbsLoader.RespReactor<WechatPayResultInBody> respReactor) {
        super.load(
                genUrl(PATH),
                new WechatPayResultOutBody().setMyOrderUuid(myOrderUuid),
                respReactor);
    }

    /**
     * For top-ups: it sends the same kind of body as wechatPayResult, but to PATH_TOP_UP instead
     * of PATH.
     */
    public void wechatTopUpResult(String myOrderUuid, AbsLoader.RespReactor<WechatPayResultInBody> respReactor) {
        super.load(genUrl(PATH_TOP_UP),
                new WechatPayResultOutBody().setMyOrderUuid(myOrderUuid),
                respReactor);
    }
}
