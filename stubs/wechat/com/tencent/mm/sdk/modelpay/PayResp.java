/*
 * Stand-in for the WeChat payment SDK (see openapi/WXAPIFactory): the answer to a payment request.
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {

    @Override
    public int getType() {
        return 5;
    }
}
