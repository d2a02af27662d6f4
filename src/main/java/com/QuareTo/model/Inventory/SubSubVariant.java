package com.QuareTo.model.Inventory;

import com.google.gson.annotations.SerializedName;

/**
 * The sub-sub-variant nested in an inventory transaction line; only its color is read.
 */
public class SubSubVariant{

	@SerializedName("color")
	private String color;

	public String getColor(){
		return color;
	}
}
