/*
 * Holds a user record parsed by Gson, with each field bound to its snake_case JSON key through
 * @SerializedName. Gson fills the private fields reflectively, and the class has only getters, so
 * an instance cannot be changed after parsing. Fields typed Object take whatever JSON value
 * arrives: null for JSON null, a String for text, a Double for a number and a map for a nested
 * object. Callers must check the runtime type before casting any of them.
 */
package com.QuareTo.model.POs;

import com.google.gson.annotations.SerializedName;

public class Buyer{

	@SerializedName("address")
	private String address;

	@SerializedName("business_card_front_img")
	private Object businessCardFrontImg;

	@SerializedName("business_indoor_img")
	private Object businessIndoorImg;

	@SerializedName("business_outdoor_img")
	private Object businessOutdoorImg;

	/**
	 * The JSON key is spelled bussiness_name, and the field and getter keep that spelling; Gson
	 * matches the annotation string exactly, so changing it would leave the field null.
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

	@SerializedName("email_verified_at")
	private Object emailVerifiedAt;

	@SerializedName("featured")
	private String featured;

	/**
	 * A primitive int, so it stays 0 rather than null when the key is absent.
	 */
	@SerializedName("id")
	private int id;

	@SerializedName("img")
	private Object img;

	/**
	 * late_cords and long_cords are typed Object, so a numeric value arrives as a Double and a
	 * quoted one as a String.
	 */
	@SerializedName("late_cords")
	private Object lateCords;

	@SerializedName("long_cords")
	private Object longCords;

	@SerializedName("name")
	private String name;

	@SerializedName("parent_id")
	private Object parentId;

	@SerializedName("payment_info")
	private Object paymentInfo;

	@SerializedName("phone")
	private String phone;

	/**
	 * phone2 and phone3 are separate keys from phone and read null when the JSON omits them.
	 */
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
	/**
	 * Only the annotation decides the JSON key. The underscore name matches getFirebase_token, so
	 * renaming the field means renaming that getter too.
	 */
	@SerializedName("firebase_token")
	private String firebase_token;


	public String getFeatured(){
		return featured;
	}

	public Object getImg(){
		return img;
	}

	public String getCity(){
		return city;
	}

	public String getSession(){
		return session;
	}

	public String getPhone2(){
		return phone2;
	}

	public String getPhone3(){
		return phone3;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public String getUserType(){
		return userType;
	}

	public Object getBusinessOutdoorImg(){
		return businessOutdoorImg;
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

	public Object getLongCords(){
		return longCords;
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

	public Object getBusinessCardFrontImg(){
		return businessCardFrontImg;
	}

	public String getCnic(){
		return cnic;
	}

	public Object getSellerSubType(){
		return sellerSubType;
	}

	public Object getBusinessIndoorImg(){
		return businessIndoorImg;
	}

	public String getPhone(){
		return phone;
	}

	public Object getParentId(){
		return parentId;
	}

	public Object getLateCords(){
		return lateCords;
	}

	public String getName(){
		return name;
	}

	public Object getStaffSubType(){
		return staffSubType;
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
}
