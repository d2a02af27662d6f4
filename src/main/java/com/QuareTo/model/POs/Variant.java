/*
 * Gson model for one variant value and its unit, keyed by an int id that stays 0 when absent.
 */
package com.QuareTo.model.POs;

import com.google.gson.annotations.SerializedName;

public class Variant{

	@SerializedName("unit")
	private String unit;

	@SerializedName("id")
	private int id;

	@SerializedName("value")
	private String value;

	public String getUnit() {
		return unit;
	}

	public int getId() {
		return id;
	}

	public String getValue() {
		return value;
	}
}
