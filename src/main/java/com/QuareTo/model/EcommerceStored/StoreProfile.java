/*
 * Describes a store profile as one flat bean that Gson fills from a JSON object, with each field
 * bound to the key in its annotation and documents nested as DocumentsItem entries. Unlike the
 * other models beside it, every field here has both a getter and a setter, so code can also build
 * or edit a profile after parsing. Setters only assign; none checks or converts its argument.
 * Fields typed Object take whatever JSON value arrives, so readers must test the runtime type
 * before casting.
 */
package com.QuareTo.model.EcommerceStored;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreProfile {

    /**
     * Object, not a number type. Gson stores a JSON number such as 31.5 as a Double, a string as a
     * String, and null or a missing key as null, so cast only after an instanceof check.
     */
    @SerializedName("late_cords")
    private Object lateCords;

    /**
     * Unlike emailVerifiedAt, which is Object, createdAt and updatedAt are Strings. A JSON number
     * here becomes its text, but a JSON object or array for these keys makes Gson fail the whole
     * parse.
     */
    @SerializedName("created_at")
    private String createdAt;

    /**
     * Stays null when the key is absent, while an empty JSON array gives an empty list, so check
     * for both before iterating.
     */
    @SerializedName("documents")
    private List<DocumentsItem> documents;

    @SerializedName("name")
    private String name;

    /**
     * phone2 and phone3 are Object while phone is a String, so code that treats all three alike
     * must convert these two first. For example, a JSON number 5551234 becomes a Double, and
     * String.valueOf then gives "5551234.0".
     */
    @SerializedName("phone2")
    private Object phone2;

    @SerializedName("phone3")
    private Object phone3;

    @SerializedName("whatsapp_number")
    private String whatsappNumber;

    @SerializedName("pass_key")
    private String passKey;

    @SerializedName("website")
    private String website;

    @SerializedName("seller_sub_type")
    private String sellerSubType;

    @SerializedName("landline")
    private String landline;

    @SerializedName("firebase_token")
    private String firebaseToken;

    @SerializedName("user_type_request")
    private String userTypeRequest;

    @SerializedName("user_type")
    private String userType;

    @SerializedName("email_verified_at")
    private Object emailVerifiedAt;

    /**
     * A primitive, so a missing or null id leaves 0 rather than null, and 0 cannot be told apart
     * from an absent value.
     */
    @SerializedName("id")
    private int id;


    @SerializedName("phone")
    private String phone;

    /**
     * Object, like parentId and cnic below, so a numeric value arrives as a Double; for example,
     * 42 becomes 42.0.
     */
    @SerializedName("verification_code")
    private Object verificationCode;

    @SerializedName("parent_id")
    private Object parentId;

    @SerializedName("status")
    private String status;

    @SerializedName("address")
    private String address;

    @SerializedName("city")
    private String city;

    @SerializedName("cnic")
    private Object cnic;

    @SerializedName("email")
    private String email;

    /**
     * Held as a String; compare it with equals, since == on Strings compares references.
     */
    @SerializedName("featured")
    private String featured;

    @SerializedName("bussiness_year")
    private String bussinessYear;

    @SerializedName("session")
    private String session;

    /**
     * Kept as text, so arithmetic needs parsing first. Double.parseDouble("12.5") gives 12.5,
     * while a null value throws NullPointerException and non-numeric text throws
     * NumberFormatException.
     */
    @SerializedName("commission_rate")
    private String commissionRate;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("staff_sub_type")
    private Object staffSubType;

    @SerializedName("profile_image")
    private String profileImage;

    @SerializedName("cover_image")
    private String coverImage;

    @SerializedName("long_cords")
    private Object longCords;

    @SerializedName("daily_sales_notification")
    private String dailySalesNotification;

    @SerializedName("bussiness_name")
    private String bussinessName;

    @SerializedName("bussiness_detail")
    private String bussinessDetail;

    @SerializedName("payment_info")
    private Object paymentInfo;

    public String getFeatured() {
        return featured;
    }

    public String getBussinessYear() {
        return bussinessYear;
    }

    public String getCity() {
        return city;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this profile.
     */
    public List<DocumentsItem> getDocuments() {
        return documents;
    }

    public String getSession() {
        return session;
    }

    public Object getPhone2() {
        return phone2;
    }

    public Object getPhone3() {
        return phone3;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUserTypeRequest() {
        return userTypeRequest;
    }

    public String getPassKey() {
        return passKey;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getUserType() {
        return userType;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getBussinessName() {
        return bussinessName;
    }

    public String getBussinessDetail() {
        return bussinessDetail;
    }

    public String getDailySalesNotification() {
        return dailySalesNotification;
    }

    public int getId() {
        return id;
    }

    /**
     * A JSON object here arrives from Gson as a Map rather than a typed class, so its fields are
     * read by key.
     */
    public Object getPaymentInfo() {
        return paymentInfo;
    }

    public String getCoverImage() {
        return coverImage;
    }

    /**
     * Returns the raw Object Gson produced, and the caller picks the conversion, e.g. ((Number)
     * v).doubleValue() once v is known to be a Number.
     */
    public Object getLongCords() {
        return longCords;
    }

    public String getEmail() {
        return email;
    }

    public String getWhatsappNumber() {
        return whatsappNumber;
    }

    public String getWebsite() {
        return website;
    }

    public String getAddress() {
        return address;
    }

    public Object getEmailVerifiedAt() {
        return emailVerifiedAt;
    }

    public Object getCnic() {
        return cnic;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public String getSellerSubType() {
        return sellerSubType;
    }

    public String getPhone() {
        return phone;
    }

    public Object getParentId() {
        return parentId;
    }

    public Object getLateCords() {
        return lateCords;
    }

    public String getName() {
        return name;
    }

    public String getCommissionRate() {
        return commissionRate;
    }

    public Object getStaffSubType() {
        return staffSubType;
    }

    public Object getVerificationCode() {
        return verificationCode;
    }

    public String getStatus() {
        return status;
    }

    public String getLandline() {
        return landline;
    }

    /**
     * Each setter from here on assigns its argument as is, with no trimming, validation or null
     * check, and touches no other field.
     */
    public void setFeatured(String featured) {
        this.featured = featured;
    }

    public void setBussinessYear(String bussinessYear) {
        this.bussinessYear = bussinessYear;
    }

    public void setLandline(String landline) {
        this.landline = landline;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list change
     * this profile's documents. Null is accepted.
     */
    public void setDocuments(List<DocumentsItem> documents) {
        this.documents = documents;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setPhone2(Object phone2) {
        this.phone2 = phone2;
    }

    public void setPhone3(Object phone3) {
        this.phone3 = phone3;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUserTypeRequest(String userTypeRequest) {
        this.userTypeRequest = userTypeRequest;
    }

    public void setPassKey(String passKey) {
        this.passKey = passKey;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setBussinessName(String bussinessName) {
        this.bussinessName = bussinessName;
    }

    public void setBussinessDetail(String bussinessDetail) {
        this.bussinessDetail = bussinessDetail;
    }

    public void setDailySalesNotification(String dailySalesNotification) {
        this.dailySalesNotification = dailySalesNotification;
    }

    /**
     * Accepts any int, including 0 and negatives, without a check.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setPaymentInfo(Object paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setLongCords(Object longCords) {
        this.longCords = longCords;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setWhatsappNumber(String whatsappNumber) {
        this.whatsappNumber = whatsappNumber;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setEmailVerifiedAt(Object emailVerifiedAt) {
        this.emailVerifiedAt = emailVerifiedAt;
    }

    public void setCnic(Object cnic) {
        this.cnic = cnic;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public void setSellerSubType(String sellerSubType) {
        this.sellerSubType = sellerSubType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setParentId(Object parentId) {
        this.parentId = parentId;
    }

    public void setLateCords(Object lateCords) {
        this.lateCords = lateCords;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }

    public void setStaffSubType(Object staffSubType) {
        this.staffSubType = staffSubType;
    }

    public void setVerificationCode(Object verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
