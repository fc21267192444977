/*
 * Places a WeChat payment order by posting a WeChatOutBody built by the caller to wechat/place and
 * returning WeChatInBody.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.loader.base.BasePostLoader;
import com.zalvonix.apparel.model.WeChatInBody;
import com.zalvonix.apparel.model.WeChatOutBody;

//微信支付下单
public class WeChatPayLoader extends BasePostLoader<WeChatOutBody, WeChatInBody> {

    private static final String PATH = "wechat/place";

    /**
     * The body is sent unchanged.
     */
    public void weChatPay(WeChatOutBody body,final AbsLoader.RespReactor<WeChatInBody> respReactor){
        super.load(genUrl(PATH),body,respReactor);
    }

}
