package com.QuareTo.model.Inventory;

import com.google.gson.annotations.SerializedName;

/**
 * The product nested in an inventory transaction line; only its name is read.
 */
public class Product{

	@SerializedName("name")
	private String name;

	public String getName(){
		return name;
	}
}
