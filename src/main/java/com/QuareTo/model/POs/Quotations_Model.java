/*
 * Quotation header parsed by Gson, holding the buyer and seller with their ids, validity type and
 * time, status, and the list of quoted products. Amounts are kept as Strings, so any total must be
 * parsed first. There are no setters, so the record stays as parsed.
 */
package com.QuareTo.model.POs;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Quotations_Model{

	@SerializedName("buyer")
	private Buyer buyer;

	/**
	 * discount, totalAmount and netAmount are text, unlike the int amounts on OrderitemModel. Gson
	 * reads a JSON number into them as a String.
	 */
	@SerializedName("discount")
	private String discount;

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("buyer_id")
	private int buyerId;

	/**
	 * validityType and validityTime are both Strings, so any unit or date parsing happens in
	 * calling code.
	 */
	@SerializedName("validity_type")
	private String validityType;

	@SerializedName("quote_id")
	private String quoteId;

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("total_amount")
	private String totalAmount;

	@SerializedName("quotation_products")
	private List<QuotationProductsItem> quotationProducts;

	@SerializedName("validity_time")
	private String validityTime;

	@SerializedName("id")
	private int id;

	@SerializedName("net_amount")
	private String netAmount;

	@SerializedName("seller_id")
	private int sellerId;

	@SerializedName("status")
	private String status;

	@SerializedName("seller")
	private Seller seller;

	public Seller getSeller() {
		return seller;
	}

	public String getValidityType(){
		return validityType;
	}

	public String getQuoteId(){
		return quoteId;
	}

	public String getDiscount(){
		return discount;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public int getBuyerId(){
		return buyerId;
	}

	public Buyer getBuyer(){
		return buyer;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	public String getTotalAmount(){
		return totalAmount;
	}

	public List<QuotationProductsItem> getQuotationProducts(){
		return quotationProducts;
	}

	public int getId(){
		return id;
	}

	public String getNetAmount(){
		return netAmount;
	}

	public int getSellerId(){
		return sellerId;
	}

	public String getValidityTime(){
		return validityTime;
	}

	public String getStatus(){
		return status;
	}
}
