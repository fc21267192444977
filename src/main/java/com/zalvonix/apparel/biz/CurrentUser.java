package com.zalvonix.apparel.biz;

import android.content.Context;

import com.zalvonix.apparel.bean.MerchantInfo;

/**
 * 当前登录的商户：启动时从 {@link HtPrefs} 恢复，每次修改都写回。
 */
public class CurrentUser {

    private final Context ctx;
    private final MerchantInfo merchantInfo = new MerchantInfo();

    public CurrentUser(Context ctx) {
        this.ctx = ctx;
        merchantInfo.setMerchant_name(HtPrefs.getUserName(ctx));
        merchantInfo.setPartnerPhone(HtPrefs.getPartnerPhone(ctx));
        merchantInfo.setBalance(HtPrefs.getBalance(ctx));
        merchantInfo.setIntegral(HtPrefs.getIntegral(ctx));
        merchantInfo.setHasCashPswd(HtPrefs.getHasCashPwd(ctx));
    }

    public String getUid() {
        return HtPrefs.getUid(ctx);
    }

    public void setUid(String uid) {
        HtPrefs.setUid(ctx, uid);
    }

    public String getPhone() {
        return HtPrefs.getPhone(ctx);
    }

    public void setPhone(String phone) {
        HtPrefs.setPhone(ctx, phone);
    }

    public String getPassword() {
        return HtPrefs.getPassword(ctx);
    }

    public void setPassword(String password) {
        HtPrefs.setPassword(ctx, password);
    }

    public int getMerchant_status() {
        return HtPrefs.getStatus(ctx);
    }

    public void setMerchant_status(int status) {
        HtPrefs.setStatus(ctx, status);
    }

    public MerchantInfo getMerchantInfo() {
        return merchantInfo;
    }

    /**
     * 保存登录应答中的商户信息
     */
    public void setMerchantInfo(MerchantInfo info) {
        if (info == null) {
            return;
        }
        merchantInfo.setMerchant_name(info.getMerchant_name());
        merchantInfo.setPartnerPhone(info.getPartnerPhone());
        merchantInfo.setBalance(info.getBalance());
        merchantInfo.setIntegral(info.getIntegral());
        merchantInfo.setHasCashPswd(info.isHasCashPswd());
        HtPrefs.setUserName(ctx, info.getMerchant_name());
        HtPrefs.setPartnerPhone(ctx, info.getPartnerPhone());
        HtPrefs.setBalance(ctx, info.getBalance());
        HtPrefs.setIntegral(ctx, info.getIntegral());
        HtPrefs.setHasCashPwd(ctx, info.isHasCashPswd());
    }
}
