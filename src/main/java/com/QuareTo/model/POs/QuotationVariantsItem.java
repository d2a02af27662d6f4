/*
 * Describes one quoted variant of a product, parsed by Gson, with price, quantities, packaging,
 * dimensions and per-warehouse stock. Unlike OrderVariantsItem, its money and quantity fields are
 * Strings and each getter keeps its field's declared type. Callers therefore parse text instead of
 * casting boxed values. Stock entries use StocksItems_Model from the warehouse model package.
 */
package com.QuareTo.model.POs;

import com.QuareTo.model.WareHouse.StocksItems_Model;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class QuotationVariantsItem{

	@SerializedName("sub_variant_id")
	private Object subVariantId;

	/**
	 * A text price such as "250" must be parsed before summing. Gson still reads a JSON number
	 * into this String.
	 */
	@SerializedName("price")
	private String price;

	@SerializedName("length")
	private Object length;

	@SerializedName("width")
	private Object width;

	/**
	 * Primitive int, so it reads 0 when the key is absent.
	 */
	@SerializedName("quotation_products_map_id")
	private int quotationProductsMapId;

	@SerializedName("custom_value")
	private Object customValue;

	@SerializedName("unit")
	private Object unit;

	/**
	 * moq, orderQty, reservedQty, totalQty, noOfItems and lowQtyAlert are all Strings. Handle
	 * empty or null values before Integer.parseInt, which throws on both.
	 */
	@SerializedName("moq")
	private String moq;

	@SerializedName("order_qty")
	private String orderQty;

	@SerializedName("custom_unit")
	private Object customUnit;

	@SerializedName("value")
	private Object value;

	@SerializedName("reserved_qty")
	private String reservedQty;

	@SerializedName("packaging")
	private String packaging;

	@SerializedName("id")
	private int id;

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("height")
	private Object height;

	@SerializedName("weight")
	private Object weight;

	@SerializedName("total_qty")
	private String totalQty;

	@SerializedName("sub_sub_variant_id")
	private int subSubVariantId;

	@SerializedName("no_of_items")
	private String noOfItems;

	@SerializedName("low_qty_alert")
	private String lowQtyAlert;

	@SerializedName("sku")
	private String sku;

	/**
	 * Declared as ArrayList, so Gson builds an ArrayList directly; the field stays null when the
	 * key is missing.
	 */
	@SerializedName("warehouse_stock")
	private ArrayList<StocksItems_Model> warehouseStock;

	/**
	 * variantId is Object while subSubVariantId is int, so a numeric variantId comes back as a
	 * Double such as 7.0.
	 */
	@SerializedName("variant_id")
	private Object variantId;

	@SerializedName("color")
	private String color;

	@SerializedName("created_at")
	private String createdAt;

	public String getColor() {
		return color;
	}

	public Object getCustomValue() {
		return customValue;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public int getSubSubVariantId() {
		return subSubVariantId;
	}

	public String getMoq() {
		return moq;
	}

	public int getQuotationProductsMapId() {
		return quotationProductsMapId;
	}

	public Object getVariantId() {
		return variantId;
	}

	public String getUpdatedAt() {
		return updatedAt;
	}

	public String getPrice() {
		return price;
	}

	public int getId() {
		return id;
	}

	public String getSku() {
		return sku;
	}

	public Object getValue() {
		return value;
	}

	public Object getSubVariantId() {
		return subVariantId;
	}

	public Object getCustomUnit() {
		return customUnit;
	}

	public String getReservedQty() {
		return reservedQty;
	}

	public Object getHeight() {
		return height;
	}

	public String getTotalQty() {
		return totalQty;
	}

	public Object getLength() {
		return length;
	}

	public Object getWeight() {
		return weight;
	}

	public String getPackaging() {
		return packaging;
	}

	public String getOrderQty() {
		return orderQty;
	}

	public String getNoOfItems() {
		return noOfItems;
	}

	public Object getUnit() {
		return unit;
	}

	public Object getWidth() {
		return width;
	}

	public ArrayList<StocksItems_Model> getWarehouseStock() {
		return warehouseStock;
	}

	public String getLowQtyAlert() {
		return lowQtyAlert;
	}
}
