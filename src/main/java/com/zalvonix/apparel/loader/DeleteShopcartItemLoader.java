/*
 * Removes cart items in one request. deleteShopcartItem takes a list of cart item UUIDs, so
 * several items can go at once. It wraps the list in a DeleteShopcartItemOutBody and loads it
 * against PATH, with a plain InBody as the reply.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.BasePostLoader;
import com.zalvonix.apparel.model.DeleteShopcartItemOutBody;
import com.zalvonix.apparel.model.base.InBody;

import java.util.ArrayList;

/**
 * 删除购物车中物品的 loader
 */

public class DeleteShopcartItemLoader extends BasePostLoader<DeleteShopcartItemOutBody, InBody> {

    private static final String PATH = "car/delete";

    public DeleteShopcartItemLoader() {
    }

    public void deleteShopcartItem(ArrayList<String> purchaseCarUuid, RespReactor<InBody> respReactor) {
        super.load(genUrl(PATH), new DeleteShopcartItemOutBody().setPurchaseCarUuid(purchaseCarUuid),
                respReactor);
    }
}
