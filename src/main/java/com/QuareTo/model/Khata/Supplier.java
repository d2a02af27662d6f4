package com.QuareTo.model.Khata;

import com.google.gson.annotations.SerializedName;

/**
 * The supplier nested in a ledger or statement record; only its name is read.
 */
public class Supplier{

	@SerializedName("name")
	private String name;

	public String getName(){
		return name;
	}
}
