/*
 * Holds the same warehouse stock fields as WarehouseStock, but with the sub-variant and
 * sub-sub-variant ids typed as int. A null or missing id therefore reads as 0, and a number needs
 * no cast. Stock stays the String as sent.
 */
package com.QuareTo.model.POs;

import com.google.gson.annotations.SerializedName;

public class WarehouseStockItem {

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("id")
	private int id;

	@SerializedName("sub_sub_variant_id")
	private int subSubVariantId;

	@SerializedName("stock")
	private String stock;

	@SerializedName("p_id")
	private int pId;

	/**
	 * An id of 0 here cannot be told apart from an absent one.
	 */
	@SerializedName("sub_variant_id")
	private int subVariantId;

	@SerializedName("warehouse_name")
	private String warehouse_name;

	@SerializedName("variant_id")
	private int variantId;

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

	public int getSubSubVariantId() {
		return subSubVariantId;
	}

	public String getStock() {
		return stock;
	}

	public int getPId() {
		return pId;
	}

	public int getSubVariantId() {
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
