package com.QuareTo.model.GatePass;

import com.google.gson.annotations.SerializedName;

/**
 * The product of a gate pass line; only its name is read.
 */
public class Product {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
