/*
 * Request body for the merchant image upload, carrying the file name, the merchant UUID and a
 * password. Setters return this for chaining.
 */
package com.zalvonix.apparel.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvonix.apparel.model.base.OutBody;

/**
 * <p>商戶图片上传接口</p>
 */
public class ImagePostOutBody extends OutBody {
    private String fileName;
    @JSONField(name = "merchant_uuid")
    private String merchantUuid;
    private String password;

    /**
     * fileName is renamed to file by annotations on its getter and setter, while merchantUuid is
     * renamed to merchant_uuid on the field; password keeps its own name.
     */
    @JSONField(name = "file")
    public String getFileName() {
        return fileName;
    }

    @JSONField(name = "file")
    public ImagePostOutBody setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public String getMerchantUuid() {
        return merchantUuid;
    }

    public ImagePostOutBody setMerchantUuid(String merchantUuid) {
        this.merchantUuid = merchantUuid;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public ImagePostOutBody setPassword(String password) {
        this.password = password;
        return this;
    }
}
