/*
 * Holds one top-level variant from the g_variants array of GenericProduct_Model and owns the
 * g_subvariants list of GSubvariantsItem beneath it. Gson fills every field by reflection from its
 * SerializedName key, and the getters just hand those values back.
 */
package com.QuareTo.model.GenericProduct;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GVariantsItem{

	@SerializedName("actual_price")
	private String actualPrice;

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("g_subvariants")
	private List<GSubvariantsItem> gSubvariants;

	@SerializedName("height")
	private Object height;

	@SerializedName("id")
	private int id;

	@SerializedName("length")
	private Object length;

	@SerializedName("low_qty_alert")
	private String lowQtyAlert;

	@SerializedName("max_price")
	private String maxPrice;

	@SerializedName("min_price")
	private String minPrice;

	@SerializedName("moq")
	private String moq;

	@SerializedName("no_of_items")
	private String noOfItems;

	@SerializedName("packaging")
	private Object packaging;

	/**
	 * product_id is an int, so a missing or null key reads as 0 and cannot be told apart from a
	 * real id of 0.
	 */
	@SerializedName("product_id")
	private int productId;

	@SerializedName("reserved_qty")
	private String reservedQty;

	@SerializedName("sku")
	private Object sku;

	@SerializedName("status")
	private String status;

	/**
	 * Quantity fields are JSON text and must be parsed before comparing; compared as strings, "10"
	 * sorts before "9".
	 */
	@SerializedName("total_qty")
	private String totalQty;

	@SerializedName("unit")
	private String unit;

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("value")
	private String value;

	@SerializedName("weight")
	private Object weight;

	@SerializedName("width")
	private Object width;

	public String getActualPrice(){
		return actualPrice;
	}

	public String getTotalQty(){
		return totalQty;
	}

	public Object getLength(){
		return length;
	}

	public Object getWeight(){
		return weight;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public Object getPackaging(){
		return packaging;
	}

	public String getNoOfItems(){
		return noOfItems;
	}

	public String getMoq(){
		return moq;
	}

	public String getUnit(){
		return unit;
	}

	public String getMaxPrice(){
		return maxPrice;
	}

	public String getMinPrice(){
		return minPrice;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	public int getProductId(){
		return productId;
	}

	public Object getWidth(){
		return width;
	}

	public String getLowQtyAlert(){
		return lowQtyAlert;
	}

	public int getId(){
		return id;
	}

	public Object getSku(){
		return sku;
	}

	public String getValue(){
		return value;
	}

	/**
	 * Null when the JSON has no g_subvariants key; otherwise it is the live list Gson built, not a
	 * copy.
	 */
	public List<GSubvariantsItem> getGSubvariants(){
		return gSubvariants;
	}

	public String getStatus(){
		return status;
	}

	public String getReservedQty(){
		return reservedQty;
	}

	public Object getHeight(){
		return height;
	}
}
