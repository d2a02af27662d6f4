/*
 * Wraps a store profile reply. Gson maps message and status_code directly and reads the
 * store_profile object into one StoreProfile, which stays null if that key is absent.
 */
package com.QuareTo.model.EcommerceStored;

import com.google.gson.annotations.SerializedName;

public class StoredProfile_Model {

    @SerializedName("message")
    private String message;

    @SerializedName("store_profile")
    private StoreProfile storeProfile;

    @SerializedName("status_code")
    private int statusCode;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public StoreProfile getStoreProfile() {
        return storeProfile;
    }
}
