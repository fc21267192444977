/*
 * Fetches system messages with a GET request whose path carries the user id, a page size and the
 * id of the last message seen.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.BaseGetLoader;
import com.zalvonix.apparel.model.SysMsgInBody;

//系统消息
public class SysMsgLoader extends BaseGetLoader<SysMsgInBody> {

    private static final String PATH = "service/sys_msg_list/%s/%d/%s";

    /**
     * The placeholders in PATH take curUser's uid, size and lastId in that order; for example, a
     * size of 20 fills the %d.
     */
    public void load(int size,String lastId,final RespReactor<SysMsgInBody> respReactor) {
        super.load(genUrl(PATH, curUser.getUid(), size, lastId), respReactor);
    }
}
