/*
 * Files a return request for one cart line of an order. applyForReturnGoods copies the order UUID,
 * cart item UUID, reason and quantity into a ReturnGoodsOutBody and loads it against PATH. Only a
 * plain InBody comes back.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.BasePostLoader;
import com.zalvonix.apparel.model.ReturnGoodsOutBody;
import com.zalvonix.apparel.model.base.InBody;

/**
 * 申请退货信息的 loader
 */
public class ApplyForReturnGoodsLoader extends BasePostLoader<ReturnGoodsOutBody, InBody> {

    private static final String PATH = "order/return";

    public void applyForReturnGoods(String orderUuid, String purchaseCarUuid, String reason, int number,
                                    RespReactor<InBody> respReactor) {
        super.load(genUrl(PATH), new ReturnGoodsOutBody().setOrderUuid(orderUuid)
                .setPurchaseCarUuid(purchaseCarUuid).setReason(reason).setNumber(number), respReactor);
    }
}
