/*
 * Holds the top level of a product's variant tree as Gson parses it: the owning product id, the
 * variant's value and unit, its stock, price and size fields, and its sub-variants. The three
 * levels share the same quantity, price and stock keys, so text amounts and zero-default counters
 * work the same way at each level.
 */
package com.QuareTo.model.Inventory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VariantItem{

	@SerializedName("reserved_qty")
	private String reservedQty;

	@SerializedName("id")
	private int id;

	@SerializedName("packaging")
	private Object packaging;

	@SerializedName("no_of_items")
	private String noOfItems;

	@SerializedName("moq")
	private String moq;

	@SerializedName("min_price")
	private String minPrice;

	@SerializedName("status")
	private String status;

	@SerializedName("weight")
	private Object weight;

	@SerializedName("length")
	private Object length;

	@SerializedName("unit")
	private String unit;

	/**
	 * Each element is a SubVariantsItem holding its own sub_sub_variants list, which gives a
	 * three-level tree rooted here. The list is null when the key is missing.
	 */
	@SerializedName("sub_variants")
	private List<SubVariantsItem> subVariants;

	@SerializedName("sku")
	private Object sku;

	@SerializedName("max_price")
	private String maxPrice;

	@SerializedName("created_at")
	private String createdAt;

	/**
	 * A primitive int, so a missing key reads as 0 rather than null.
	 */
	@SerializedName("product_id")
	private int productId;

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

	@SerializedName("value")
	private String value;

	@SerializedName("height")
	private Object height;

	@SerializedName("stock_out")
	private int stock_out;

	@SerializedName("stock_in")
	private int stock_in;

	@SerializedName("initial")
	private int initial;

	/**
	 * The JSON key final is a Java keyword, so it is bound to final_total through this annotation.
	 */
	@SerializedName("final")
	private int final_total;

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

	public List<SubVariantsItem> getSubVariants(){
		return subVariants;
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

	public String getStatus(){
		return status;
	}

	public String getReservedQty(){
		return reservedQty;
	}

	public Object getHeight(){
		return height;
	}

	public int getStock_in() {
		return stock_in;
	}

	public int getStock_out() {
		return stock_out;
	}

	public int getInitial() {
		return initial;
	}

	public int getFinal_total() {
		return final_total;
	}
}
