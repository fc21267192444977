package com.zalvonix.apparel.model;

import com.zalvonix.apparel.model.base.OutBody;

/**
 * <p>修改用户信息 - 请求数据：可编辑的资料；未设置的字段不修改</p>
 */
public class UserInfoOutBody extends OutBody {

    private String username;
    private Float weight;
    private String city;

    public String getUsername() {
        return username;
    }

    public UserInfoOutBody setUsername(String username) {
        this.username = username;
        return this;
    }

    public Float getWeight() {
        return weight;
    }

    public UserInfoOutBody setWeight(Float weight) {
        this.weight = weight;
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
