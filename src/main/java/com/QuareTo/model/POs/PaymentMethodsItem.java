package com.QuareTo.model.POs;

import com.google.gson.annotations.SerializedName;

/**
 * One payment recorded on an order ("payment_methods"); nothing reads it, so it only keeps the
 * keys the app sends when completing an order, for Gson.
 */
public class PaymentMethodsItem {

	@SerializedName("payment_method")
	private String paymentMethod;

	@SerializedName("amount")
	private String amount;
}
