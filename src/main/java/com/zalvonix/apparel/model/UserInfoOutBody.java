/*
 * Request body for editing the user profile. Each setter returns this, so calls chain. Every field
 * starts as null. When the request is built with fastjson's JSON.toJSONString, null fields are
 * skipped by default, so only the fields that were set reach the server.
 */
package com.zalvonix.apparel.model;

import com.zalvonix.apparel.model.base.OutBody;

/**
 * <p>修改用户信息 - 请求数据：可编辑的资料；未设置的字段不修改</p>
 */
public class UserInfoOutBody extends OutBody {

    private String username;
    private String gender;
    private String birthDate;
    /**
     * Height and weight are boxed so an unset value stays null and is left out. A primitive float
     * would always be sent, as 0 when unset.
     */
    private Float height;
    private Float weight;
    private String province;
    private String city;

    public String getUsername() {
        return username;
    }

    public UserInfoOutBody setUsername(String username) {
        this.username = username;
        return this;
    }

    public String getGender() {
        return gender;
    }

    public UserInfoOutBody setGender(String gender) {
        this.gender = gender;
        return this;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public UserInfoOutBody setBirthDate(String birthDate) {
        this.birthDate = birthDate;
        return this;
    }

    public Float getHeight() {
        return height;
    }

    public UserInfoOutBody setHeight(Float height) {
        this.height = height;
        return this;
    }

    public Float getWeight() {
        return weight;
    }

    public UserInfoOutBody setWeight(Float weight) {
        this.weight = weight;
        return this;
    }

    public String getProvince() {
        return province;
    }

    public UserInfoOutBody setProvince(String province) {
        this.province = province;
        return this;
    }

    public String getCity() {
        return city;
    }

    public UserInfoOutBody setCity(String city) {
        this.city = city;
        return this;
    }
}
