/*
 * Holds one record from the g_subsubvariants array that Gson reads into GSubvariantsItem, which
 * itself sits under GVariantsItem and GenericProduct_Model, so one parse builds the whole product
 * tree. Gson fills each field by reflection from the JSON key in its SerializedName annotation,
 * not from the Java name. The class has no setters or constructor, so values do not change after
 * parsing.
 */
package com.QuareTo.model.GenericProduct;

import com.google.gson.annotations.SerializedName;

public class GSubsubvariantsItem{

	/**
	 * Prices and quantities stay as JSON text, so callers must parse them before doing arithmetic,
	 * and a JSON number here is stored as its digit string.
	 */
	@SerializedName("actual_price")
	private String actualPrice;

	@SerializedName("color")
	private String color;

	@SerializedName("created_at")
	private String createdAt;

	/**
	 * Object fields take whatever shape arrives: null stays null, a number becomes a Double and a
	 * string stays a String.
	 */
	@SerializedName("height")
	private Object height;

	/**
	 * A missing or null id leaves this int at 0.
	 */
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

	@SerializedName("reserved_qty")
	private String reservedQty;

	@SerializedName("sku")
	private Object sku;

	@SerializedName("status")
	private String status;

	@SerializedName("sub_variant_id")
	private int subVariantId;

	@SerializedName("total_qty")
	private String totalQty;

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("weight")
	private Object weight;

	@SerializedName("width")
	private Object width;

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

	public Object getPackaging(){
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

	public Object getSku(){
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
}
