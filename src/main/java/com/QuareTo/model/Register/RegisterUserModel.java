/*
 * Carries a user account record as Gson maps it from JSON, covering identity, contact details,
 * business images, location and account state, and every field has a getter and a setter. The
 * @SerializedName values, not the Java names, decide which JSON key fills each field. A field can
 * therefore be renamed freely, but its key must match the payload exactly, including spellings
 * such as bussiness_name.
 */
package com.QuareTo.model.Register;

import com.google.gson.annotations.SerializedName;

public class RegisterUserModel {

	/**
	 * Returns the raw value Gson built for user_sub_type. Since the field is an Object, callers
	 * must check its runtime type, which may be a String, a Double, a Boolean, a map, a list or
	 * null.
	 */
	public Object getUserSubType() {
		return userSubType;
	}

	@SerializedName("featured")
	private String featured;

	@SerializedName("img")
	private String img;

	@SerializedName("firebase_token")
	private String firebase_token;

	@SerializedName("city")
	private String city;

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("user_type")
	private String userType;

	@SerializedName("business_outdoor_img")
	private String businessOutdoorImg;

	/**
	 * Balance, payment_info, email_verified_at, modules, parent_id, verification_code and
	 * user_sub_type are all declared as Object, so Gson keeps their JSON shape. For example, a
	 * number such as 150 arrives as the Double 150.0, not as an int.
	 */
	@SerializedName("balance")
	private Object balance;

	@SerializedName("updated_at")
	private String updatedAt;

	/**
	 * The key is spelled bussiness_name and the field follows it. Changing the annotation to a
	 * different spelling would leave the field null whenever the payload uses this one.
	 */
	@SerializedName("bussiness_name")
	private String bussinessName;

	@SerializedName("daily_sales_notification")
	private String dailySalesNotification;

	/**
	 * A primitive int, so a missing id or a JSON null leaves it at 0 rather than null, and callers
	 * cannot tell an absent id from the value 0.
	 */
	@SerializedName("id")
	private int id;

	@SerializedName("payment_info")
	private Object paymentInfo;

	@SerializedName("business_card_back_img")
	private String businessCardBackImg;

	/**
	 * long_cords and late_cords are both Strings, so a JSON number here is kept as its text and
	 * must be parsed before it is used in any calculation.
	 */
	@SerializedName("long_cords")
	private String longCords;

	@SerializedName("real_password")
	private String realPassword;

	@SerializedName("email")
	private String email;

	@SerializedName("address")
	private String address;

	@SerializedName("email_verified_at")
	private Object emailVerifiedAt;

	@SerializedName("business_card_front_img")
	private String businessCardFrontImg;

	@SerializedName("modules")
	private Object modules;

	@SerializedName("business_indoor_img")
	private String businessIndoorImg;

	@SerializedName("phone")
	private String phone;

	@SerializedName("parent_id")
	private Object parentId;

	@SerializedName("late_cords")
	private String lateCords;

	@SerializedName("name")
	private String name;

	@SerializedName("verification_code")
	private Object verificationCode;

	@SerializedName("status")
	private String status;

	/**
	 * These snake_case fields keep the JSON key as their Java name, so their getters and setters
	 * carry the underscore too, as in getSeller_sub_type.
	 */
	@SerializedName("seller_sub_type")
	private String seller_sub_type;

	@SerializedName("profile_image")
	private String profile_image;

	@SerializedName("website")
	private String website;

	@SerializedName("whatsapp_number")
	private String whatsapp_number;

	/**
	 * Like id, new_orders defaults to 0 when its key is absent.
	 */
	@SerializedName("new_orders")
	private int new_orders;

	@SerializedName("user_sub_type")
	private Object userSubType;

	public String getFeatured(){
		return featured;
	}

	public String getImg(){
		return img;
	}

	public String getCity(){
		return city;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public String getUserType(){
		return userType;
	}

	public String getBusinessOutdoorImg(){
		return businessOutdoorImg;
	}
	
	public Object getBalance(){
		return balance;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	public String getBussinessName(){
		return bussinessName;
	}

	public String getDailySalesNotification(){
		return dailySalesNotification;
	}

	public int getId(){
		return id;
	}

	public Object getPaymentInfo(){
		return paymentInfo;
	}

	public String getBusinessCardBackImg(){
		return businessCardBackImg;
	}

	public String getLongCords(){
		return longCords;
	}

	public String getRealPassword(){
		return realPassword;
	}

	public String getEmail(){
		return email;
	}

	public String getAddress(){
		return address;
	}

	public Object getEmailVerifiedAt(){
		return emailVerifiedAt;
	}

	public String getBusinessCardFrontImg(){
		return businessCardFrontImg;
	}

	public Object getModules(){
		return modules;
	}

	public String getBusinessIndoorImg(){
		return businessIndoorImg;
	}

	public String getPhone(){
		return phone;
	}

	public Object getParentId(){
		return parentId;
	}

	public String getLateCords(){
		return lateCords;
	}

	public String getName(){
		return name;
	}

	public Object getVerificationCode(){
		return verificationCode;
	}

	public String getStatus(){
		return status;
	}

	public String getFirebase_token() {
		return firebase_token;
	}

	public String getProfile_image() {
		return profile_image;
	}

	public String getWebsite() {
		return website;
	}

	public String getWhatsapp_number() {
		return whatsapp_number;
	}

	public String getSeller_sub_type() {
		return seller_sub_type;
	}

	/**
	 * The setters let code fill in or change an instance after parsing. If Gson then serializes it
	 * with default settings, fields that are still null are left out of the output, while id and
	 * new_orders are always written, even when they are 0.
	 */
	public void setFirebase_token(String firebase_token) {
		this.firebase_token = firebase_token;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public void setWhatsapp_number(String whatsapp_number) {
		this.whatsapp_number = whatsapp_number;
	}

	public void setUserSubType(Object userSubType) {
		this.userSubType = userSubType;
	}

	public void setFeatured(String featured) {
		this.featured = featured;
	}

	public void setProfile_image(String profile_image) {
		this.profile_image = profile_image;
	}

	public void setSeller_sub_type(String seller_sub_type) {
		this.seller_sub_type = seller_sub_type;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public void setBusinessOutdoorImg(String businessOutdoorImg) {
		this.businessOutdoorImg = businessOutdoorImg;
	}

	public void setBalance(Object balance) {
		this.balance = balance;
	}

	public void setUpdatedAt(String updatedAt) {
		this.updatedAt = updatedAt;
	}

	public void setBussinessName(String bussinessName) {
		this.bussinessName = bussinessName;
	}

	public void setDailySalesNotification(String dailySalesNotification) {
		this.dailySalesNotification = dailySalesNotification;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPaymentInfo(Object paymentInfo) {
		this.paymentInfo = paymentInfo;
	}

	public void setBusinessCardBackImg(String businessCardBackImg) {
		this.businessCardBackImg = businessCardBackImg;
	}

	public void setLongCords(String longCords) {
		this.longCords = longCords;
	}

	public void setRealPassword(String realPassword) {
		this.realPassword = realPassword;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setEmailVerifiedAt(Object emailVerifiedAt) {
		this.emailVerifiedAt = emailVerifiedAt;
	}

	public void setBusinessCardFrontImg(String businessCardFrontImg) {
		this.businessCardFrontImg = businessCardFrontImg;
	}

	public void setModules(Object modules) {
		this.modules = modules;
	}

	public void setBusinessIndoorImg(String businessIndoorImg) {
		this.businessIndoorImg = businessIndoorImg;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setParentId(Object parentId) {
		this.parentId = parentId;
	}

	public void setLateCords(String lateCords) {
		this.lateCords = lateCords;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setVerificationCode(Object verificationCode) {
		this.verificationCode = verificationCode;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public int getNew_orders() {
		return new_orders;
	}

	public void setNew_orders(int new_orders) {
		this.new_orders = new_orders;
	}
}
