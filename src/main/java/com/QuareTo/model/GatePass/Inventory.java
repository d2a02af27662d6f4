/*
 * Holds the inventory record nested in a gate pass: an int id plus the pandi_name and pandi_number
 * text, read by Gson and exposed through getters only.
 */
package com.QuareTo.model.GatePass;

import com.google.gson.annotations.SerializedName;

public class Inventory {

    @SerializedName("pandi_name")
    private String pandiName;

    @SerializedName("pandi_number")
    private String pandiNumber;

    @SerializedName("id")
    private int id;

    public String getPandiName() {
        return pandiName;
    }

    public String getPandiNumber() {
        return pandiNumber;
    }

    public int getId() {
        return id;
    }
}
