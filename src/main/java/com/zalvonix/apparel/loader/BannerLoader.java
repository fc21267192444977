/*
 * Fetches the banner list with no parameters. load builds the URL from PATH alone and passes it to
 * the load inherited from BaseGetLoader, which reports a BannerInBody.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.BaseGetLoader;
import com.zalvonix.apparel.model.BannerInBody;

/**
 * Banner 的 loader
 */
public class BannerLoader extends BaseGetLoader<BannerInBody> {

    private static final String PATH = "goods/banner";

    public void load(RespReactor<BannerInBody> respReactor) {
        super.load(genUrl(PATH), respReactor);
    }

}
