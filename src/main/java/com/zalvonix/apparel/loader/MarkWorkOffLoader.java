/*
 * Marks goods as received for an order by posting the order id, the cart entry id and a count to
 * order/sign; the reply is a plain InBody passed to the reactor.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.loader.base.BasePostLoader;
import com.zalvonix.apparel.model.MarkWorkOffOutBody;
import com.zalvonix.apparel.model.base.InBody;

//标记收货
public class MarkWorkOffLoader extends BasePostLoader<MarkWorkOffOutBody, InBody> {

    private static final String PATH = "order/sign";

    /**
     * All three values go into one new body through chained setters; number is sent as given, with
     * no check for zero or negative counts.
     */
    public void markWorkOff(String orderUuid, String purchaseCarUuid, int number,
                            AbsLoader.RespReactor<InBody> respReactor) {
        super.load(genUrl(PATH),
                new MarkWorkOffOutBody().setOrderUuid(orderUuid)
                        .setPurchaseCarUuid(purchaseCarUuid)
                        .setNumber(number),respReactor);
    }
}
