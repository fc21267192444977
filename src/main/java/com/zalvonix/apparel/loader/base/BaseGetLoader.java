/*
 * Base for loaders that fetch over GET. load sends the uri through the inherited httpProvider;
 * when the string reply arrives, it is parsed with parseObj and passed to dataBack together with
 * the caller's reactor. inBodyClass supplies AbsLoader with the reply class, read from the
 * subclass's first generic argument.
 */
package com.zalvonix.apparel.loader.base;

import com.zalvonix.apparel.model.base.InBody;
import com.zalvonix.http.HttpProvider;
import com.zalvonix.util.ReflectUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>{@link AbsLoader}的一个具体实现，提供一个GET请求的示范加载器。</p>
 * <p>所有的GET请求加载器，均可以直接继承此类。</p>
 */
public abstract class BaseGetLoader<INBODY extends InBody> extends AbsLoader {
    private static final Logger LOG = LoggerFactory.getLogger(BaseGetLoader.class);

    @Override
    protected Logger logger() {
        return LOG;
    }

    /**
     * <p>执行请求，并将请求回的数据交由调用者处理</p>
     *
     * @param uri     请求位置
     * @param reactor 应答数据反应器
     */
    protected void load(String uri, final RespReactor reactor) {
        httpProvider.get(uri, new HttpProvider.RespStringListener() {
            @Override
            public void onResp(String resp) {
                dataBack(reactor, parseObj(resp));
            }
        });
    }

    /**
     * <p>反馈数据的类，取自泛型参数INBODY</p>
     *
     * @return 反馈数据的类
     */
    @Override
    protected Class<? extends InBody> inBodyClass() {
        // Uses getClass(), the runtime subclass rather than BaseGetLoader, so the type argument
        // comes from the concrete loader's declaration.
        return ReflectUtil.getClassGenricType(getClass(), 0);
    }
}
