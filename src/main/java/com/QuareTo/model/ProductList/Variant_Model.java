/*
 * Holds one product variant as read from JSON by Gson, with each field bound to its key through
 * @SerializedName. Values are exposed only through getters, except status, which is also the only
 * field with a setter and a starting value.
 */
package com.QuareTo.model.ProductList;

import com.google.gson.annotations.SerializedName;

public class Variant_Model {

    /**
     * Typed as Object, so Gson fills it with whatever the JSON holds: a string stays a String, a
     * number becomes a Double, and an object becomes a map.
     */
    @SerializedName("created_at")
    private Object createdAt;

    @SerializedName("color")
    private String color;

    @SerializedName("price_type")
    private String priceType;

    /**
     * Amounts and sizes here are Strings, and Gson reads a JSON number given for such a field as
     * its text, so "qty": 5 becomes "5". Callers must parse these values before doing arithmetic.
     */
    @SerializedName("qty")
    private String qty;

    @SerializedName("max")
    private String max;

    @SerializedName("id")
    private int id;


    @SerializedName("packaging")
    private String packaging;

    @SerializedName("updated_at")
    private Object updatedAt;

    @SerializedName("min")
    private String min;

    @SerializedName("product_id")
    private int productId;

    @SerializedName("size")
    private String size;

    @SerializedName("weight")
    private String weight;

    @SerializedName("height")
    private String height;

    /**
     * Starts as false, so a variant whose JSON lacks this key reads as false. Because it is a
     * boxed Boolean, setStatus can still put null in it.
     */
    @SerializedName("status")
    Boolean status=false;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    @SerializedName("width")
    private String width;

    @SerializedName("price")
    private String price;

    @SerializedName("length")
    private String length;


    public String getColor() {
        return color;
    }

    public String getMax() {
        return max;
    }

    public String getLength() {
        return length;
    }

    public String getWeight() {
        return weight;
    }

    public Object getCreatedAt() {
        return createdAt;
    }

    public String getPackaging() {
        return packaging;
    }

    public String getMin() {
        return min;
    }

    public String getSize() {
        return size;
    }

    public Object getUpdatedAt() {
        return updatedAt;
    }

    public String getPrice() {
        return price;
    }

    public String getQty() {
        return qty;
    }

    public int getProductId() {
        return productId;
    }

    public String getWidth() {
        return width;
    }

    public String getPriceType() {
        return priceType;
    }

    public int getId() {
        return id;
    }

    public String getHeight() {
        return height;
    }
}
