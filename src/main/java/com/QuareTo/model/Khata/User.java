package com.QuareTo.model.Khata;

import com.google.gson.annotations.SerializedName;

/**
 * The counterparty user nested in a voucher or statement record (name and phone).
 */
public class User{

	@SerializedName("name")
	private String name;

	@SerializedName("phone")
	private String phone;

	public String getName(){
		return name;
	}

	public String getPhone(){
		return phone;
	}
}
