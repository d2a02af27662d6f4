/*
 * Minimal order reference parsed by Gson, pairing the numeric id with the separate text order_id
 * key.
 */
package com.QuareTo.model.POs;

import com.google.gson.annotations.SerializedName;

public class Order{

	@SerializedName("id")
	private int id;

	@SerializedName("order_id")
	private String orderId;

	public int getId(){
		return id;
	}

	public String getOrderId(){
		return orderId;
	}
}
