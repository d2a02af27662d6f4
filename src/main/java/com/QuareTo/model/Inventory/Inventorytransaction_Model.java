/*
 * Gson target for one inventory transaction record. It combines customer and pandi contact fields,
 * supplier fields, amounts and stock counts, variant ids at three levels, and an items list of
 * ItemsItem. Every annotated field is set by reflection from its JSON key and read through
 * getters. The one unannotated field, nameofsearch, is also the only field with a setter, so the
 * app can fill it after parsing.
 */
package com.QuareTo.model.Inventory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Inventorytransaction_Model{

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("customer_address")
	private String customerAddress;

	@SerializedName("customer_id")
	private int customerId;

	@SerializedName("customer_name")
	private String customerName;

	@SerializedName("customer_number")
	private String customerNumber;

	/**
	 * Money and stock fields are Object, so one response may give a Double like 250.0 and another
	 * a String or null, and callers must check the runtime type before converting.
	 */
	@SerializedName("discount")
	private Object discount;

	@SerializedName("freight_charges")
	private Object freightCharges;

	@SerializedName("id")
	private int id;

	/**
	 * inv_tr_id is text while id and order_id are ints, and an absent or null int key leaves 0.
	 */
	@SerializedName("inv_tr_id")
	private String invTrId;

	@SerializedName("items")
	private List<ItemsItem> items;

	/**
	 * Has no SerializedName, yet Gson still maps it to a JSON key named nameofsearch because it is
	 * not transient; if the response lacks that key it stays null until setNameofsearch is called.
	 */
	String nameofsearch;

	@SerializedName("net_amount")
	private Object netAmount;

	@SerializedName("note")
	private Object note;

	@SerializedName("order_id")
	private int orderId;

	@SerializedName("p_id")
	private Object pId;

	@SerializedName("pandi_id")
	private int pandiId;

	@SerializedName("pandi_name")
	private String pandiName;

	@SerializedName("pandi_number")
	private String pandiNumber;

	/**
	 * Stock counts are Object, so a value of 12 in the JSON comes back as the Double 12.0.
	 */
	@SerializedName("stock_quantiy")
	private Object stockQuantiy;

	@SerializedName("stock_remaining")
	private Object stockRemaining;

	@SerializedName("stock_status")
	private String stockStatus;

	@SerializedName("sub_sub_variant_id")
	private Object subSubVariantId;

	@SerializedName("sub_variant_id")
	private Object subVariantId;

	@SerializedName("supplier_address")
	private Object supplierAddress;

	@SerializedName("supplier_id")
	private Object supplierId;

	@SerializedName("supplier_name")
	private Object supplierName;

	@SerializedName("supplier_number")
	private Object supplierNumber;

	@SerializedName("total_amount")
	private Object totalAmount;

	@SerializedName("type")
	private String type;

	@SerializedName("unit_cost")
	private Object unitCost;

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("user_id")
	private int userId;

	@SerializedName("variant_id")
	private Object variantId;

	public Object getNote(){
		return note;
	}

	public Object getSupplierAddress(){
		return supplierAddress;
	}

	public String getCustomerNumber(){
		return customerNumber;
	}

	public String getInvTrId(){
		return invTrId;
	}

	public String getPandiNumber(){
		return pandiNumber;
	}

	public Object getDiscount(){
		return discount;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public Object getSubSubVariantId(){
		return subSubVariantId;
	}

	public String getType(){
		return type;
	}

	public Object getStockRemaining(){
		return stockRemaining;
	}

	public String getPandiName(){
		return pandiName;
	}

	public Object getVariantId(){
		return variantId;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	public int getId(){
		return id;
	}

	public Object getSupplierName(){
		return supplierName;
	}

	public Object getSubVariantId(){
		return subVariantId;
	}

	public String getCustomerAddress(){
		return customerAddress;
	}

	public String getStockStatus(){
		return stockStatus;
	}

	public Object getStockQuantiy(){
		return stockQuantiy;
	}

	public Object getFreightCharges(){
		return freightCharges;
	}

	public int getUserId(){
		return userId;
	}

	public Object getTotalAmount(){
		return totalAmount;
	}

	public Object getUnitCost(){
		return unitCost;
	}

	public String getCustomerName(){
		return customerName;
	}

	public Object getNetAmount(){
		return netAmount;
	}

	public int getCustomerId(){
		return customerId;
	}

	public int getOrderId(){
		return orderId;
	}

	public Object getSupplierId(){
		return supplierId;
	}

	/**
	 * Returns the parsed ItemsItem list itself, or null when the items key is missing.
	 */
	public List<ItemsItem> getItems(){
		return items;
	}

	public Object getSupplierNumber(){
		return supplierNumber;
	}

	public Object getPId(){
		return pId;
	}

	public int getPandiId(){
		return pandiId;
	}

	public String getNameofsearch() {
		return nameofsearch;
	}

	public void setNameofsearch(String nameofsearch) {
		this.nameofsearch = nameofsearch;
	}
}
