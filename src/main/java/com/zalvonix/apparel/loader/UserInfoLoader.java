/*
 * Fetches user information by posting an empty OutBody to user/information; the UserInfoInBody
 * reply goes to the reactor.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.loader.base.BasePostLoader;
import com.zalvonix.apparel.model.UserInfoInBody;
import com.zalvonix.apparel.model.base.OutBody;

public class UserInfoLoader extends BasePostLoader<OutBody,UserInfoInBody> {

    private static final String PATH = "user/information";

    /**
     * Unlike UserBasicLoader, this puts no uid in the path.
     */
    public void loader(final AbsLoader.RespReactor<UserInfoInBody> respReactor) {
        super.load(genUrl(PATH),
                new OutBody(),
                respReactor);
    }

}
