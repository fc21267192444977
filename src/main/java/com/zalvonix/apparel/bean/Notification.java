/*
 * Data holder for a notification's title and time, both kept as received text.
 */
package com.zalvonix.apparel.bean;

/**
 * 通知：标题与时间
 */
public class Notification {
    private String title;
    private String datetime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}
