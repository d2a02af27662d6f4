package com.QuareTo.model.POs;

import com.google.gson.annotations.SerializedName;

/**
 * The warehouse nested in a POs stock line (Inventory, StockOut); nothing reads it, so it only
 * keeps the inferred keys for Gson.
 */
public class Warehouse {

	@SerializedName("id")
	private int id;

	@SerializedName("name")
	private String name;
}
