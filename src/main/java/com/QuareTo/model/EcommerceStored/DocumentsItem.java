/*
 * Holds one document entry linked to a seller, read by Gson from JSON under the keys in the
 * annotations. There are no setters, so values come only from parsing.
 */
package com.QuareTo.model.EcommerceStored;

import com.google.gson.annotations.SerializedName;

public class DocumentsItem {

    /**
     * Typed Object so any JSON value fits. Gson gives a String for text, a Double for a number,
     * and null for null or a missing key.
     */
    @SerializedName("created_at")
    private Object createdAt;

    @SerializedName("seller_id")
    private int sellerId;

    @SerializedName("updated_at")
    private Object updatedAt;

    @SerializedName("document")
    private String document;

    @SerializedName("id")
    private int id;

    public Object getUpdatedAt() {
        return updatedAt;
    }

    public String getDocument() {
        return document;
    }

    public Object getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public int getSellerId() {
        return sellerId;
    }
}
