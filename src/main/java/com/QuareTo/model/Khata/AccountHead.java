package com.QuareTo.model.Khata;

import com.google.gson.annotations.SerializedName;

/**
 * The account head nested in a voucher line; only its name is read.
 */
public class AccountHead{

	@SerializedName("name")
	private String name;

	public String getName(){
		return name;
	}
}
