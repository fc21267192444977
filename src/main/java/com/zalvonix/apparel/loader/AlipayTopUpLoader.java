/*
 * Starts an Alipay top-up. alipayTopUp wraps the amount string in a TopUpOutBody and loads it
 * against PATH. The reactor receives an AlipayInBody, the same reply type AlipayLoader uses.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.BasePostLoader;
import com.zalvonix.apparel.model.AlipayInBody;
import com.zalvonix.apparel.model.TopUpOutBody;

/**
 * 支付宝充值的 loader
 */
public class AlipayTopUpLoader extends BasePostLoader<TopUpOutBody, AlipayInBody> {

    private static final String PATH = "ap/recharge";

    public void alipayTopUp(String totalManey, RespReactor<AlipayInBody> respReactor) {
        super.load(genUrl(PATH), new TopUpOutBody().setTotalMoney(totalManey), respReactor);
    }
}
