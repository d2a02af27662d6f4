/*
 * Holds one line of a gate pass, naming its product and variant both as ids and as nested objects,
 * with the quantity kept as text.
 */
package com.QuareTo.model.GatePass;

import com.google.gson.annotations.SerializedName;

public class ItemsItem {

    /**
     * The subVariant and subSubVariant fields and their ids are Object. Each can be null, a Double
     * for a JSON number, or a Map for a JSON object, so check the type before casting.
     */
    @SerializedName("sub_sub_variant")
    private Object subSubVariant;

    @SerializedName("gate_pass_id")
    private int gatePassId;

    @SerializedName("variant_id")
    private int variantId;

    @SerializedName("variant")
    private Variant variant;

    @SerializedName("product")
    private Product product;

    @SerializedName("sub_sub_variant_id")
    private Object subSubVariantId;

    @SerializedName("sub_variant")
    private Object subVariant;

    @SerializedName("id")
    private int id;

    @SerializedName("sub_variant_id")
    private Object subVariantId;

    /**
     * Stored as text: Gson turns a JSON number 3 into "3", so use Integer.parseInt before
     * arithmetic. A value such as "3.0" would make that parse throw.
     */
    @SerializedName("qty")
    private String qty;

    @SerializedName("p_id")
    private int pId;

    public Product getProduct() {
        return product;
    }

    public int getVariantId() {
        return variantId;
    }

    public int getGatePassId() {
        return gatePassId;
    }

    public String getQty() {
        return qty;
    }

    public Variant getVariant() {
        return variant;
    }

    public Object getSubSubVariant() {
        return subSubVariant;
    }

    public Object getSubVariant() {
        return subVariant;
    }

    public int getId() {
        return id;
    }

    public Object getSubSubVariantId() {
        return subSubVariantId;
    }

    public int getPId() {
        return pId;
    }

    public Object getSubVariantId() {
        return subVariantId;
    }
}
