package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.loader.base.BasePostLoader;
import com.zalvonix.apparel.model.UnreceiptInBody;
import com.zalvonix.apparel.model.base.OutBody;

//查询订单
public class OrderLoader extends BasePostLoader<OutBody,UnreceiptInBody> {

    /**
     * PATH1 lists orders awaiting receipt and PATH2 lists completed ones; both reply with
     * UnreceiptInBody.
     */
    private static final String PATH1 = "order/receipt";
    private static final String PATH2 = "order/complete";

    public void loadUnreceipt(final AbsLoader.RespReactor<UnreceiptInBody> respReactor) {

        super.load(genUrl(PATH1), new OutBody(),respReactor);
    }

    /**
     * Same reply type as the unreceipt list.
     */
    public void loadComplete(final AbsLoader.RespReactor<UnreceiptInBody> respReactor) {

        super.load(genUrl(PATH2), new OutBody(),respReactor);
    }
}
