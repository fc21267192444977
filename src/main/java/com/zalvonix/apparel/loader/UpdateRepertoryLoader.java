/*
 * Asks the server to change cart stock by posting an empty OutBody to car/change and returning
 * UpdateRepertoryInBody to the reactor.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.loader.base.BasePostLoader;
import com.zalvonix.apparel.model.UpdateRepertoryInBody;
import com.zalvonix.apparel.model.base.OutBody;

//变更库存
public class UpdateRepertoryLoader extends BasePostLoader<OutBody, UpdateRepertoryInBody> {

    private static final String PATH = "car/change";

    /**
     * No item or count is sent; the request body here is always empty.
     */
    public void updateRepertory(AbsLoader.RespReactor<UpdateRepertoryInBody> respReactor) {
        super.load(genUrl(PATH), new OutBody(),respReactor);
    }
}
