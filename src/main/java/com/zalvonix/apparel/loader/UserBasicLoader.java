/*
 * Loads a basic user profile with a GET request, putting curUser's uid into the path and returning
 * a UserBasicVO.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.bean.UserBasicVO;
import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.loader.base.BaseGetLoader;

//获取用户基本信息
public class UserBasicLoader extends BaseGetLoader<UserBasicVO> {

    private static final String PATH = "user/homepage/%s";

    /**
     * curUser must be set before this call, because its uid is read to fill the %s.
     */
    public void load(final AbsLoader.RespReactor<UserBasicVO> reactor) {
        super.load(genUrl(PATH, curUser.getUid()), reactor);
    }
}
