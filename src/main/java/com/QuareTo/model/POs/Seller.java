/*
 * Holds one seller account record as Gson fills it from JSON, each private field bound to the JSON
 * key named in its @SerializedName annotation. The class declares no setters and no constructor,
 * so Gson sets the fields by reflection and other code can only read them through the getters.
 * Keys absent from the JSON leave String and Object fields null and id at 0.
 */
package com.QuareTo.model.POs;

import com.google.gson.annotations.SerializedName;

public class Seller{

	@SerializedName("featured")
	private String featured;

	/**
	 * Declared as Object, so Gson stores whatever JSON value arrives here: a String, a Double for
	 * any number, a map for an object, a list for an array, or null. Callers must check the
	 * runtime type before casting; the other Object fields below behave the same way.
	 */
	@SerializedName("img")
	private Object img;

	@SerializedName("city")
	private String city;

	@SerializedName("session")
	private String session;

	@SerializedName("phone2")
	private String phone2;

	@SerializedName("phone3")
	private String phone3;

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("user_type")
	private String userType;

	@SerializedName("business_outdoor_img")
	private Object businessOutdoorImg;

	@SerializedName("updated_at")
	private String updatedAt;

	/**
	 * The JSON key is spelled bussiness_name; changing the annotation string to any other spelling
	 * would leave this field null after parsing.
	 */
	@SerializedName("bussiness_name")
	private String bussinessName;

	@SerializedName("daily_sales_notification")
	private String dailySalesNotification;

	/**
	 * Primitive int, so a missing or null id leaves 0 rather than null, and a fractional or
	 * non-numeric value makes Gson fail the whole parse.
	 */
	@SerializedName("id")
	private int id;

	@SerializedName("payment_info")
	private Object paymentInfo;

	@SerializedName("long_cords")
	private Object longCords;

	@SerializedName("email")
	private String email;

	@SerializedName("address")
	private String address;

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

	@SerializedName("phone")
	private String phone;

	/**
	 * Unlike id, this is an Object, so a numeric parent id arrives as a Double: 5 in the JSON
	 * becomes 5.0 here.
	 */
	@SerializedName("parent_id")
	private Object parentId;

	@SerializedName("late_cords")
	private Object lateCords;

	@SerializedName("name")
	private String name;

	@SerializedName("staff_sub_type")
	private Object staffSubType;

	@SerializedName("verification_code")
	private Object verificationCode;

	@SerializedName("status")
	private String status;

	@SerializedName("firebase_token")
	private String firebase_token;

	public String getFeatured() {
		return featured;
	}

	public Object getImg() {
		return img;
	}

	public String getCity() {
		return city;
	}

	public String getSession() {
		return session;
	}

	public String getPhone2() {
		return phone2;
	}

	public String getPhone3() {
		return phone3;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public String getUserType() {
		return userType;
	}

	public Object getBusinessOutdoorImg() {
		return businessOutdoorImg;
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

	public int getId() {
		return id;
	}

	public Object getPaymentInfo() {
		return paymentInfo;
	}

	public Object getLongCords() {
		return longCords;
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

	public Object getBusinessCardFrontImg() {
		return businessCardFrontImg;
	}

	public String getCnic() {
		return cnic;
	}

	public Object getSellerSubType() {
		return sellerSubType;
	}

	public Object getBusinessIndoorImg() {
		return businessIndoorImg;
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

	public Object getStaffSubType() {
		return staffSubType;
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
}
