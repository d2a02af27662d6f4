/*
 * Holds one row of per-warehouse stock that Gson decodes, with the nested warehouse object mapped
 * to Warehouses_Model; it offers getters only, so its values come from parsing alone.
 */
package com.QuareTo.model.MainUser;

import com.QuareTo.model.Setting.Warehouses_Model;
import com.google.gson.annotations.SerializedName;

public class WarehousestockItem {

	@SerializedName("address")
	private String address;

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("id")
	private int id;

	@SerializedName("p_id")
	private int pId;

	/**
	 * Held as a String, so it must be parsed before use as a quantity.
	 */
	@SerializedName("stock")
	private String stock;

	@SerializedName("sub_sub_variant_id")
	private Object subSubVariantId;

	@SerializedName("sub_variant_id")
	private Object subVariantId;

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("user_id")
	private int userId;

	@SerializedName("warehouse")
	private Warehouses_Model warehouse;

	/**
	 * A primitive int, so a missing variant_id key reads as 0.
	 */
	@SerializedName("variant_id")
	private int variantId;

	@SerializedName("warehouse_id")
	private int warehouseId;

	@SerializedName("warehouse_name")
	private String warehouse_name;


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

	public Warehouses_Model getWarehouse() {
		return warehouse;
	}

	/**
	 * Returns the same pId field as getPId, so the two always agree.
	 */
	public int getpId() {
		return pId;
	}

	public String getWarehouse_name() {
		return warehouse_name;
	}

	public String getAddress() {
		return address;
	}
}
