/*
 * Base for network loaders: it builds request URLs, parses a raw JSON answer into a BaseResp whose
 * body class each subclass supplies through inBodyClass, and routes the result to a RespReactor. A
 * subclass sends the request, passes the answer string through parseObj, and hands that result to
 * dataBack, which calls exactly one of succeed or failed. A null or unparsable answer, or one
 * without a head, is reported as failed with NET_ERROR_CODE and NET_ERROR.
 */
package com.zalvonix.apparel.loader.base;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalvonix.apparel.AppConsts;
import com.zalvonix.apparel.GlobalBeans;
import com.zalvonix.apparel.biz.CurrentUser;
import com.zalvonix.apparel.model.base.BaseResp;
import com.zalvonix.apparel.model.base.InBody;
import com.zalvonix.apparel.model.base.InHead;
import com.zalvonix.http.HttpProvider;

import org.slf4j.Logger;

/**
 * <p>加载器基类：拼接地址、解析应答，并把结果交给 {@link RespReactor}。</p>
 */
public abstract class AbsLoader {

    /**
     * Used when no usable head arrived, so it never comes from the server's own codes.
     */
    public static final String NET_ERROR_CODE = "-1";
    public static final String NET_ERROR = "网络错误";

    /**
     * Must stay declared before httpProvider: field initializers run in order and httpProvider
     * reads curUser. The uid and password are copied into httpProvider's headers only once, when
     * the loader is built.
     */
    protected final CurrentUser curUser = GlobalBeans.getSelf().getCurUser();

    /**
     * GET 请求没有报头，会话放在 HTTP 头 uid 与 password 中
     */
    protected final HttpProvider httpProvider = new HttpProvider()
            .setHeader("uid", curUser.getUid())
            .setHeader("password", curUser.getPassword());

    /**
     * Receives the outcome of one request: succeed gets the parsed body, and failed gets either
     * the server's head code and message or NET_ERROR_CODE and NET_ERROR.
     */
    public interface RespReactor<T extends InBody> {
        void succeed(T body);

        void failed(String code, String reason);
    }

    protected abstract Logger logger();

    /**
     * The class parseObj converts the answer's body object into.
     */
    protected abstract Class<? extends InBody> inBodyClass();

    /**
     * 主机取自系统属性 apparel.host，未设置时为 {@link AppConsts#HOST}
     */
    protected String genUrl(String path, Object... args) {
        String host = System.getProperty("apparel.host", AppConsts.HOST);
        // With no args the path is used verbatim, so a '%' in it is not read as a format spec;
        // with args, path "/order/%s" and "42" give host + "/order/42".
        return host + (args.length == 0 ? path : String.format(path, args));
    }

    /**
     * 解析应答报文；无法解析时返回 null
     */
    protected BaseResp parseObj(String resp) {
        if (resp == null) {
            return null;
        }
        try {
            JSONObject json = JSON.parseObject(resp);
            BaseResp obj = new BaseResp();
            // A missing head key leaves head null, which dataBack reports as a network error.
            obj.setHead(json.getObject("head", InHead.class));
            JSONObject body = json.getJSONObject("body");
            // A missing body key gives a null body, so succeed can receive null.
            obj.setBody(body == null ? null : body.toJavaObject(inBodyClass()));
            return obj;
        } catch (Exception e) {
            logger().warn("unreadable answer: {}", resp, e);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    protected void dataBack(RespReactor reactor, BaseResp obj) {
        if (obj == null || obj.getHead() == null) {
            reactor.failed(NET_ERROR_CODE, NET_ERROR);
        } else if (InHead.CODE_OK.equals(obj.getHead().getCode())) {
            reactor.succeed(obj.getBody());
        } else {
            reactor.failed(obj.getHead().getCode(), obj.getHead().getMsg());
        }
    }
}
