package com.QuareTo.model.WareHouse;

import com.google.gson.annotations.SerializedName;

/**
 * One warehouse with the stock it holds of a variant level (entries of "item_stocks" and of a
 * variant's "warehouse_stock").
 */
public class StocksItems_Model{

	/**
	 * In "item_stocks" this is the warehouse id, posted back as warehouse_id.
	 */
	@SerializedName("id")
	private int id;

	@SerializedName("name")
	private String name;

	/**
	 * Text, null when the warehouse holds none of this variant.
	 */
	@SerializedName("stock")
	private String stock;

	@SerializedName("warehouse_id")
	private int warehouseId;

	@SerializedName("warehouse_name")
	private String warehouseName;

	public int getId(){
		return id;
	}

	public String getName(){
		return name;
	}

	public String getStock(){
		return stock;
	}

	public int getWarehouseId(){
		return warehouseId;
	}

	public String getWarehouseName(){
		return warehouseName;
	}
}
