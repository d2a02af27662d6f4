/*
 * A Gson-parsed order link: a numeric id and a separate order id held as text.
 */
package com.QuareTo.model.Khata;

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
