/*
 * Wraps a contacts reply. Gson maps message and status_code directly and turns each element of the
 * data array into a ContactsDataItem. An absent key leaves its field null, or 0 for statusCode.
 */
package com.QuareTo.model.ContactsList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Contacts_Model {

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<ContactsDataItem> data;

    @SerializedName("status_code")
    private int statusCode;

    public int getStatusCode() {
        return statusCode;
    }

    public List<ContactsDataItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
