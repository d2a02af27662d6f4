/*
 * Holds one party record read from JSON by Gson, which fills each private field by reflection from
 * the key named in its SerializedName annotation. The Java field names can change freely, but the
 * annotation strings must match the payload keys exactly. A key absent from the payload leaves its
 * field at the Java default: null for references and 0 for id. Every accessor only stores or
 * returns one field with no checks or conversion. The keys and accessors match those of Seller one
 * for one.
 */
package com.QuareTo.model.CheckOut;

import com.google.gson.annotations.SerializedName;

public class Buyer{

	@SerializedName("city")
	private String city;

	/**
	 * Typed Object, so Gson keeps whatever JSON shape arrives: a number becomes a Double, a string
	 * a String, an object a LinkedTreeMap, an array an ArrayList, and null stays null. Callers
	 * must check the runtime type before casting.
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
	 * The same runtime-type rule as lateCords applies to this and the other Object-typed image
	 * fields, so a caller cannot assume a String here.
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
	 * Gson matches this key character for character, so editing the annotation string breaks the
	 * mapping even if the Java name stays the same.
	 */
	@SerializedName("bussiness_name")
	private String bussinessName;

	/**
	 * Kept as a String, so a value sent as a JSON number or boolean is stored as its text, for
	 * example 1 becomes "1".
	 */
	@SerializedName("daily_sales_notification")
	private String dailySalesNotification;

	/**
	 * A primitive int, so a missing or null id leaves 0 and cannot be told apart from a real 0. A
	 * non-integer number such as 3.5 makes Gson fail with a JsonSyntaxException.
	 */
	@SerializedName("id")
	private int id;

	/**
	 * Object-typed like the coordinates, so this may arrive as a nested map rather than text.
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

	@SerializedName("verification_code")
	private Object verificationCode;


	@SerializedName("name")
	private String name;

	@SerializedName("staff_sub_type")
	private Object staffSubType;

	@SerializedName("img")
	private Object img;

	/**
	 * status and featured are plain Strings; compare them with equals, and guard against null when
	 * the key was absent.
	 */
	@SerializedName("status")
	private String status;

	@SerializedName("featured")
	private String featured;

	/**
	 * Setters write the field with no checks, so null and empty strings are accepted and read back
	 * unchanged.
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

	/**
	 * Returns the raw Object that Gson produced; cast it only after an instanceof check.
	 */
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
