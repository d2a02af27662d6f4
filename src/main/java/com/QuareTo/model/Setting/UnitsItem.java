package com.QuareTo.model.Setting;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one unit of a settings unit type (variant_unit_types[].units[]), e.g. "kg".
 */
public class UnitsItem {

	@SerializedName("id")
	private int id;

	@SerializedName("unit")
	private String unit;

	public int getId(){
		return id;
	}

	public String getUnit(){
		return unit;
	}
}
