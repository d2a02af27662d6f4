/*
 * Holds one record from the g_subvariants array of a GVariantsItem and carries its own
 * g_subsubvariants list of GSubsubvariantsItem. It is the middle of the three variant levels that
 * Gson builds from the product JSON. Fields are filled by reflection using each SerializedName
 * key, and the class exposes only getters.
 */
package com.QuareTo.model.GenericProduct;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GSubvariantsItem{

	@SerializedName("actual_price")
	private String actualPrice;

	/**
	 * Unlike in GSubsubvariantsItem, color is typed Object here, so a caller receives a Double, a
	 * String, a map or null depending on the JSON and must check the type before casting.
	 */
	@SerializedName("color")
	private Object color;

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("custom_unit")
	private String customUnit;

	@SerializedName("custom_value")
	private String customValue;

	/**
	 * Stays null when the key is absent, while an empty JSON array gives an empty list, so callers
	 * need to handle both cases.
	 */
	@SerializedName("g_subsubvariants")
	private List<GSubsubvariantsItem> gSubsubvariants;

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

	@SerializedName("reserved_qty")
	private String reservedQty;

	@SerializedName("sku")
	private Object sku;

	@SerializedName("status")
	private String status;

	@SerializedName("total_qty")
	private String totalQty;

	@SerializedName("updated_at")
	private String updatedAt;

	/**
	 * Reads as 0 when the key is missing or null.
	 */
	@SerializedName("variant_id")
	private int variantId;

	@SerializedName("weight")
	private Object weight;

	@SerializedName("width")
	private Object width;

	/**
	 * Returns the parsed list itself, so a change a caller makes to it is seen by every other
	 * holder of this item.
	 */
	public List<GSubsubvariantsItem> getGSubsubvariants(){
		return gSubsubvariants;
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
}
