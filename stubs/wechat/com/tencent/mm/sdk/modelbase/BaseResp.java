/*
 * Stand-in for the WeChat payment SDK (see openapi/WXAPIFactory): WeChat's answer.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public interface ErrCode {
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;

    public abstract int getType();
}
