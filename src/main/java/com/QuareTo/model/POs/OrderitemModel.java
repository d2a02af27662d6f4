/*
 * Full order record parsed by Gson, holding buyer and seller ids with their nested Buyer and
 * Seller objects, the ordered products, payment methods and monetary totals. Only buyer and seller
 * have setters, so code can attach or replace those two objects after parsing. Every other field
 * keeps the value Gson set. discount, freightCharges, totalAmount and netAmount are ints, while
 * balanceAmount is Object.
 */
package com.QuareTo.model.POs;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderitemModel {

	@SerializedName("delivery_address")
	private String deliveryAddress;

	@SerializedName("discount")
	private int discount;

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("ref_no")
	private String refNo;

	@SerializedName("buyer_id")
	private int buyerId;

	/**
	 * Null when the JSON omits buyer. buyerId still holds the id, or 0 if absent, and setBuyer
	 * lets the caller attach a Buyer afterwards.
	 */
	@SerializedName("buyer")
	private Buyer buyer;

	@SerializedName("order_status")
	private String orderStatus;

	@SerializedName("payment_methods")
	private List<PaymentMethodsItem> paymentMethods;

	@SerializedName("order_products")
	private List<OrderProductsItem> orderProducts;

	@SerializedName("order_from")
	private String orderFrom;

	@SerializedName("freight_charges")
	private int freightCharges;

	@SerializedName("updated_at")
	private String updatedAt;

	/**
	 * Holds whole numbers only. A fractional value in the JSON makes Gson throw a
	 * JsonSyntaxException rather than round it.
	 */
	@SerializedName("total_amount")
	private int totalAmount;

	/**
	 * Typed Object, so a numeric balance arrives as a Double and JSON null as null.
	 */
	@SerializedName("balance_amount")
	private Object balanceAmount;

	@SerializedName("buyer_ip")
	private String buyerIp;

	@SerializedName("id")
	private int id;

	@SerializedName("net_amount")
	private int netAmount;

	@SerializedName("order_id")
	private String orderId;

	@SerializedName("order_type")
	private String orderType;

	@SerializedName("seller_id")
	private int sellerId;
	@SerializedName("seller")
	private Seller seller;

	public void setBuyer(Buyer buyer) {
		this.buyer = buyer;
	}


	public void setSeller(Seller seller) {
		this.seller = seller;
	}

	public Seller getSeller() {
		return seller;
	}

	public String getDeliveryAddress(){
		return deliveryAddress;
	}

	public int getDiscount(){
		return discount;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public String getRefNo(){
		return refNo;
	}

	public int getBuyerId(){
		return buyerId;
	}

	public Buyer getBuyer(){
		return buyer;
	}

	public String getOrderStatus(){
		return orderStatus;
	}

	public List<PaymentMethodsItem> getPaymentMethods(){
		return paymentMethods;
	}

	public List<OrderProductsItem> getOrderProducts(){
		return orderProducts;
	}

	public String getOrderFrom(){
		return orderFrom;
	}

	public int getFreightCharges(){
		return freightCharges;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	public int getTotalAmount(){
		return totalAmount;
	}

	public Object getBalanceAmount(){
		return balanceAmount;
	}

	public String getBuyerIp(){
		return buyerIp;
	}

	public int getId(){
		return id;
	}

	public int getNetAmount(){
		return netAmount;
	}

	public String getOrderId(){
		return orderId;
	}

	public String getOrderType(){
		return orderType;
	}

	public int getSellerId(){
		return sellerId;
	}
}
