/*
 * Posts a login body built by the caller to user/login through the shared POST loader, and hands
 * the reply to the given reactor.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.loader.base.BasePostLoader;
import com.zalvonix.apparel.model.login.LoginInBody;
import com.zalvonix.apparel.model.login.LoginOutBody;

public class LoginLoader extends BasePostLoader<LoginOutBody,LoginInBody> {

    private static final String PATH = "user/login";
    /**
     * The body is sent as given; this method adds nothing to it.
     */
    public void login(LoginOutBody body, AbsLoader.RespReactor reactor){
        super.load(genUrl(PATH),body,reactor);
    }


}
