/*
 * Fetches one page of balance history. The request reuses IntegralDetailsOutBody for its paging
 * fields, while the reply is parsed as BalanceDetailsInBody.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.BasePostLoader;
import com.zalvonix.apparel.model.BalanceDetailsInBody;
import com.zalvonix.apparel.model.IntegralDetailsOutBody;

/**
 * 余额明细的 loader
 */

public class BalanceDetailsLoader extends BasePostLoader<IntegralDetailsOutBody,BalanceDetailsInBody> {

    private static final String PATH = "balance/detail";

    public BalanceDetailsLoader(){
    }

    /**
     * pageIndex and pageSize are passed straight through with no bounds check in this method.
     */
    public void loader(int pageIndex,int pageSize, RespReactor<BalanceDetailsInBody> reactor) {

        super.load(genUrl(PATH),new IntegralDetailsOutBody().setPageSize(pageSize).setPageIndex(pageIndex),reactor);
    }
}
