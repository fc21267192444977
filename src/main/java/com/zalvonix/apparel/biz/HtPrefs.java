/*
 * Static helpers that read and write per-user and per-session values in the app's default
 * SharedPreferences. Each value has a getter and a setter over one fixed key string, and a few
 * helpers take a caller-supplied key or build one from a prefix. There is no instance state: every
 * call looks up the same default preferences for the given Context, so all methods share one key
 * space. Writes go through commit(), which is synchronous, and getters return a fixed default when
 * nothing has been stored yet. Those defaults are null for strings, false for booleans, 0 for ints
 * and 0.0f for floats.
 */
package com.zalvonix.apparel.biz;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class HtPrefs {

    /**
     * The stored key is the string value, not the constant name. Changing any of these strings
     * leaves previously saved values under the old key, so they would read back as the default.
     */
    private static final String USER_UUID = "user_id";

    private static final String USER_PHONE = "user_phone";

    private static final String USER_PWD = "user_pwd";

    private static final String USER_PROVINCE = "cur_prvc";

    private static final String USER_CITY = "cur_city";

    /**
     * Used only as a prefix, with the user id appended per call. For example, uid "42" gives the
     * key "unread_42".
     */
    private static final String USER_UNREAD = "unread_";

    private static final String USER_WEIGHT = "user_weight";

    private static final String USER_NAME = "user_name";

    private static final String USER_PARTNER_PHONE = "partnerPhone";

    // 最新提交新订单 UUID
    private static final String ORDER_UUID = "order_uuid";

    //    支付宝获取账户信息
    private static final String ALIPAY_ACCOUNT = "Alipay_account";

    //    用户余额
    private static final String USER_BALANCE = "user_balance";

    // 积分
    private static final String USER_INTEGRAL = "user_integral";

    // 用户状态(用户身份)
    private static final String USER_STATUS = "user_status";

    private static final String PAY_SUCCESS = "pay_success";

    // 微信支付状态
    private static final String WECHAT_PAY_STATUS = "wechat_pay_status";

    private static final String ANEW_LOGIN1 = "anew_login1";
    private static final String ANEW_LOGIN2 = "anew_login2";
    private static final String ANEW_LOGIN3 = "anew_login3";
    private static final String CANC_LOGIN = "cancle_login";// 取消登录

    private static final String HINT_DLG_SHOWED = "hint_dle_show";

    // 是否显示提示对话
    public static boolean getHintDlgIsShow(Context ctx) {
        // Reads false until setHintDlgIsShow has stored true.
        return getDefault(ctx).getBoolean(HINT_DLG_SHOWED, false);
    }

    public static void setHintDlgIsShow(Context ctx, boolean hintDlg) {
        // commit() writes to disk on the calling thread before returning, and its boolean result
        // is discarded here and in every other setter.
        getDefault(ctx).edit().putBoolean(HINT_DLG_SHOWED, hintDlg).commit();
    }

    // 取消第一次登录
    public static boolean getCancleLogin(Context ctx) {
        return getDefault(ctx).getBoolean(CANC_LOGIN, false);
    }

    public static void setCancleLogin(Context ctx, boolean cancleLogin) {
        getDefault(ctx).edit().putBoolean(CANC_LOGIN, cancleLogin).commit();
    }

    // 是否第一次登录
    public static boolean getAnewLogin1(Context ctx) {
        return getDefault(ctx).getBoolean(ANEW_LOGIN1, false);
    }

    public static void setAnewLogin1(Context ctx, boolean anewLogin) {
        getDefault(ctx).edit().putBoolean(ANEW_LOGIN1, anewLogin).commit();
    }

    // 是否第二次次登录
    public static boolean getAnewLogin2(Context ctx) {
        return getDefault(ctx).getBoolean(ANEW_LOGIN2, false);
    }

    public static void setAnewLogin2(Context ctx, boolean anewLogin) {
        getDefault(ctx).edit().putBoolean(ANEW_LOGIN2, anewLogin).commit();
    }

    // 是否第三次次登录
    public static boolean getAnewLogin3(Context ctx) {
        return getDefault(ctx).getBoolean(ANEW_LOGIN3, false);
    }

    public static void setAnewLogin3(Context ctx, boolean anewLogin) {
        getDefault(ctx).edit().putBoolean(ANEW_LOGIN3, anewLogin).commit();
    }


    //    微信支付状态
    public static String getWechatPayStatus(Context ctx) {
        // Returns null when no status has been stored, so callers must handle null before
        // comparing.
        return getDefault(ctx).getString(WECHAT_PAY_STATUS, null);
    }

    public static void setWechatPayStatus(Context ctx, String status) {
        getDefault(ctx).edit().putString(WECHAT_PAY_STATUS, status).commit();
    }

    // 是否已设置提现密码
    private static final String USER_HAS_CASH_PWD = "user_has_cashPwd";

    /**
     * Every accessor goes through this, so all keys live in the application-wide default
     * preferences file, shared with anything else that uses PreferenceManager defaults.
     */
    private static SharedPreferences getDefault(Context ctx) {
        return PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    // 是否设置提现密码
    public static boolean getHasCashPwd(Context ctx) {
        return getDefault(ctx).getBoolean(USER_HAS_CASH_PWD, false);
    }

    public static void setHasCashPwd(Context ctx, boolean hasCashPwd) {
        getDefault(ctx).edit().putBoolean(USER_HAS_CASH_PWD, hasCashPwd).commit();
    }

    // 用户名称
    public static void setUserName(Context ctx, String userName) {
        getDefault(ctx).edit().putString(USER_NAME, userName).commit();
    }

    public static String getUserName(Context ctx) {
        return getDefault(ctx).getString(USER_NAME, null);
    }

    // 经销商电话
    public static void setPartnerPhone(Context ctx, String partnerPhone) {
        getDefault(ctx).edit().putString(USER_PARTNER_PHONE, partnerPhone).commit();
    }

    public static String getPartnerPhone(Context ctx) {
        return getDefault(ctx).getString(USER_PARTNER_PHONE, null);
    }


    /**
     * 4. 我的
     */
    //余额
    public static String getBalance(Context ctx) {
        // The balance is stored as text exactly as given, with no numeric parsing; null means it
        // was never set.
        return getDefault(ctx).getString(USER_BALANCE, null);
    }

    public static void setBalance(Context ctx, String balance) {
        getDefault(ctx).edit().putString(USER_BALANCE, balance).commit();
    }

    //积分
    public static int getIntegral(Context ctx) {
        // An unset value and a stored 0 both read as 0 and cannot be told apart.
        return getDefault(ctx).getInt(USER_INTEGRAL, 0);
    }

    public static void setIntegral(Context ctx, int integral) {
        getDefault(ctx).edit().putInt(USER_INTEGRAL, integral).commit();
    }

    //获取用户状态
    public static int getStatus(Context ctx) {
        // Defaults to 0 when never set, the same as an explicitly stored 0.
        return getDefault(ctx).getInt(USER_STATUS, 0);
    }

    public static void setStatus(Context ctx, int status) {
        getDefault(ctx).edit().putInt(USER_STATUS, status).commit();
    }


    /**
     * 3. 商品
     */

    // 订单id
    public static void setOrderUuid(Context ctx, String orderUuid) {
        getDefault(ctx).edit().putString(ORDER_UUID, orderUuid).commit();
    }

    public static String getOrderUuid(Context ctx) {
        return getDefault(ctx).getString(ORDER_UUID, null);
    }

    //支付状态
    public static void setPayStatus(Context ctx, boolean payStatus) {
        getDefault(ctx).edit().putBoolean(PAY_SUCCESS, payStatus).commit();
    }

    public static boolean getPayStatus(Context ctx) {
        return getDefault(ctx).getBoolean(PAY_SUCCESS, false);
    }

    // 支付宝账户
    public static void setAlipayAccount(Context ctx, String alipayAccount) {
        getDefault(ctx).edit().putString(ALIPAY_ACCOUNT, alipayAccount).commit();
    }

    public static String getAlipayAccount(Context ctx) {
        return getDefault(ctx).getString(ALIPAY_ACCOUNT, null);
    }



    /**
     * 1. 登陆注册相关
     */

    // 按键名读写布尔值
    public static boolean getBoolValue(Context ctx, String key) {
        // Uses the same file as the fixed keys, so passing "pay_success" reads the same entry as
        // getPayStatus. A key that holds a non-boolean value makes getBoolean throw
        // ClassCastException.
        return getDefault(ctx).getBoolean(key, false);
    }

    public static void setBoolValue(Context ctx, String key, boolean b) {
        getDefault(ctx).edit().putBoolean(key, b).commit();
    }

    // uuid
    public static void setUid(Context ctx, String uid) {
        getDefault(ctx).edit().putString(USER_UUID, uid).commit();
    }

    public static String getUid(Context ctx) {
        return getDefault(ctx).getString(USER_UUID, null);
    }

    // 密码
    public static void setPassword(Context ctx, String password) {
        getDefault(ctx).edit().putString(USER_PWD, password).commit();
    }

    public static String getPassword(Context ctx) {
        return getDefault(ctx).getString(USER_PWD, null);
    }

    // 省份
    public static void setProvince(Context ctx, String prvc) {
        getDefault(ctx).edit().putString(USER_PROVINCE, prvc).commit();
    }

    public static String getProvince(Context ctx) {
        return getDefault(ctx).getString(USER_PROVINCE, null);
    }

    // 城市
    public static void setCity(Context ctx, String city) {
        getDefault(ctx).edit().putString(USER_CITY, city).commit();
    }

    public static String getCity(Context ctx) {
        return getDefault(ctx).getString(USER_CITY, null);
    }

    // 未读数
    public static void setUnread(Context ctx, String uid, int c) {
        // The key is built by string concatenation, so a null uid produces the key "unread_null"
        // rather than failing.
        getDefault(ctx).edit().putInt(USER_UNREAD + uid, c).commit();
    }

    public static int getUnread(Context ctx, String uid) {
        // Must be called with the same uid used in setUnread. A different uid reads a separate
        // counter that defaults to 0.
        return getDefault(ctx).getInt(USER_UNREAD + uid, 0);
    }

    // 清除登录信息
    public static void clearLoginInfo(Context ctx) {
        // Removes only the user id and password in one edit. Phone, name, balance, status and the
        // other entries stay stored, and getUid returns null afterwards.
        getDefault(ctx)//
                .edit()//
                .remove(USER_UUID)//
                .remove(USER_PWD)//
                .commit();
    }

    // 获取手机号码
    public static String getPhone(Context ctx) {
        return getDefault(ctx).getString(USER_PHONE, null);
    }

    // 手机号码
    public static void setPhone(Context ctx, String phone) {
        getDefault(ctx).edit().putString(USER_PHONE, phone).commit();
    }

    // 体重
    public static float getWeight(Context ctx) {
        // Reads as a float, so the entry must have been written with setWeight. A value stored
        // under this key as another type would throw ClassCastException.
        return getDefault(ctx).getFloat(USER_WEIGHT, 0.0f);
    }

    // 体重
    public static void setWeight(Context ctx, float w) {
        getDefault(ctx).edit().putFloat(USER_WEIGHT, w).commit();
    }


}
