/*
 * Pops a short toast on the context held in HcbApp.self, so callers need no context of their own.
 */
package com.zalvonix.util;

import android.widget.Toast;

import com.zalvonix.apparel.HcbApp;

/**
 * 短时提示；空消息不显示
 */
public class ToastUtil {

    public static void show(String msg) {
        if (msg == null || msg.isEmpty()) {
            return;
        }
        Toast.makeText(HcbApp.self, msg, Toast.LENGTH_SHORT).show();
    }
}
