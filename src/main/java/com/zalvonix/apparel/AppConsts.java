/*
 * Holds app-wide constants: server base URLs, activity request codes, intent extra keys, photo
 * type codes, app ids and contact details. HOST and HOST_IMAGE both resolve to HOST_TEST, so any
 * URL built from either of them uses that base.
 */
package com.zalvonix.apparel;

public class AppConsts {

    public static final boolean DEBUG = true;

    private static final String HOST_TEST = "http://203.0.113.10:8080/apparel/";

    private static final String HOST_RELEASE = "XXXXX";

    public static final String HOST = HOST_TEST;

    public static final String HOST_IMAGE = HOST_TEST;
    public static final String CHAR_SET = "utf-8";



    public static final String APP_ID = "WECHAT_APP_ID_PLACEHOLDER";

    /**
     * Tick interval in milliseconds for CountDownTimerController, so countdown listeners are
     * updated once a second.
     */
    public static final long COUNT_DOWN_INTERVAL = 1000;

    // 广播是否支付成功
    public static final String BROADCAST_ACTION = "pay_success";

    /**
     * Request codes; the six values here are all distinct, so a returned result can be matched to
     * the request that started it.
     */
    public static final int ACTREQ_CAMERA = 100;
    public static final int ACTREQ_PICK_IMAGE = 101;
    public static final int ACTREQ_CLIP_AVATAR = 102;

    public static final int ACTREQ_PICK_PLACE = 110;
    public static final int ACTREQ_PICK_PLAN = 111;

    public static final int ACTREQ_NAVI = 121;

    /**
     * 私人试衣密码
     */
    public static final String FIT_PWD_KEY = "FIT_PWD_KEY_PLACEHOLDER";

    public static final String SERVICE_PHONE = "000-00000000";
    public static final String SERVICE_AGREEMENTS_URL = "http://203.0.113.20/site/secret_agreement.html";

    /**
     * Intent extra keys; the sending and receiving screens must use the same string for a value to
     * arrive.
     */
    public static final String EX_PLACE = "pick_place";
    public static final String EX_ADDRESS = "address";
    public static final String EX_COOR_LAT = "latitude";
    public static final String EX_COOR_LNG = "longitude";
    public static final String EX_USERID = "user_uuid";

    /**
     * 添加photo 编号
     */
    public static final int ID_PHOTO = 11001;                  //身份证
    public static final int STORE_PHOTO = 11002;               //门店照片
    public static final int LICENSE_PHOTO = 11003;                //营业执照

    public static final String EX_INDEX = "index";

    public static final String EX_PLAN = "plan_detail";
    public static final String EX_ARRIVE = "arrive";
    public static final int APPLY_FOR_APPROVE = 11004;

    public static final String IFLY_APPID = "IFLY_APP_ID_PLACEHOLDER";
}
