/*
 * Holds a nested variant record: an int id with value and unit as separate Strings, so any
 * combined display of value and unit is joined by the caller.
 */
package com.QuareTo.model.GatePass;

import com.google.gson.annotations.SerializedName;

public class Variant {

    @SerializedName("unit")
    private String unit;

    @SerializedName("id")
    private int id;

    @SerializedName("value")
    private String value;

    public String getUnit() {
        return unit;
    }

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
