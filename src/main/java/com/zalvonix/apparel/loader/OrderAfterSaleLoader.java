/*
 * Queries after-sale records by posting an empty OutBody to order/service and passing the
 * AfterSaleInBody reply to the reactor.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.loader.base.BasePostLoader;
import com.zalvonix.apparel.model.AfterSaleInBody;
import com.zalvonix.apparel.model.base.OutBody;

//查询售后
public class OrderAfterSaleLoader extends BasePostLoader<OutBody,AfterSaleInBody> {
    private static final String PATH = "order/service";

    /**
     * This takes no filter, so every call sends the same empty request.
     */
    public void afterSale(final AbsLoader.RespReactor<AfterSaleInBody> respReactor) {
        super.load(genUrl(PATH), new OutBody(),respReactor);
    }
}
