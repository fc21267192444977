/*
 * Stand-in for the Alipay payment SDK, a payment service that can't be had here. Compiled with the
 * app, it answers every payment as unpaid: resultStatus 6001, the user cancelled. Only test code may
 * make it answer otherwise (a Robolectric shadow).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Pays the signed order: here always the answer of a payment the user cancelled. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "操作已经取消。");
        return result;
    }

    public String getVersion() {
        return "stand-in";
    }
}
