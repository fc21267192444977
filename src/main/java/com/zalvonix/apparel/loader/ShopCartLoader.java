/*
 * Loads the shopping cart by posting an empty OutBody to car/show and returning the ShopCartInBody
 * reply to the reactor.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.loader.base.BasePostLoader;
import com.zalvonix.apparel.model.ShopCartInBody;
import com.zalvonix.apparel.model.base.OutBody;

//购物车
public class ShopCartLoader extends BasePostLoader<OutBody, ShopCartInBody> {

    private static final String PATH = "car/show";

    /**
     * This overload takes only a reactor and forwards to the base class's three-argument load.
     */
    public void load(AbsLoader.RespReactor<ShopCartInBody> respReactor){
        super.load(genUrl(PATH),new OutBody(),respReactor);
    }
}
