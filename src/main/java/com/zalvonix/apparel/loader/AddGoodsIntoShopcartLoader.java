/*
 * Adds a SKU to the shopping cart. addGoods builds an AddGoodsOutBody from the SKU id, quantity
 * and mode, then hands it to the inherited load together with the URL genUrl builds from PATH. The
 * reactor receives the reply as AddGoodsInBody.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.BasePostLoader;
import com.zalvonix.apparel.model.AddGoodsInBody;
import com.zalvonix.apparel.model.AddGoodsOutBody;

/**
 * 添加商品进购物车的 loader
 */

public class AddGoodsIntoShopcartLoader extends BasePostLoader<AddGoodsOutBody, AddGoodsInBody> {

    private static final String PATH = "car/add";

    public AddGoodsIntoShopcartLoader() {
    }

    public void addGoods(String skuId, int number, String mode, RespReactor<AddGoodsInBody> respReactor) {
        super.load(genUrl(PATH), new AddGoodsOutBody().setSkuId(skuId).setNumber(number).setMode(mode),
                respReactor);
    }
}
