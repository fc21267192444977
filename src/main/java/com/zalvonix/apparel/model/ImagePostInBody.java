/*
 * Reply of the image upload, giving the attachment's uuid and url.
 */
package com.zalvonix.apparel.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvonix.apparel.model.base.InBody;

/**
 * <p>商戶图片上传接口</p>
 */
public class ImagePostInBody extends InBody {
    private String uid;
    private String url;

    /**
     * The annotation sits on both the getter and the setter, so the JSON key is attachmentUrl
     * rather than url in both directions.
     */
    @JSONField(name = "attachmentUrl")
    public String getUrl() {
        return url;
    }

    @JSONField(name = "attachmentUrl")
    public void setUrl(String url) {
        this.url = url;
    }

    @JSONField(name = "attachmentUuid")
    public String getUid() {
        return uid;
    }

    @JSONField(name = "attachmentUuid")
    public void setUid(String uid) {
        this.uid = uid;
    }
}
