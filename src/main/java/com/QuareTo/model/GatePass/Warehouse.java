package com.QuareTo.model.GatePass;

import com.google.gson.annotations.SerializedName;

/**
 * The warehouse a gate pass releases goods from; only its name is read.
 */
public class Warehouse {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
