/*
 * Gson target for one line inside the items list of Inventorytransaction_Model. It holds
 * quantities and prices as text, ids for the product, variants and warehouse, and nested objects
 * for the product and each variant level. Fields are filled by reflection from their
 * SerializedName keys and only read back through getters.
 */
package com.QuareTo.model.Inventory;

import com.google.gson.annotations.SerializedName;

public class ItemsItem{

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("id")
	private int id;

	@SerializedName("inv_map_id")
	private int invMapId;

	@SerializedName("p_id")
	private int pId;

	@SerializedName("product")
	private Product product;

	@SerializedName("qty")
	private String qty;

	@SerializedName("sale_price")
	private String salePrice;

	@SerializedName("status")
	private Object status;

	@SerializedName("stock_value")
	private int stockValue;

	@SerializedName("sub_sub_variant")
	private SubSubVariant subSubVariant;

	@SerializedName("sub_sub_variant_id")
	private int subSubVariantId;

	/**
	 * sub_variant_id and variant_id are Object while sub_sub_variant_id is an int, so the first
	 * two may arrive as a Double such as 5.0, and the last reads 0 when absent.
	 */
	@SerializedName("sub_variant_id")
	private Object subVariantId;

	/**
	 * Uses the SubVariantsItem type from the MainUser package, written as a fully qualified name
	 * in both the field and its getter rather than imported.
	 */
	@SerializedName("sub_variants")
	private com.QuareTo.model.MainUser.SubVariantsItem sub_variants;

	@SerializedName("unit_cost")
	private String unitCost;

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("variant")
	private Variant variant;

	@SerializedName("variant_id")
	private Object variantId;

	@SerializedName("warehouse_id")
	private int warehouseId;

	@SerializedName("warehouse_name")
	private String warehouseName;

	public int getInvMapId(){
		return invMapId;
	}

	public Product getProduct(){
		return product;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public SubSubVariant getSubSubVariant(){
		return subSubVariant;
	}

	public int getSubSubVariantId(){
		return subSubVariantId;
	}

	public String getSalePrice(){
		return salePrice;
	}

	public int getStockValue(){
		return stockValue;
	}

	public Object getVariantId(){
		return variantId;
	}

	public String getWarehouseName(){
		return warehouseName;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	public String getQty(){
		return qty;
	}

	public Variant getVariant(){
		return variant;
	}

	public String getUnitCost(){
		return unitCost;
	}

	public int getId(){
		return id;
	}

	public int getPId(){
		return pId;
	}

	public Object getSubVariantId(){
		return subVariantId;
	}

	public Object getStatus(){
		return status;
	}

	public int getWarehouseId(){
		return warehouseId;
	}

	public com.QuareTo.model.MainUser.SubVariantsItem getSub_variants() {
		return sub_variants;
	}

	/**
	 * Returns the same pId as getPId; the two getters exist side by side.
	 */
	public int getpId() {
		return pId;
	}
}
