/*
 * Base for POST loaders: load wraps an OUTBODY with a head carrying the current user's uid and
 * password and posts it as JSON. The answer is run through parseObj and dataBack on the main
 * thread, with INBODY as the body class.
 */
package com.zalvonix.apparel.loader.base;

import com.alibaba.fastjson.JSON;
import com.zalvonix.apparel.model.base.BaseReq;
import com.zalvonix.apparel.model.base.InBody;
import com.zalvonix.apparel.model.base.OutBody;
import com.zalvonix.apparel.model.base.OutHead;
import com.zalvonix.http.HttpProvider;
import com.zalvonix.util.ReflectUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>POST 请求加载器：报头带上当前会话，报体为 OUTBODY，应答解析为 INBODY。</p>
 */
public abstract class BasePostLoader<OUTBODY extends OutBody, INBODY extends InBody> extends AbsLoader {
    private static final Logger LOG = LoggerFactory.getLogger(BasePostLoader.class);

    @Override
    protected Logger logger() {
        return LOG;
    }

    protected void load(String uri, OUTBODY body, final RespReactor reactor) {
        BaseReq req = new BaseReq();
        // Read at each call, so the head follows the current user even though the HTTP headers
        // were fixed at construction.
        req.setHead(new OutHead().setUid(curUser.getUid()).setPassword(curUser.getPassword()));
        req.setBody(body);
        httpProvider.post(uri, JSON.toJSONString(req), new HttpProvider.RespStringListener() {
            @Override
            public void onResp(String resp) {
                dataBack(reactor, parseObj(resp));
            }
        });
    }

    /**
     * 应答数据的类，取自第二个泛型参数 INBODY
     */
    @Override
    protected Class<? extends InBody> inBodyClass() {
        // Only the runtime class's direct generic superclass is read, so this yields INBODY only
        // for loaders that extend BasePostLoader directly with class arguments.
        return ReflectUtil.getClassGenricType(getClass(), 1);
    }
}
