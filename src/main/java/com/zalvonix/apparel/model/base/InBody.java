package com.zalvonix.apparel.model.base;

/**
 * 应答体
 */
public class InBody {

    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
