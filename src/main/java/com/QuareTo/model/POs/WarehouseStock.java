/*
 * Holds one warehouse stock row parsed by Gson. Product, variant and warehouse ids are ints, and
 * the stock level stays a String. Sub-variant and sub-sub-variant ids are Objects, so a JSON null
 * stays null instead of becoming 0.
 */
package com.QuareTo.model.POs;

import com.google.gson.annotations.SerializedName;

public class WarehouseStock {

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("id")
	private int id;

	/**
	 * A numeric value here comes back as a Double, so 7 in the JSON reads as 7.0.
	 */
	@SerializedName("sub_sub_variant_id")
	private Object subSubVariantId;

	@SerializedName("stock")
	private String stock;

	@SerializedName("p_id")
	private int pId;

	@SerializedName("sub_variant_id")
	private Object subVariantId;

	@SerializedName("variant_id")
	private int variantId;

	@SerializedName("warehouse_name")
	private String warehouse_name;

	@SerializedName("warehouse_id")
	private int warehouseId;

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("user_id")
	private int userId;

	public int getVariantId() {
		return variantId;
	}

	public String getUpdatedAt() {
		return updatedAt;
	}

	public int getUserId() {
		return userId;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public int getId() {
		return id;
	}

	public Object getSubSubVariantId() {
		return subSubVariantId;
	}

	public String getStock() {
		return stock;
	}

	public int getPId() {
		return pId;
	}

	public Object getSubVariantId() {
		return subVariantId;
	}

	public int getWarehouseId() {
		return warehouseId;
	}

	public String getWarehouse_name() {
		return warehouse_name;
	}

	/**
	 * Returns the same pId field as getPId.
	 */
	public int getpId() {
		return pId;
	}
}
