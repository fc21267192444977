/*
 * Sends edited user information: the caller's body is posted to a path that carries curUser's uid,
 * and the reply is a plain InBody.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.loader.base.BasePostLoader;
import com.zalvonix.apparel.model.UserInfoOutBody;
import com.zalvonix.apparel.model.base.InBody;

public class UserInfoUploader extends BasePostLoader<UserInfoOutBody,InBody> {

    private static final String PATH = "user/info_update/%s";

    /**
     * curUser must be set, because its uid is read to build the URL before anything is sent.
     */
    public void upload(UserInfoOutBody body,final AbsLoader.RespReactor<InBody> reactor){

        // pathparam is uid
        load(genUrl(PATH, curUser.getUid()),body,reactor);
    }
}
