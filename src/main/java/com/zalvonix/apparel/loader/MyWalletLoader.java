/*
 * Fetches wallet data by posting an empty base OutBody to self/wallet; the reply arrives at the
 * reactor as MyWalletInBody.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.loader.base.BasePostLoader;
import com.zalvonix.apparel.model.MyWalletInBody;
import com.zalvonix.apparel.model.base.OutBody;

//我的钱包数据
public class MyWalletLoader extends BasePostLoader<OutBody,MyWalletInBody> {
    private static final String PATH = "self/wallet";

    /**
     * No request fields are needed, so each call sends a fresh empty body.
     */
    public void getWallet(final AbsLoader.RespReactor<MyWalletInBody> respReactor){
        super.load(genUrl(PATH), new OutBody(),respReactor);
    }
}
