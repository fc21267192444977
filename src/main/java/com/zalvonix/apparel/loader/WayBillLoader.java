/*
 * Submits a waybill number for a return: the order id and the number go into one body posted to
 * order/waybill, with a plain InBody reply.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.loader.base.BasePostLoader;
import com.zalvonix.apparel.model.WayBillOutBody;
import com.zalvonix.apparel.model.base.InBody;

//填写运单号
public class WayBillLoader extends BasePostLoader<WayBillOutBody, InBody> {

    private static final String PATH = "order/waybill";

    /**
     * orderId is stored as the return order uuid, and number is the waybill text rather than a
     * count.
     */
    public void updataWaybill(String orderId, String number,
                              AbsLoader.RespReactor<InBody> respReactor) {

        super.load(genUrl(PATH),
                new WayBillOutBody().setReturnOrderUuid(orderId)
                        .setWaybillNumber(number),respReactor);
    }
}
