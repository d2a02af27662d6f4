/*
 * Wraps a gate pass reply holding a message, a status_code and a gatepass array, with each element
 * becoming a GatepassItem. A missing array leaves the list null.
 */
package com.QuareTo.model.GatePass;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GatePass_Model {

    @SerializedName("message")
    private String message;

    @SerializedName("gatepass")
    private List<GatepassItem> gatepass;

    @SerializedName("status_code")
    private int statusCode;

    public int getStatusCode() {
        return statusCode;
    }

    public List<GatepassItem> getGatepass() {
        return gatepass;
    }

    public String getMessage() {
        return message;
    }
}
