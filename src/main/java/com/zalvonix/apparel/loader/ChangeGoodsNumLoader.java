/*
 * Changes the quantity of one cart item. uplpadGoodsNum sets the new number and the cart item UUID
 * on a GoodsNumOutBody and loads it against PATH. It gets a plain InBody back.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.BasePostLoader;
import com.zalvonix.apparel.model.GoodsNumOutBody;
import com.zalvonix.apparel.model.base.InBody;

/**
 * 更改商品数量的loader
 */

public class ChangeGoodsNumLoader extends BasePostLoader<GoodsNumOutBody,InBody> {
    private static final String PATH = "car/update";

    public ChangeGoodsNumLoader(){
    }

    public void uplpadGoodsNum(String purchaseCarUuid, int number, RespReactor<InBody> reactor) {
        super.load(genUrl(PATH),new GoodsNumOutBody().setNumber(number)
                .setPurchaseCarUuid(purchaseCarUuid),reactor);
    }
}
