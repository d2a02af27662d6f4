package com.QuareTo.model.Setting;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one bank (banks[]) or mobile-money provider (mobile_money[]) of the settings
 * reply. Its id is what a payment account's bank_info.id refers to.
 */
public class BanksAccounts_Model {

	@SerializedName("id")
	private int id;

	@SerializedName("name")
	private String name;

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
