/*
 * Starts a WeChat top-up by posting the amount to wx/recharge and returning WechatTopUpInBody to
 * the reactor.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.loader.base.BasePostLoader;
import com.zalvonix.apparel.model.TopUpOutBody;
import com.zalvonix.apparel.model.WechatTopUpInBody;

//微信充值
public class WechatTopUpLoader extends BasePostLoader<TopUpOutBody, WechatTopUpInBody> {

    private static final String PATH = "wx/recharge";

    /**
     * The amount is a string and is stored as totalMoney unchanged, with no parsing or check.
     */
    public void WechatTopUp(String totalManey, AbsLoader.RespReactor<WechatTopUpInBody> respReactor) {

        super.load(genUrl(PATH),new TopUpOutBody().setTotalMoney(totalManey),respReactor);
    }
}
