/*
 * Holds one gate pass as Gson reads it: scalar ids and text alongside nested Inventory, Order and
 * Warehouse objects and a list of ItemsItem lines. The nested objects sit beside plain id fields
 * such as orderId and warehouseId, and nothing here checks that the two agree. There are only
 * getters, so values are fixed once parsed.
 */
package com.QuareTo.model.GatePass;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GatepassItem {

    /**
     * A primitive int, so an absent or null order_id reads as 0 even when the order object is
     * present.
     */
    @SerializedName("order_id")
    private int orderId;

    @SerializedName("inventory")
    private Inventory inventory;

    @SerializedName("items")
    private List<ItemsItem> items;

    @SerializedName("gate_pass_number")
    private String gatePassNumber;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("order")
    private Order order;

    @SerializedName("warehouse")
    private Warehouse warehouse;

    @SerializedName("id")
    private int id;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("seller_id")
    private int sellerId;

    @SerializedName("warehouse_id")
    private int warehouseId;

    @SerializedName("inv_tr_id")
    private int invTrId;

    @SerializedName("status")
    private String status;

    public String getGatePassNumber() {
        return gatePassNumber;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getInvTrId() {
        return invTrId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public Warehouse getWarehouse() {
        return warehouse;
    }

    public int getOrderId() {
        return orderId;
    }

    public List<ItemsItem> getItems() {
        return items;
    }

    public int getSellerId() {
        return sellerId;
    }

    public String getStatus() {
        return status;
    }

    public int getWarehouseId() {
        return warehouseId;
    }

    public Order getOrder() {
        return order;
    }

    public Inventory getInventory() {
        return inventory;
    }
}
