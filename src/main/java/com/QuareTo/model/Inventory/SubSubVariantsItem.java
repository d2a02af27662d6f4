/*
 * Holds one record from the deepest level of a product's variant tree, filled by Gson through each
 * @SerializedName key. Gson builds it with the implicit no-argument constructor and sets the
 * fields reflectively. There are no setters, so values stay as parsed.
 */
package com.QuareTo.model.Inventory;

import com.google.gson.annotations.SerializedName;

public class SubSubVariantsItem{

	/**
	 * Quantities and prices like this one are kept as raw JSON text, so callers must parse them
	 * before doing arithmetic and must handle null when the key is missing.
	 */
	@SerializedName("reserved_qty")
	private String reservedQty;

	@SerializedName("id")
	private int id;

	@SerializedName("packaging")
	private String packaging;

	@SerializedName("no_of_items")
	private String noOfItems;

	@SerializedName("moq")
	private String moq;

	@SerializedName("min_price")
	private String minPrice;

	@SerializedName("status")
	private String status;

	/**
	 * Typed Object so Gson accepts any JSON shape: a number comes back as Double, text as String,
	 * an object as a map, and null stays null. Length, width and height behave the same way.
	 */
	@SerializedName("weight")
	private Object weight;

	@SerializedName("color")
	private String color;

	@SerializedName("length")
	private Object length;

	@SerializedName("sku")
	private String sku;

	@SerializedName("max_price")
	private String maxPrice;

	@SerializedName("sub_variant_id")
	private int subVariantId;

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("total_qty")
	private String totalQty;

	@SerializedName("actual_price")
	private String actualPrice;

	@SerializedName("width")
	private Object width;

	@SerializedName("low_qty_alert")
	private String lowQtyAlert;

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("height")
	private Object height;

	/**
	 * The four stock counters are primitive ints, so a missing or null key leaves them at 0, never
	 * null.
	 */
	@SerializedName("stock_out")
	private int stock_out;
	@SerializedName("stock_in")
	private int stock_in;

	@SerializedName("initial")
	private int initial;

	/**
	 * The JSON key final is a Java keyword, so it is bound to a differently named field through
	 * this annotation.
	 */
	@SerializedName("final")
	private int final_total;

	public String getColor(){
		return color;
	}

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

	public String getPackaging(){
		return packaging;
	}

	public String getNoOfItems(){
		return noOfItems;
	}

	public String getMoq(){
		return moq;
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

	public Object getWidth(){
		return width;
	}

	public String getLowQtyAlert(){
		return lowQtyAlert;
	}

	public int getId(){
		return id;
	}

	public String getSku(){
		return sku;
	}

	public int getSubVariantId(){
		return subVariantId;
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

	public int getStockOut() {
		return stock_out;
	}

	public int getStock_in() {
		return stock_in;
	}

	public int getInitial() {
		return initial;
	}

	public int getFinal_total() {
		return final_total;
	}
}
