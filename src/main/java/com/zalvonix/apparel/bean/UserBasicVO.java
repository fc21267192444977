package com.zalvonix.apparel.bean;

import com.zalvonix.apparel.model.base.InBody;

/**
 * 商户的基本资料
 */
public class UserBasicVO extends InBody {

    private String phone;
    private String username;
    private float weight;
    private String province;
    private String city;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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
