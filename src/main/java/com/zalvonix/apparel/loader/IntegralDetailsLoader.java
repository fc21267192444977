/*
 * Requests one page of the integral list by posting a paging body to integral/list; the reply
 * reaches the caller's reactor as IntegralDetailsInBody.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.BasePostLoader;
import com.zalvonix.apparel.model.IntegralDetailsInBody;
import com.zalvonix.apparel.model.IntegralDetailsOutBody;

public class IntegralDetailsLoader extends BasePostLoader<IntegralDetailsOutBody,IntegralDetailsInBody> {

    private static final  String PATH = "integral/list";

    /**
     * pageIndex and pageSize are passed through unchanged, with no range check here.
     */
    public void loader(int pageIndex, int pageSize, RespReactor<IntegralDetailsInBody> reactor){
        super.load(genUrl(PATH),
                new IntegralDetailsOutBody().setPageSize(pageSize).setPageIndex(pageIndex),
                reactor);
    }
}
