/*
 * Carries the parameters needed to launch a WeChat Pay payment. fastjson maps the server keys
 * appid, mch_id, prepay_id, package and nonce_str onto these fields; timestamp and sign match by
 * their own names.
 */
package com.zalvonix.apparel.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 微信支付参数，由服务端下单时签好
 */
public class WxOrder {
    @JSONField(name = "appid")
    private String appId;
    @JSONField(name = "mch_id")
    private String partnerId;
    @JSONField(name = "prepay_id")
    private String prepayId;
    /**
     * package is a Java keyword and cannot be a field name, so the field is pkg and the annotation
     * restores the key.
     */
    @JSONField(name = "package")
    private String pkg;
    @JSONField(name = "nonce_str")
    private String noncestr;
    private String timestamp;
    /**
     * The server signs the other fields, so they must reach the payment call unchanged for this
     * signature to match.
     */
    private String sign;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
