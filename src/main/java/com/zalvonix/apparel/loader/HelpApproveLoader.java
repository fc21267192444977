/*
 * Sends an assist-approval request that carries no data of its own. helpApprove loads a fresh
 * OutBody with nothing set against path and gets a plain InBody back.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.BasePostLoader;
import com.zalvonix.apparel.model.base.InBody;
import com.zalvonix.apparel.model.base.OutBody;

/**
 * 协助认证(邀请)的 loader
 */

public class HelpApproveLoader extends BasePostLoader<OutBody, InBody> {

    private static final String path = "user/assist";

    public void helpApprove(RespReactor<InBody> respReactor) {
        super.load(genUrl(path), new OutBody(), respReactor);
    }
}
