package com.QuareTo.model.POs;

import com.google.gson.annotations.SerializedName;

/**
 * The product nested in a POs stock line (Inventory, StockOut); nothing reads it, so it only keeps
 * the inferred keys for Gson.
 */
public class Product {

	@SerializedName("id")
	private int id;

	@SerializedName("name")
	private String name;
}
