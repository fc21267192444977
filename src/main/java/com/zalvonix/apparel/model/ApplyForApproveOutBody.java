/*
 * Request body a merchant submits to apply for certification. It carries the business categories,
 * the name, gender and ID number of the person in charge, the ID photo, the store name, the
 * address and extra address detail, the business licence image and the store photos. Most fields
 * carry snake-case @JSONField names, so their JSON keys differ from the Java names; category and
 * gender have no annotation and keep their names. Unlike the chained request bodies, its setters
 * return void, so each field is set in its own statement.
 */
package com.zalvonix.apparel.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvonix.apparel.model.base.OutBody;

import java.util.ArrayList;

/**
 * <P>商户提交审核</P>
 *
 * <p>商户申请认证</p>
 */
public class ApplyForApproveOutBody extends OutBody {

    /**
     * 商戶經營範圍
     */
    private ArrayList<String> category;

    /**
     * 商戶（负责人）名字
     */
    @JSONField(name = "merchant_name")
    private String merchantName;
    /**
     * 性别
     */
    private String gender;
    /**
     * 用户身份证号
     */
    @JSONField(name = "id_card")
    private String idCard;
    /**
     * 身份证正面照片
     */
    @JSONField(name = "upload_photo_id_card")
    private String uploadPhotoIdCard;
    /**
     * 商家詳細店名字
     */
    @JSONField(name = "store_name")
    private String storeName;

    /**
     * 商家地址
     */
    @JSONField(name = "store_address")
    private String storeAddress;

    /**
     * 地址详情补充
     */
    @JSONField(name = "address_details")
    private String addressDetails;

    /**
     * 营业执照图片id
     */
    @JSONField(name = "upload_bussiness_license")
    private String uploadBussinessLicense;

    /**
     * 店铺照片
     */
    @JSONField(name = "upload_store_photo")
    private ArrayList<String> uploadStorePhoto;

    /**
     * Returns the stored list itself, so changes made through it alter this body; it is sent under
     * the key category.
     */
    public ArrayList<String> getCategory() {
        return category;
    }

    public void setCategory(ArrayList<String> category) {
        this.category = category;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getUploadPhotoIdCard() {
        return uploadPhotoIdCard;
    }

    /**
     * The value goes out under the key upload_photo_id_card.
     */
    public void setUploadPhotoIdCard(String uploadPhotoIdCard) {
        this.uploadPhotoIdCard = uploadPhotoIdCard;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getAddressDetails() {
        return addressDetails;
    }

    public void setAddressDetails(String addressDetails) {
        this.addressDetails = addressDetails;
    }

    public String getUploadBussinessLicense() {
        return uploadBussinessLicense;
    }

    /**
     * The JSON key keeps the field's own spelling, upload_bussiness_license, so renaming the Java
     * field does not change what is sent.
     */
    public void setUploadBussinessLicense(String uploadBussinessLicense) {
        this.uploadBussinessLicense = uploadBussinessLicense;
    }

    public ArrayList<String> getUploadStorePhoto() {
        return uploadStorePhoto;
    }

    /**
     * The photos are a list and go out under upload_store_photo as a JSON array; the list is kept
     * as given, not copied.
     */
    public void setUploadStorePhoto(ArrayList<String> uploadStorePhoto) {
        this.uploadStorePhoto = uploadStorePhoto;
    }

    /**
     * Prints the strings in single quotes and the photo list through its own toString. category is
     * left out of this text.
     */
    @Override
    public String toString() {
        return "ApplyForApproveOutBody{" +
                "merchantName='" + merchantName + '\'' +
                ", gender='" + gender + '\'' +
                ", idCard='" + idCard + '\'' +
                ", uploadPhotoIdCard='" + uploadPhotoIdCard + '\'' +
                ", storeName='" + storeName + '\'' +
                ", storeAddress='" + storeAddress + '\'' +
                ", addressDetails='" + addressDetails + '\'' +
                ", uploadBussinessLicense='" + uploadBussinessLicense + '\'' +
                ", uploadStorePhoto=" + uploadStorePhoto +
                '}';
    }
}
