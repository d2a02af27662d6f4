package com.QuareTo.model.Khata;

import com.google.gson.annotations.SerializedName;

/**
 * The account sub-head nested in a voucher line or an expense entry; only its name is read.
 */
public class AccountSubHead{

	@SerializedName("name")
	private String name;

	public String getName(){
		return name;
	}
}
