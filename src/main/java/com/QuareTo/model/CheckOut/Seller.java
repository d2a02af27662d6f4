/*
 * Maps a JSON object onto private fields through Gson, using the key in each SerializedName
 * annotation rather than the field name. Keys that are not present leave references null and id at
 * 0. Fields typed Object hold whatever Gson builds for that key at run time. The accessors are
 * plain one-field reads and writes with no validation, and they mirror Buyer key for key.
 */
package com.QuareTo.model.CheckOut;

import com.google.gson.annotations.SerializedName;

public class Seller{

	@SerializedName("city")
	private String city;

	/**
	 * Declared Object, so the value's class depends on the payload: a Double for a number, a
	 * String for text, a LinkedTreeMap for an object, or null. Check with instanceof before
	 * casting.
	 */
	@SerializedName("late_cords")
	private Object lateCords;

	@SerializedName("phone")
	private String phone;

	@SerializedName("session")
	private String session;

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("user_type")
	private String userType;

	@SerializedName("phone2")
	private String phone2;

	/**
	 * The same as every Object-typed field here: the runtime class follows the JSON, so a caller
	 * cannot assume a String.
	 */
	@SerializedName("business_outdoor_img")
	private Object businessOutdoorImg;

	@SerializedName("phone3")
	private String phone3;

	@SerializedName("long_cords")
	private Object longCords;

	@SerializedName("updated_at")
	private String updatedAt;

	/**
	 * The key is matched exactly as written; changing this string without the payload changing
	 * leaves the field null.
	 */
	@SerializedName("bussiness_name")
	private String bussinessName;

	/**
	 * A JSON number or boolean here is turned into its text form, so true is stored as "true".
	 */
	@SerializedName("daily_sales_notification")
	private String dailySalesNotification;

	/**
	 * A missing or null id stays 0, the int default. A fractional number such as 2.5 makes Gson
	 * throw a JsonSyntaxException instead of truncating it.
	 */
	@SerializedName("id")
	private int id;

	/**
	 * May hold a nested map when the payload sends an object, so callers must test its type before
	 * reading it as text.
	 */
	@SerializedName("payment_info")
	private Object paymentInfo;

	@SerializedName("email")
	private String email;

	@SerializedName("address")
	private String address;

	@SerializedName("parent_id")
	private Object parentId;

	@SerializedName("email_verified_at")
	private Object emailVerifiedAt;

	@SerializedName("business_card_front_img")
	private Object businessCardFrontImg;

	@SerializedName("cnic")
	private String cnic;

	@SerializedName("seller_sub_type")
	private Object sellerSubType;

	@SerializedName("business_indoor_img")
	private Object businessIndoorImg;

	/**
	 * Object-typed, so numeric codes arrive as Double; for example 1234 reads back as 1234.0 if
	 * converted with toString.
	 */
	@SerializedName("verification_code")
	private Object verificationCode;


	@SerializedName("name")
	private String name;

	@SerializedName("staff_sub_type")
	private Object staffSubType;

	@SerializedName("img")
	private Object img;

	/**
	 * Null when the key is absent, so string comparisons should start from a literal, as in
	 * "1".equals(getStatus()).
	 */
	@SerializedName("status")
	private String status;

	@SerializedName("featured")
	private String featured;

	/**
	 * Each setter stores its argument as given, including null, and does not touch any other
	 * field.
	 */
	public void setFeatured(String featured){
		this.featured = featured;
	}

	public String getFeatured(){
		return featured;
	}

	public void setImg(Object img){
		this.img = img;
	}

	public Object getImg(){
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

	public void setBusinessOutdoorImg(Object businessOutdoorImg){
		this.businessOutdoorImg = businessOutdoorImg;
	}

	public Object getBusinessOutdoorImg(){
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

	public void setBusinessCardFrontImg(Object businessCardFrontImg){
		this.businessCardFrontImg = businessCardFrontImg;
	}

	public Object getBusinessCardFrontImg(){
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

	/**
	 * Returns whatever Gson built for seller_sub_type, possibly null; inspect its class before
	 * use.
	 */
	public Object getSellerSubType(){
		return sellerSubType;
	}

	public void setBusinessIndoorImg(Object businessIndoorImg){
		this.businessIndoorImg = businessIndoorImg;
	}

	public Object getBusinessIndoorImg(){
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
}
