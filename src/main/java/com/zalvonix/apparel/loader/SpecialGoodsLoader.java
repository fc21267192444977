/*
 * Fetches one page of goods for a single special topic by posting the page index, the page size
 * and the topic id together in one body.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.BasePostLoader;
import com.zalvonix.apparel.model.SpecialGoodsInBody;
import com.zalvonix.apparel.model.SpecialGoodsOutBody;

//专题商品
public class SpecialGoodsLoader extends BasePostLoader<SpecialGoodsOutBody, SpecialGoodsInBody> {

    private static final String PATH = "special/goodsList";
    /**
     * specialId and both page values are sent as given, with no checks.
     */
    public void load(int pageIndex,int pageSize,String specialId,RespReactor<SpecialGoodsInBody> respReactor){
        super.load(genUrl(PATH),
                new SpecialGoodsOutBody().setPageSize(pageSize).setPageIndex(pageIndex).setSpecialId(specialId),
                respReactor);
    }
}
