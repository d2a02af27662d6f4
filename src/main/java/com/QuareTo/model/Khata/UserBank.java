/*
 * Read-only record parsed from a statement record's user_bank key. Gson fills the private fields,
 * and only the getters expose them, since there is no setter or constructor.
 */
package com.QuareTo.model.Khata;

import com.google.gson.annotations.SerializedName;

public class UserBank{

	@SerializedName("account_number")
	private String accountNumber;

	@SerializedName("bank_name")
	private String bankName;

	@SerializedName("id")
	private int id;

	@SerializedName("title")
	private String title;

	@SerializedName("branch")
	private String branch;

	public String getAccountNumber(){
		return accountNumber;
	}

	public String getBankName(){
		return bankName;
	}

	public int getId(){
		return id;
	}

	public String getTitle(){
		return title;
	}

	public String getBranch(){
		return branch;
	}




}
