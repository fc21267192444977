/*
 * Lists orders in two states from one class. Each method posts an empty OutBody to its own path
 * and returns the list as UnreceiptInBody, so the two calls differ only in the path they use.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.loader.base.BasePostLoader;
import com.zalvonix.apparel.model.UnreceiptInBody;
import com.zalvonix.apparel.model.base.OutBody;

//查询订单
public class OrderLoader extends BasePostLoader<OutBody,UnreceiptInBody> {

    /**
     * PATH_RECEIPT lists orders awaiting receipt and PATH_COMPLETE lists completed ones; both reply with
     * UnreceiptInBody.
     */
    private static final String PATH_RECEIPT = "order/receipt";
    private static final String PATH_COMPLETE = "order/complete";

    /**
     * Sends the empty request to PATH_RECEIPT; this class keeps nothing between calls.
     */
    public void loadUnreceipt(final AbsLoader.RespReactor<UnreceiptInBody> respReactor) {

        super.load(genUrl(PATH_RECEIPT), new OutBody(),respReactor);
    }

    /**
     * Sends the same request as loadUnreceipt, but to PATH_COMPLETE.
     */
    public void loadComplete(final AbsLoader.RespReactor<UnreceiptInBody> respReactor) {

        super.load(genUrl(PATH_COMPLETE), new OutBody(),respReactor);
    }
}
