/*
 * Holds a name and phone read by Gson; with no setters, Gson's reflection is the only thing that
 * fills these fields.
 */
package com.QuareTo.model.BankMobileAccount;

import com.google.gson.annotations.SerializedName;

public class AccountsDataItem{

	@SerializedName("phone")
	private String phone;

	@SerializedName("name")
	private String name;


	public String getPhone(){
		return phone;
	}

	public String getName(){
		return name;
	}
}
