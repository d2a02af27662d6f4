package com.QuareTo.model.GatePass;

import com.google.gson.annotations.SerializedName;

/**
 * The order a gate pass was issued for: its type and its text order id.
 */
public class Order {

    @SerializedName("order_type")
    private String orderType;

    @SerializedName("order_id")
    private String orderId;

    public String getOrderType() {
        return orderType;
    }

    public String getOrderId() {
        return orderId;
    }
}
