/*
 * Plain holder for one warehouse's id, stock quantity and title, all three set through the
 * constructor and editable through setters; it has no Gson annotations.
 */
package com.QuareTo.model.Inventory;

public class Multi_Warehouse_model {
    String warehouse_id;
    String stock_quantiy;

    public Multi_Warehouse_model(String warehouse_id, String stock_quantiy, String wasre_title) {
        this.warehouse_id = warehouse_id;
        this.stock_quantiy = stock_quantiy;
        this.wasre_title = wasre_title;
    }

    public String getWasre_title() {
        return wasre_title;
    }

    public void setWasre_title(String wasre_title) {
        this.wasre_title = wasre_title;
    }

    /**
     * Declared below the methods that use it; Java fields are visible throughout the class, so the
     * constructor sets this field just like the other two.
     */
    String wasre_title;

    public String getWarehouse_id() {
        return warehouse_id;
    }

    public void setWarehouse_id(String warehouse_id) {
        this.warehouse_id = warehouse_id;
    }

    public String getStock_quantiy() {
        return stock_quantiy;
    }

    public void setStock_quantiy(String stock_quantiy) {
        this.stock_quantiy = stock_quantiy;
    }

}
