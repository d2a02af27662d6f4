/*
 * Holds one user record that Gson decodes from JSON, with each @SerializedName key tying a
 * snake_case JSON key to a private field. Gson writes those fields directly by reflection, so the
 * getters and setters serve app code rather than parsing, and each setter only replaces its field
 * with no checks. Keys absent from the JSON leave String and Object fields null and id at 0.
 * Fields typed Object take whatever JSON shape arrives: Gson yields a String, Double, Boolean,
 * list, map or null.
 */
package com.QuareTo.model.MainUser;

import com.google.gson.annotations.SerializedName;

/**
 * Declares no constructor, so both Gson and callers start from the implicit no-arg one, with every
 * field at its default until filled.
 */
public class User {

	@SerializedName("address")
	private String address;

	@SerializedName("business_card_front_img")
	private String businessCardFrontImg;

	@SerializedName("business_indoor_img")
	private String businessIndoorImg;

	@SerializedName("business_outdoor_img")
	private String businessOutdoorImg;

	/**
	 * The annotation value must match the JSON key character for character, so bussiness_name
	 * keeps this spelling; changing it on one side only would leave the field null after parsing.
	 */
	@SerializedName("bussiness_name")
	private String bussinessName;

	@SerializedName("city")
	private String city;

	@SerializedName("cnic")
	private String cnic;

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("daily_sales_notification")
	private String dailySalesNotification;

	@SerializedName("email")
	private String email;

	/**
	 * Typed Object, so a timestamp string arrives as a String and a JSON null as null; callers
	 * must check the runtime type before casting.
	 */
	@SerializedName("email_verified_at")
	private Object emailVerifiedAt;

	@SerializedName("featured")
	private String featured;

	/**
	 * Unlike the other fields, this name keeps its underscore, and its accessors getFirebase_token
	 * and setFirebase_token follow that spelling.
	 */
	@SerializedName("firebase_token")
	private String firebase_token;

	/**
	 * A primitive int, so a missing id key leaves 0 rather than null, and an id of 0 cannot be
	 * told apart from an absent one.
	 */
	@SerializedName("id")
	private int id;

	@SerializedName("img")
	private String img;

	/**
	 * Typed Object, so a JSON number such as 24.86 comes back as the Double 24.86, while a quoted
	 * "24.86" comes back as a String; code reading it must handle both.
	 */
	@SerializedName("late_cords")
	private Object lateCords;

	@SerializedName("long_cords")
	private Object longCords;

	@SerializedName("name")
	private String name;

	/**
	 * A numeric JSON value here becomes a Double, so a parent id of 5 reads back as 5.0 and needs
	 * converting before it is compared with an int id.
	 */
	@SerializedName("parent_id")
	private Object parentId;

	@SerializedName("payment_info")
	private Object paymentInfo;

	@SerializedName("phone")
	private String phone;

	@SerializedName("phone2")
	private String phone2;

	@SerializedName("phone3")
	private String phone3;

	@SerializedName("seller_sub_type")
	private Object sellerSubType;

	@SerializedName("session")
	private String session;

	@SerializedName("staff_sub_type")
	private Object staffSubType;

	@SerializedName("status")
	private String status;

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("user_type")
	private String userType;

	@SerializedName("verification_code")
	private Object verificationCode;

	public void setFeatured(String featured){
		this.featured = featured;
	}

	public String getFeatured(){
		return featured;
	}

	public void setImg(String img){
		this.img = img;
	}

	public String getImg(){
		return img;
	}

	public void setCity(String city){
		this.city = city;
	}

	public String getCity(){
		return city;
	}

	public void setSession(String session){
		this.session = session;
	}

	public String getSession(){
		return session;
	}

	public void setPhone2(String phone2){
		this.phone2 = phone2;
	}

	public String getPhone2(){
		return phone2;
	}

	public void setPhone3(String phone3){
		this.phone3 = phone3;
	}

	public String getPhone3(){
		return phone3;
	}

	public void setCreatedAt(String createdAt){
		this.createdAt = createdAt;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public void setUserType(String userType){
		this.userType = userType;
	}

	public String getUserType(){
		return userType;
	}

	public void setBusinessOutdoorImg(String businessOutdoorImg){
		this.businessOutdoorImg = businessOutdoorImg;
	}

	public String getBusinessOutdoorImg(){
		return businessOutdoorImg;
	}

	public void setUpdatedAt(String updatedAt){
		this.updatedAt = updatedAt;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	public void setBussinessName(String bussinessName){
		this.bussinessName = bussinessName;
	}

	public String getBussinessName(){
		return bussinessName;
	}

	public void setDailySalesNotification(String dailySalesNotification){
		this.dailySalesNotification = dailySalesNotification;
	}

	public String getDailySalesNotification(){
		return dailySalesNotification;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setPaymentInfo(Object paymentInfo){
		this.paymentInfo = paymentInfo;
	}

	public Object getPaymentInfo(){
		return paymentInfo;
	}

	public void setLongCords(Object longCords){
		this.longCords = longCords;
	}

	public Object getLongCords(){
		return longCords;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public String getEmail(){
		return email;
	}

	public void setAddress(String address){
		this.address = address;
	}

	public String getAddress(){
		return address;
	}

	public void setEmailVerifiedAt(Object emailVerifiedAt){
		this.emailVerifiedAt = emailVerifiedAt;
	}

	public Object getEmailVerifiedAt(){
		return emailVerifiedAt;
	}

	public void setBusinessCardFrontImg(String businessCardFrontImg){
		this.businessCardFrontImg = businessCardFrontImg;
	}

	public String getBusinessCardFrontImg(){
		return businessCardFrontImg;
	}

	public void setCnic(String cnic){
		this.cnic = cnic;
	}

	public String getCnic(){
		return cnic;
	}

	public void setSellerSubType(Object sellerSubType){
		this.sellerSubType = sellerSubType;
	}

	public Object getSellerSubType(){
		return sellerSubType;
	}

	public void setBusinessIndoorImg(String businessIndoorImg){
		this.businessIndoorImg = businessIndoorImg;
	}

	public String getBusinessIndoorImg(){
		return businessIndoorImg;
	}

	public void setPhone(String phone){
		this.phone = phone;
	}

	public String getPhone(){
		return phone;
	}

	public void setParentId(Object parentId){
		this.parentId = parentId;
	}

	public Object getParentId(){
		return parentId;
	}

	public void setLateCords(Object lateCords){
		this.lateCords = lateCords;
	}

	public Object getLateCords(){
		return lateCords;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setStaffSubType(Object staffSubType){
		this.staffSubType = staffSubType;
	}

	public Object getStaffSubType(){
		return staffSubType;
	}

	public void setVerificationCode(Object verificationCode){
		this.verificationCode = verificationCode;
	}

	public Object getVerificationCode(){
		return verificationCode;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	public void setFirebase_token(String firebase_token) {
		this.firebase_token = firebase_token;
	}

	public String getFirebase_token() {
		return firebase_token;
	}
}
