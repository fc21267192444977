/*
 * Loads one page of the news list. It reuses the integral list's paging body, so the request
 * carries only a page index and a page size.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.BasePostLoader;
import com.zalvonix.apparel.model.IntegralDetailsOutBody;
import com.zalvonix.apparel.model.NotificationInBody;

public class NotificationLoader extends BasePostLoader<IntegralDetailsOutBody,NotificationInBody> {


    private static final String PATH = "news/list";

    /**
     * Each call builds a new body, so successive page requests share no paging state here.
     */
    public void loader(int pageIndex, int pageSize, RespReactor<NotificationInBody> reactor){
        super.load(genUrl(PATH),
                new IntegralDetailsOutBody().setPageIndex(pageIndex).setPageSize(pageSize),
                reactor);
    }
}
