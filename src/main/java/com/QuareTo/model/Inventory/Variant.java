/*
 * A Gson-parsed id with a text value and unit; missing keys leave null or 0.
 */
package com.QuareTo.model.Inventory;

import com.google.gson.annotations.SerializedName;

public class Variant{

	@SerializedName("unit")
	private String unit;

	@SerializedName("id")
	private int id;

	@SerializedName("value")
	private String value;

	public String getUnit(){
		return unit;
	}

	public int getId(){
		return id;
	}

	public String getValue(){
		return value;
	}
}
