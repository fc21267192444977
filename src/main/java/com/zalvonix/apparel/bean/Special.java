/*
 * Data holder for one special sale. Both times are kept as text in the stated pattern, and nothing
 * here parses or compares them.
 */
package com.zalvonix.apparel.bean;

/**
 * 专题（限时特卖）：名称、优惠说明、图片与起止时间（"yyyy-MM-dd HH:mm:ss"）
 */
public class Special {

    /**
     * Id of this special sale.
     */
    private String specialUuid;
    private String specialName;
    private String specialDescription;
    /**
     * Image address of the special, kept as text.
     */
    private String specialPicture;
    /**
     * Free-form text, stored as received.
     */
    private String activity;
    private String addTime;
    private String endTime;

    public String getSpecialUuid() {
        return specialUuid;
    }

    public void setSpecialUuid(String specialUuid) {
        this.specialUuid = specialUuid;
    }

    public String getSpecialName() {
        return specialName;
    }

    public void setSpecialName(String specialName) {
        this.specialName = specialName;
    }

    public String getSpecialDescription() {
        return specialDescription;
    }

    public void setSpecialDescription(String specialDescription) {
        this.specialDescription = specialDescription;
    }

    public String getSpecialPicture() {
        return specialPicture;
    }

    public void setSpecialPicture(String specialPicture) {
        this.specialPicture = specialPicture;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
