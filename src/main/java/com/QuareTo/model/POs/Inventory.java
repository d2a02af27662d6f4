/*
 * Represents one stock record parsed by Gson, linking a product, a variant and a warehouse through
 * both nested objects and numeric ids. The ids variantId, pId, warehouseId and orderId are
 * primitive ints that read 0 when missing. The nested Product, Variant and Warehouse references
 * read null instead.
 */
package com.QuareTo.model.POs;

import com.google.gson.annotations.SerializedName;

public class Inventory {

	@SerializedName("product")
	private Product product;

	@SerializedName("pandi_number")
	private String pandiNumber;

	/**
	 * The sub-variant objects and their ids are typed Object, so an absent level shows as null and
	 * a present numeric id as a Double.
	 */
	@SerializedName("sub_sub_variant")
	private Object subSubVariant;

	@SerializedName("sub_variant")
	private Object subVariant;

	@SerializedName("sub_sub_variant_id")
	private Object subSubVariantId;

	@SerializedName("type")
	private String type;

	/**
	 * Quantity arrives as a String, so callers must parse it before doing arithmetic. Gson matches
	 * the key stock_quantiy exactly as written here.
	 */
	@SerializedName("stock_quantiy")
	private String stockQuantiy;

	@SerializedName("warehouse")
	private Warehouse warehouse;

	@SerializedName("variant_id")
	private int variantId;

	@SerializedName("pandi_name")
	private String pandiName;

	@SerializedName("variant")
	private Variant variant;

	@SerializedName("id")
	private int id;

	@SerializedName("order_id")
	private int orderId;

	@SerializedName("p_id")
	private int pId;

	@SerializedName("sub_variant_id")
	private Object subVariantId;

	@SerializedName("status")
	private String status;

	@SerializedName("warehouse_id")
	private int warehouseId;

	public Product getProduct(){
		return product;
	}

	public String getPandiNumber(){
		return pandiNumber;
	}

	public Object getSubSubVariant(){
		return subSubVariant;
	}

	public Object getSubVariant(){
		return subVariant;
	}

	public Object getSubSubVariantId(){
		return subSubVariantId;
	}

	public String getType(){
		return type;
	}

	public String getStockQuantiy(){
		return stockQuantiy;
	}

	public Warehouse getWarehouse(){
		return warehouse;
	}

	public int getVariantId(){
		return variantId;
	}

	public String getPandiName(){
		return pandiName;
	}

	public Variant getVariant(){
		return variant;
	}

	public int getId(){
		return id;
	}

	public int getOrderId(){
		return orderId;
	}

	public int getPId(){
		return pId;
	}

	public Object getSubVariantId(){
		return subVariantId;
	}

	public String getStatus(){
		return status;
	}

	public int getWarehouseId(){
		return warehouseId;
	}
}
