/*
 * Holds one contact's name and phone number, which Gson fills from the name and phone keys of a
 * JSON object.
 */
package com.QuareTo.model.ContactsList;

import com.google.gson.annotations.SerializedName;

public class ContactsDataItem {

    @SerializedName("phone")
    private String phone;

    @SerializedName("name")
    private String name;

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }
}
