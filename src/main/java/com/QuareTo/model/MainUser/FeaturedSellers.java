/*
 * Holds one seller record decoded by Gson. Each private field is bound to the JSON key named in
 * its @SerializedName. There are no setters or constructor, so the fields are filled only by
 * reflection, as Gson does. Callers read the values back through plain getters, which return
 * exactly what was decoded. A key missing from the JSON therefore reads as null, or as 0 for the
 * int id.
 */
package com.QuareTo.model.MainUser;

import com.google.gson.annotations.SerializedName;

public class FeaturedSellers {

	@SerializedName("featured")
	private String featured;

	@SerializedName("city")
	private String city;

	@SerializedName("img")
	private String img;

	@SerializedName("user_type")
	private String userType;

	@SerializedName("business_outdoor_img")
	private String businessOutdoorImg;

	/**
	 * Typed Object so any JSON value fits. With Gson's default settings a number such as 150
	 * arrives as the Double 150.0, a string stays a String, and an absent or null key gives null.
	 */
	@SerializedName("balance")
	private Object balance;

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("bussiness_name")
	private String bussinessName;

	@SerializedName("daily_sales_notification")
	private String dailySalesNotification;

	/**
	 * Because this is a primitive, a missing or null "id" leaves 0, while a quoted numeric string
	 * such as "7" is parsed to 7.
	 */
	@SerializedName("id")
	private int id;

	@SerializedName("payment_info")
	private Object paymentInfo;

	@SerializedName("business_card_back_img")
	private String businessCardBackImg;

	/**
	 * Kept as the raw JSON string; nothing in this class converts it to a number.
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

	@SerializedName("business_indoor_img")
	private String businessIndoorImg;

	@SerializedName("phone")
	private String phone;

	@SerializedName("late_cords")
	private String lateCords;

	@SerializedName("name")
	private String name;

	/**
	 * Also typed Object, so callers must check its runtime type before using it.
	 */
	@SerializedName("verification_code")
	private Object verificationCode;
    @SerializedName("status")
    private String status;

    @SerializedName("created_at")
	private String createdAt;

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

	public String getAddress() {
		return address;
	}

	public Object getEmailVerifiedAt(){
		return emailVerifiedAt;
	}

	public String getBusinessCardFrontImg(){
		return businessCardFrontImg;
	}

	public String getBusinessIndoorImg(){
		return businessIndoorImg;
	}

	public String getPhone(){
		return phone;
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
}
