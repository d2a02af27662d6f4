package com.QuareTo.model.Setting;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one seller business type of the settings reply (seller_sub_types[]).
 */
public class SellerSubTypesItem {

	@SerializedName("id")
	private int id;

	@SerializedName("name")
	private String name;

	public int getId(){
		return id;
	}

	public String getName(){
		return name;
	}
}
