/*
 * Fetches one order's details: the order id goes into an OrderDetailsOutBody as its order uuid and
 * is posted to order/show, and the reply comes back as OrderDetailsInBody.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.loader.base.BasePostLoader;
import com.zalvonix.apparel.model.OrderDetailsInBody;
import com.zalvonix.apparel.model.OrderDetailsOutBody;

//查询订单详情
public class OrderDetailsLoader extends BasePostLoader<OrderDetailsOutBody, OrderDetailsInBody> {

    private static final String PATH = "order/show";

    /**
     * orderId is stored in the uuid field without any check, so an empty or null id is sent as is.
     */
    public void loadOrderDetails(String orderId, AbsLoader.RespReactor<OrderDetailsInBody> respReactor) {

        super.load(genUrl(PATH),new OrderDetailsOutBody().setOrderUuid(orderId),respReactor);
    }
}
