/*
 * Maps a user record from JSON with Gson. Each private field is bound to a snake_case key through
 * @SerializedName, and the class offers only getters, so values arrive only when Gson fills the
 * fields by reflection. Keys absent from the JSON leave String and Object fields null and id at 0.
 * Fields typed Object take whatever JSON shape arrives, so callers must check the runtime type
 * before casting.
 */
package com.QuareTo.chatapp.Model;

import com.google.gson.annotations.SerializedName;

public class RegisterUserModel {

    /**
     * Object-typed getters like this one return whatever Gson's default handling built for an
     * untyped value: a String, a Double for any number, a LinkedTreeMap for an object, an
     * ArrayList for an array, or null.
     */
    public Object getUserSubType() {
        return userSubType;
    }

    public String getFeatured() {
        return featured;
    }

    public String getImg() {
        return img;
    }

    public String getCity() {
        return city;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUserType() {
        return userType;
    }

    public String getBusinessOutdoorImg() {
        return businessOutdoorImg;
    }

    public Object getBalance() {
        return balance;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getBussinessName() {
        return bussinessName;
    }

    public String getDailySalesNotification() {
        return dailySalesNotification;
    }

    /**
     * Returns 0 when the JSON had no id key, so 0 cannot be told apart from a missing id.
     */
    public int getId() {
        return id;
    }

    public Object getPaymentInfo() {
        return paymentInfo;
    }

    public String getBusinessCardBackImg() {
        return businessCardBackImg;
    }

    /**
     * Coordinates are kept as text exactly as sent; callers needing numbers must parse them and
     * handle null or malformed values.
     */
    public String getLongCords() {
        return longCords;
    }

    public String getRealPassword() {
        return realPassword;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public Object getEmailVerifiedAt() {
        return emailVerifiedAt;
    }

    public String getBusinessCardFrontImg() {
        return businessCardFrontImg;
    }

    public Object getModules() {
        return modules;
    }

    public String getBusinessIndoorImg() {
        return businessIndoorImg;
    }

    public String getPhone() {
        return phone;
    }

    public Object getParentId() {
        return parentId;
    }

    public String getLateCords() {
        return lateCords;
    }

    public String getName() {
        return name;
    }

    public Object getVerificationCode() {
        return verificationCode;
    }

    public String getStatus() {
        return status;
    }

    public String getFirebase_token() {
        return firebase_token;
    }

    public String getProfile_image() {
        return profile_image;
    }

    /**
     * The key string must match the server's spelling character for character, or this field stays
     * null. Renaming the Java field does not change the mapping, because the annotation, not the
     * field name, drives it.
     */
    @SerializedName("bussiness_name")
    private String bussinessName;

    @SerializedName("modules")
    private Object modules;

    @SerializedName("user_type")
    private String userType;

    @SerializedName("long_cords")
    private String longCords;

    @SerializedName("business_outdoor_img")
    private String businessOutdoorImg;

    @SerializedName("address")
    private String address;

    @SerializedName("city")
    private String city;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("id")
    private int id;

    @SerializedName("daily_sales_notification")
    private String dailySalesNotification;

    @SerializedName("payment_info")
    private Object paymentInfo;

    @SerializedName("profile_image")
    private String profile_image;

    @SerializedName("balance")
    private Object balance;

    @SerializedName("firebase_token")
    private String firebase_token;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("featured")
    private String featured;

    @SerializedName("img")
    private String img;

    @SerializedName("business_card_front_img")
    private String businessCardFrontImg;

    @SerializedName("parent_id")
    private Object parentId;

    @SerializedName("business_indoor_img")
    private String businessIndoorImg;

    @SerializedName("phone")
    private String phone;

    @SerializedName("name")
    private String name;

    @SerializedName("verification_code")
    private Object verificationCode;

    @SerializedName("user_sub_type")
    private Object userSubType;

    @SerializedName("late_cords")
    private String lateCords;

    /**
     * Read as Object, so both a timestamp string and a JSON null fit without a parse error.
     */
    @SerializedName("email_verified_at")
    private Object emailVerifiedAt;

    @SerializedName("email")
    private String email;

    @SerializedName("status")
    private String status;

    @SerializedName("business_card_back_img")
    private String businessCardBackImg;

    @SerializedName("real_password")
    private String realPassword;

}
