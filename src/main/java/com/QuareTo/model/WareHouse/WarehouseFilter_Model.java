package com.QuareTo.model.WareHouse;

import com.QuareTo.model.MainUser.ProductsItem;
import com.google.gson.annotations.SerializedName;

/**
 * One product held in a warehouse with its stock there (entries of "warehouse_stocks").
 */
public class WarehouseFilter_Model{

	/**
	 * Text holding a whole number; callers parse it with Integer.parseInt.
	 */
	@SerializedName("stock")
	private String stock;

	@SerializedName("product")
	private ProductsItem product;

	public String getStock(){
		return stock;
	}

	public ProductsItem getProduct(){
		return product;
	}
}
