/*
 * Keeps the logged-in merchant in HtPrefs, using the application context HcbApp.self. Uid, phone,
 * password and status are read from and written to prefs on every call. Name, balance and integral
 * are also cached in one MerchantInfo, loaded once at construction and refreshed by
 * setMerchantInfo.
 */
package com.zalvonix.apparel.biz;

import android.content.Context;

import com.zalvonix.apparel.HcbApp;
import com.zalvonix.apparel.bean.MerchantInfo;

/**
 * 当前登录的商户：存于应用的 {@link HtPrefs}，商户信息启动时从中恢复，每次修改都写回。
 */
public class CurrentUser {

    /**
     * In-memory copy holding only name, balance and integral; other MerchantInfo fields stay at
     * their defaults here.
     */
    private final MerchantInfo merchantInfo = new MerchantInfo();

    /**
     * Reads prefs right away, so HcbApp.self must be set before the first GlobalBeans.getSelf()
     * call.
     */
    public CurrentUser() {
        Context ctx = HcbApp.self;
        merchantInfo.setMerchant_name(HtPrefs.getUserName(ctx));
        merchantInfo.setBalance(HtPrefs.getBalance(ctx));
        merchantInfo.setIntegral(HtPrefs.getIntegral(ctx));
    }

    /**
     * Not cached: every call reads prefs again.
     */
    public String getUid() {
        return HtPrefs.getUid(HcbApp.self);
    }

    public void setUid(String uid) {
        HtPrefs.setUid(HcbApp.self, uid);
    }

    public String getPhone() {
        return HtPrefs.getPhone(HcbApp.self);
    }

    public void setPhone(String phone) {
        HtPrefs.setPhone(HcbApp.self, phone);
    }

    public String getPassword() {
        return HtPrefs.getPassword(HcbApp.self);
    }

    public void setPassword(String password) {
        HtPrefs.setPassword(HcbApp.self, password);
    }

    public int getMerchant_status() {
        return HtPrefs.getStatus(HcbApp.self);
    }

    public void setMerchant_status(int status) {
        HtPrefs.setStatus(HcbApp.self, status);
    }

    public MerchantInfo getMerchantInfo() {
        return merchantInfo;
    }

    /**
     * 保存登录应答中的商户信息
     */
    public void setMerchantInfo(MerchantInfo info) {
        // Copies name, balance and integral into both the cache and prefs. The cash-password flag
        // goes only to prefs, so the cached MerchantInfo does not carry it.
        Context ctx = HcbApp.self;
        merchantInfo.setMerchant_name(info.getMerchant_name());
        merchantInfo.setBalance(info.getBalance());
        merchantInfo.setIntegral(info.getIntegral());
        HtPrefs.setUserName(ctx, info.getMerchant_name());
        HtPrefs.setBalance(ctx, info.getBalance());
        HtPrefs.setIntegral(ctx, info.getIntegral());
        HtPrefs.setHasCashPwd(ctx, info.isHasCashPswd());
    }
}
