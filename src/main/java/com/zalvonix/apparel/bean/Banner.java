/*
 * Holds the image address of one home banner entry.
 */
package com.zalvonix.apparel.bean;

/**
 * 首页广告条的一项：图片地址
 */
public class Banner {

    private String linkUrl;

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
