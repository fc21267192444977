/*
 * Merchant profile extending InBody. fastjson maps the snake_case keys merchant_name and
 * merchant_status onto the camelCase fields; every other field matches a JSON key of the same
 * name.
 */
package com.zalvonix.apparel.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvonix.apparel.model.base.InBody;

/**
 * 商户的基本资料
 */
public class UserBasicVO extends InBody {

    private String phone;
    /**
     * Without this annotation fastjson would look for a key named merchantName.
     */
    @JSONField(name = "merchant_name")
    private String merchantName;
    /**
     * Stays 0 when the key is absent, because it is a primitive int.
     */
    @JSONField(name = "merchant_status")
    private int merchantStatus;
    private String username;
    private String gender;
    /**
     * Date kept as received text; nothing here parses it.
     */
    private String birthDate;
    /**
     * Height and weight are floats that stay 0 when missing, so 0 cannot be told apart from unset.
     */
    private float height;
    private float weight;
    private String province;
    private String city;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public int getMerchantStatus() {
        return merchantStatus;
    }

    public void setMerchantStatus(int merchantStatus) {
        this.merchantStatus = merchantStatus;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
