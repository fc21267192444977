/*
 * Places an Alipay payment for chosen cart items. alipay packs the item UUIDs, the total amount
 * string, the points taken and the balance taken into one AlipayOutBody. It sends this through the
 * inherited load against PATH, and the reactor gets the reply as AlipayInBody.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.BasePostLoader;
import com.zalvonix.apparel.model.AlipayInBody;
import com.zalvonix.apparel.model.AlipayOutBody;

import java.util.ArrayList;

/**
 * 支付宝支付的 loader
 */
public class AlipayLoader extends BasePostLoader<AlipayOutBody, AlipayInBody> {

    private static final String PATH = "alipay/place";

    public void alipay(ArrayList<String> buyItemUuids,
                       String totalMoney, int takeScore,float takeBalance,
                       RespReactor<AlipayInBody> respReactor) {
        super.load(genUrl(PATH), new AlipayOutBody().setPurchase_car_uuid(buyItemUuids)
                .setTotalMoney(totalMoney).setTakeScore(takeScore).setTakeBalance(takeBalance)
                , respReactor);
    }
}
