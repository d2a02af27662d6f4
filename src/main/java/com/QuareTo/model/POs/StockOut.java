/*
 * Holds one stock entry parsed by Gson, linking an order, a product and a warehouse. The nested
 * product, sub-sub-variant and warehouse objects are parsed into their own classes, while variant
 * and sub-variant arrive as untyped Objects. Only status can be changed after parsing.
 */
package com.QuareTo.model.POs;

import com.google.gson.annotations.SerializedName;

public class StockOut {

	@SerializedName("variant_id")
	private Object variantId;

	@SerializedName("product")
	private Product product;

	@SerializedName("pandi_name")
	private String pandiName;

	@SerializedName("order_id")
	private int orderId;

	@SerializedName("sub_variant")
	private Object subVariant;

	/**
	 * Primitive int, so a null or missing sub_sub_variant_id reads as 0 even when the nested
	 * subSubVariant object is null.
	 */
	@SerializedName("sub_sub_variant_id")
	private int subSubVariantId;

	@SerializedName("sub_variant_id")
	private Object subVariantId;

	/**
	 * Kept as the raw String sent under the key stock_quantiy; callers must parse it themselves
	 * and handle non-numeric text.
	 */
	@SerializedName("stock_quantiy")
	private String stockQuantiy;

	@SerializedName("status")
	private String status;

	@SerializedName("sub_sub_variant")
	private SubSubVariant subSubVariant;


	@SerializedName("p_id")
	private int pId;

	@SerializedName("warehouse")
	private Warehouse warehouse;

	@SerializedName("pandi_number")
	private String pandiNumber;

	@SerializedName("variant")
	private Object variant;

	@SerializedName("warehouse_id")
	private int warehouseId;

	@SerializedName("type")
	private String type;

	@SerializedName("id")
	private int id;

	public Product getProduct() {
		return product;
	}

	public String getPandiNumber() {
		return pandiNumber;
	}

	public SubSubVariant getSubSubVariant() {
		return subSubVariant;
	}

	public Object getSubVariant() {
		return subVariant;
	}

	public int getSubSubVariantId() {
		return subSubVariantId;
	}

	public String getType() {
		return type;
	}

	public String getStockQuantiy() {
		return stockQuantiy;
	}

	public Warehouse getWarehouse() {
		return warehouse;
	}

	public Object getVariantId() {
		return variantId;
	}

	public String getPandiName() {
		return pandiName;
	}

	public Object getVariant() {
		return variant;
	}

	public int getId() {
		return id;
	}

	public int getOrderId() {
		return orderId;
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

	public String getStatus() {
		return status;
	}

	/**
	 * The only mutator in this class; it replaces the parsed status on this object alone.
	 */
	public void setStatus(String status) {
		this.status = status;
	}
}
