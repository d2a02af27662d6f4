/*
 * Describes one ordered variant of a product, parsed by Gson, with dimensions, pricing, quantities
 * and per-warehouse stock. Most fields are Object, so their runtime type follows the JSON value.
 * Every getter except getWarehouseStock returns Object, even for the int fields.
 */
package com.QuareTo.model.POs;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderVariantsItem{

	@SerializedName("sub_variant_id")
	private int subVariantId;

	@SerializedName("price")
	private Object price;

	@SerializedName("length")
	private Object length;

	@SerializedName("width")
	private Object width;

	@SerializedName("custom_value")
	private Object customValue;

	@SerializedName("unit")
	private Object unit;

	/**
	 * moq, reservedQty, height, subVariantId, subSubVariantId, ordersProductsMapId and variantId
	 * are ints that default to 0. Their getters still declare Object, so callers receive a boxed
	 * Integer.
	 */
	@SerializedName("moq")
	private int moq;

	@SerializedName("order_qty")
	private Object orderQty;

	@SerializedName("custom_unit")
	private Object customUnit;

	@SerializedName("value")
	private Object value;

	@SerializedName("reserved_qty")
	private int reservedQty;

	@SerializedName("packaging")
	private Object packaging;

	/**
	 * Unlike the other ids, id is Object, so a numeric id arrives as a Double such as 12.0 and
	 * must be converted before it is compared with an int.
	 */
	@SerializedName("id")
	private Object id;

	@SerializedName("updated_at")
	private Object updatedAt;

	@SerializedName("height")
	private int height;

	@SerializedName("weight")
	private Object weight;

	@SerializedName("total_qty")
	private Object totalQty;

	@SerializedName("sub_sub_variant_id")
	private int subSubVariantId;

	@SerializedName("no_of_items")
	private Object noOfItems;

	@SerializedName("low_qty_alert")
	private Object lowQtyAlert;

	@SerializedName("sku")
	private Object sku;

	@SerializedName("orders_products_map_id")
	private int ordersProductsMapId;

	/**
	 * Per-warehouse stock for this variant; null when warehouse_stock is absent.
	 */
	@SerializedName("warehouse_stock")
	private List<WarehouseStockItem> warehouseStock;

	@SerializedName("variant_id")
	private int variantId;

	@SerializedName("color")
	private Object color;

	@SerializedName("created_at")
	private Object createdAt;

	public Object getColor() {
		return color;
	}

	/**
	 * Autoboxes the int, so a missing key yields Integer 0 rather than null, and a cast to Integer
	 * or Number is needed to use it as a number.
	 */
	public Object getOrdersProductsMapId() {
		return ordersProductsMapId;
	}

	public Object getCustomValue() {
		return customValue;
	}

	public Object getCreatedAt() {
		return createdAt;
	}

	public Object getSubSubVariantId() {
		return subSubVariantId;
	}

	public Object getMoq() {
		return moq;
	}

	public Object getVariantId() {
		return variantId;
	}

	public Object getUpdatedAt() {
		return updatedAt;
	}

	public Object getPrice() {
		return price;
	}

	public Object getId() {
		return id;
	}

	public Object getSku() {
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

	public Object getReservedQty() {
		return reservedQty;
	}

	public Object getHeight() {
		return height;
	}

	public Object getTotalQty() {
		return totalQty;
	}

	public Object getLength() {
		return length;
	}

	public Object getWeight() {
		return weight;
	}

	public Object getPackaging() {
		return packaging;
	}

	public Object getOrderQty() {
		return orderQty;
	}

	public Object getNoOfItems() {
		return noOfItems;
	}

	public Object getUnit() {
		return unit;
	}

	public Object getWidth() {
		return width;
	}

	public List<WarehouseStockItem> getWarehouseStock() {
		return warehouseStock;
	}

	public Object getLowQtyAlert() {
		return lowQtyAlert;
	}
}
