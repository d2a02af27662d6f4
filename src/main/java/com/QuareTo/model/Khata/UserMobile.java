/*
 * Read-only record parsed by Gson from the user_mobile key of a statement record. With no setter
 * or constructor, the getters are the only access. An absent key leaves 0 for the int ids and null
 * for the strings.
 */
package com.QuareTo.model.Khata;

import com.google.gson.annotations.SerializedName;

public class UserMobile{

	@SerializedName("account_number")
	private String accountNumber;

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("mobile_name")
	private String mobileName;

	@SerializedName("account_sub_head_id")
	private int accountSubHeadId;

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("id")
	private int id;

	@SerializedName("title")
	private String title;

	@SerializedName("seller_id")
	private int sellerId;

	public String getAccountNumber(){
		return accountNumber;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	public String getMobileName(){
		return mobileName;
	}

	public int getAccountSubHeadId(){
		return accountSubHeadId;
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

	public int getSellerId(){
		return sellerId;
	}
}
