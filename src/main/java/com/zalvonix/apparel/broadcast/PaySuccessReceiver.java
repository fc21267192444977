package com.zalvonix.apparel.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 支付结果广播（AppConsts.BROADCAST_ACTION）的接收者
 */
public class PaySuccessReceiver extends BroadcastReceiver {

    public interface PaySuccessLisenter {
        void paySuccess();
    }

    private PaySuccessLisenter lisenter;

    public void setPaySuccessLisenter(PaySuccessLisenter lisenter) {
        this.lisenter = lisenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (lisenter != null) {
            lisenter.paySuccess();
        }
    }
}
