/*
 * Sends a registration body built by the caller to the user/login path, and hands back a
 * RegisterInBody through the reactor.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.BasePostLoader;
import com.zalvonix.apparel.model.register.RegisterInBody;
import com.zalvonix.apparel.model.register.RegisterOutBody;

public class RegisterLoader extends BasePostLoader<RegisterOutBody,RegisterInBody> {

    private static final String PATH = "user/login";

    /**
     * The body is posted unchanged.
     */
    public void register(RegisterOutBody body, RespReactor<RegisterInBody> reactor){
        super.load(genUrl(PATH),body,reactor);
    }


}
