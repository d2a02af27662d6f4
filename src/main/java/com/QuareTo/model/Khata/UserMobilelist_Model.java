/*
 * One entry of a user's mobile account list, parsed by Gson and read through getters only. Unlike
 * UserMobile, it keys the number as mobile_number rather than account_number, and it carries a
 * nested mobileInfo instead of a mobile_name string. The two classes therefore cannot read the
 * same JSON shape.
 */
package com.QuareTo.model.Khata;

import com.google.gson.annotations.SerializedName;

public class UserMobilelist_Model{

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("account_sub_head_id")
	private int accountSubHeadId;

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("id")
	private int id;

	@SerializedName("mobile_number")
	private String mobileNumber;

	@SerializedName("mobile_info")
	private MobileInfo mobileInfo;

	@SerializedName("title")
	private String title;

	@SerializedName("seller_id")
	private int sellerId;

	public String getUpdatedAt(){
		return updatedAt;
	}

	public int getAccountSubHeadId(){
		return accountSubHeadId;
	}

	public MobileInfo getMobileInfo() {
		return mobileInfo;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public int getId(){
		return id;
	}

	public String getTitle(){
		return title;
	}

	public String getMobileNumber(){
		return mobileNumber;
	}

	public int getSellerId(){
		return sellerId;
	}
}
