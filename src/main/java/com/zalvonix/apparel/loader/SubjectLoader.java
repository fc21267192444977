/*
 * Lists special topics page by page: a SpecialOutBody holding the page size and index is posted to
 * special/list, and the reply arrives as SpecialInBody.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.bean.SpecialOutBody;
import com.zalvonix.apparel.loader.base.BasePostLoader;
import com.zalvonix.apparel.model.SpecialInBody;

public class SubjectLoader extends BasePostLoader<SpecialOutBody, SpecialInBody> {

    private static final String PATH_SUBJECT = "special/list";

    /**
     * Page values are passed through with no range check.
     */
    public void load(int pageIndex, int pageSize, RespReactor<SpecialInBody> respReactor) {

        super.load(genUrl(PATH_SUBJECT),
                new SpecialOutBody().setPageSize(pageSize).setPageIndex(pageIndex),
                respReactor);
    }
}
