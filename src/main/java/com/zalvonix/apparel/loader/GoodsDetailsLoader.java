/*
 * Loads the details of one product. loadGoodsDetails passes the goods UUID to genUrl to fill the
 * %s in PATH and sends no body. The reply arrives as GoodsDetailsInBody.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.BaseGetLoader;
import com.zalvonix.apparel.model.GoodsDetailsInBody;

/**
 * 商品详情的 loader
 */
public class GoodsDetailsLoader extends BaseGetLoader<GoodsDetailsInBody> {

    private static final String PATH = "goods/show/%s";

    public void loadGoodsDetails(String goodsUuid, RespReactor<GoodsDetailsInBody> respReactor) {
        super.load(genUrl(PATH, goodsUuid), respReactor);
    }
}
