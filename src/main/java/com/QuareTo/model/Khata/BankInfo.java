package com.QuareTo.model.Khata;

import com.google.gson.annotations.SerializedName;

/**
 * The bank (or mobile-money provider) of a user's account, as nested under "bank_info".
 */
public class BankInfo{

	/**
	 * The settings bank id, compared as text with the ids in the settings bank list.
	 */
	@SerializedName("id")
	private int id;

	@SerializedName("name")
	private String name;

	/**
	 * The bank's account sub-head code, sent back as sub_head_code with payments.
	 */
	@SerializedName("code")
	private String code;

	public int getId(){
		return id;
	}

	public String getName(){
		return name;
	}

	public String getCode(){
		return code;
	}
}
