/*
 * Holds one middle-level entry of a product's variant tree as Gson parses it. It carries its own
 * quantities, prices and dimensions, the id of the variant above it, and the list of
 * sub-sub-variant records beneath it. There are no setters, so every value comes from the parsed
 * JSON.
 */
package com.QuareTo.model.Inventory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubVariantsItem{

	@SerializedName("reserved_qty")
	private String reservedQty;

	@SerializedName("id")
	private int id;

	/**
	 * Packaging, color and sku are Object here, while the same keys are String one level down.
	 * Gson may therefore return a String, a Double, a map or null, and callers must check the type
	 * before casting.
	 */
	@SerializedName("packaging")
	private Object packaging;

	@SerializedName("no_of_items")
	private String noOfItems;

	@SerializedName("moq")
	private String moq;

	@SerializedName("custom_value")
	private String customValue;

	@SerializedName("min_price")
	private String minPrice;

	@SerializedName("status")
	private String status;

	@SerializedName("weight")
	private Object weight;

	@SerializedName("color")
	private Object color;

	@SerializedName("length")
	private Object length;

	/**
	 * Null when the key is absent and empty when the JSON array is empty, so callers should check
	 * for null before iterating.
	 */
	@SerializedName("sub_sub_variants")
	private List<SubSubVariantsItem> subSubVariants;

	@SerializedName("sku")
	private Object sku;

	@SerializedName("variant_id")
	private int variantId;

	@SerializedName("max_price")
	private String maxPrice;

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("total_qty")
	private String totalQty;

	@SerializedName("custom_unit")
	private String customUnit;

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
	 * Primitive counters read 0 when the key is missing or null, so a real 0 cannot be told apart
	 * from an absent value.
	 */
	@SerializedName("stock_out")
	private int stock_out;

	@SerializedName("stock_in")
	private int stock_in;

	@SerializedName("initial")
	private int initial;

	/**
	 * Mapped from the JSON key final, which cannot be used as a Java field name.
	 */
	@SerializedName("final")
	private int final_total;

	public List<SubSubVariantsItem> getSubSubVariants(){
		return subSubVariants;
	}

	public Object getColor(){
		return color;
	}

	public String getActualPrice(){
		return actualPrice;
	}

	public String getTotalQty(){
		return totalQty;
	}

	public String getCustomValue(){
		return customValue;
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

	public int getVariantId(){
		return variantId;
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

	public Object getSku(){
		return sku;
	}

	public String getStatus(){
		return status;
	}

	public String getCustomUnit(){
		return customUnit;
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
