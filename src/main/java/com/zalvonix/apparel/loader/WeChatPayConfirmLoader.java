/*
 * Confirms a WeChat payment for one order by posting its order uuid to wechat/confirm and passing
 * the WaChatPayConfirmInBody reply to the reactor.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.loader.base.BasePostLoader;
import com.zalvonix.apparel.model.WaChatPayConfirmInBody;
import com.zalvonix.apparel.model.WaChatPayConfirmOutBody;

//微信支付确认
public class WeChatPayConfirmLoader extends BasePostLoader<WaChatPayConfirmOutBody, WaChatPayConfirmInBody> {

    private static final String PATH = "wechat/confirm";

    /**
     * The id is sent as given; nothing is checked or kept between calls.
     */
    public void payConfirm(String myOrderUuid,AbsLoader.RespReactor<WaChatPayConfirmInBody> respReactor) {
        super.load(genUrl(PATH),
                new WaChatPayConfirmOutBody().setMyOrderUuid(myOrderUuid),respReactor);
    }
}
