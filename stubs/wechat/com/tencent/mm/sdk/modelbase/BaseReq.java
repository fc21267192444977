/*
 * Stand-in for the WeChat payment SDK (see openapi/WXAPIFactory): a request to WeChat.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
