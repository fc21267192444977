/*
 * Asks the server whether a login is valid for a phone number: the phone is wrapped in a fresh
 * request body and posted, and the reply comes back as a plain InBody.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.loader.base.BasePostLoader;
import com.zalvonix.apparel.model.LoginVerifyOutBody;
import com.zalvonix.apparel.model.base.InBody;

//验证登录
public class LoginVerifyLoader extends BasePostLoader<LoginVerifyOutBody,InBody> {

    private static final String PATH = "user/login/isTrue";
    /**
     * The phone is not checked here, whether empty or null.
     */
    public void loginVerify(String phone, AbsLoader.RespReactor<InBody> respReactor){
        load(genUrl(PATH),new LoginVerifyOutBody().setPhone(phone),respReactor);
    }
}
