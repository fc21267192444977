/*
 * Forwards every broadcast it receives to one callback set beforehand. The intent's contents are
 * never read, so where the receiver is registered decides which broadcasts trigger the callback.
 */
package com.zalvonix.apparel.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the pay-success broadcast (AppConsts.BROADCAST_ACTION) and tells its listener.
 */
public class PaySuccessReceiver extends BroadcastReceiver {

    public interface PaySuccessLisenter {
        void paySuccess();
    }

    private PaySuccessLisenter paySuccessLisenter;

    public void setPaySuccessLisenter(PaySuccessLisenter paySuccessLisenter) {
        this.paySuccessLisenter = paySuccessLisenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // setPaySuccessLisenter must be called before any broadcast arrives, because the field is
        // used here with no null check.
        paySuccessLisenter.paySuccess();
    }
}
