/*
 * Holds one selectable product variant on the client side: a colour name, size, price, quantities
 * and ids as Strings, plus the variant, sub-variant and sub-sub-variant items it came from.
 * Objects are built empty and filled through setters, or built with the eight-argument
 * constructor. Fields are package-private, so classes in this package can bypass the setters.
 */
package com.QuareTo.model.ProductDetails;

import com.QuareTo.model.MainUser.SubSubVariantsItem;
import com.QuareTo.model.MainUser.SubVariantsItem;
import com.QuareTo.model.MainUser.VariantItem;

public class VariantsColor_Model {

    String Colorname;
    /**
     * Starts as the text "0" rather than null, so a read before any set still returns a
     * numeric-looking String.
     */
    String Qrt = "0";
    String fullQrt = "";
    String MOQtotla = "0";
    String Size;
    String Variantsid;
    String Price;
    String productid;
    VariantItem variantItem;


    SubVariantsItem subVariantsItem;

    SubSubVariantsItem subSubVariantsItem;
    /**
     * These three ids default to the four-letter text "null", not to a Java null, so an unset id
     * is non-null and equals "null".
     */
    String variant_id="null";
    String sub_variant_id="null";
    String sub_sub_variant_id="null";

    public VariantsColor_Model() {
    }

    /**
     * Argument order differs from field order: the full quantity comes first and the variant id
     * last. The item references and the three id Strings keep their defaults, and the price is
     * stored as given, without the truncation setPrice applies.
     */
    public VariantsColor_Model(String full_qrt, String productid, String moqTotal, String price, String colorname, String qrt, String size, String variantsid) {
        this.Colorname = colorname;
        this.Qrt = qrt;
        this.MOQtotla = moqTotal;
        this.Size = size;
        this.Variantsid = variantsid;
        this.Price = price;
        this.productid = productid;
        this.fullQrt = full_qrt;
    }

    public SubVariantsItem getSubVariantsItem() {
        return subVariantsItem;
    }

    public void setSubVariantsItem(SubVariantsItem subVariantsItem) {
        this.subVariantsItem = subVariantsItem;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        // Parses the text as a double and casts it to int, dropping any fraction toward zero:
        // "12.75" becomes "12" and "-3.9" becomes "-3". Non-numeric text throws
        // NumberFormatException and null throws NullPointerException, and in both cases the old
        // price is left in place.
        this.Price = String.valueOf((int)Double.parseDouble(price));
    }

    public String getColorname() {
        return Colorname;
    }

    public void setColorname(String colorname) {
        this.Colorname = colorname;
    }

    public String getQrt() {
        return Qrt;
    }

    public void setQrt(String qrt) {
        this.Qrt = qrt;
    }

    public String getSize() {
        return Size;
    }

    public void setSize(String size) {
        this.Size = size;
    }

    public String getVariantsid() {
        return Variantsid;
    }

    public void setVariantsid(String variantsid) {
        this.Variantsid = variantsid;
    }

    public String getFullQrt() {
        return fullQrt;
    }

    public void setFullQrt(String full_qrt) {
        this.fullQrt = full_qrt;
    }

    public VariantItem getVariantItem() {
        return variantItem;
    }

    public void setVariantItem(VariantItem variantItem) {
        this.variantItem = variantItem;
    }

    public SubSubVariantsItem getSubSubVariantsItem() {
        return subSubVariantsItem;
    }

    public void setSubSubVariantsItem(SubSubVariantsItem subSubVariantsItem) {
        this.subSubVariantsItem = subSubVariantsItem;
    }

    public String getMOQtotla() {
        return MOQtotla;
    }

    public void setMOQtotla(String MOQtotla) {
        this.MOQtotla = MOQtotla;
    }

    public String getVariant_id() {
        return variant_id;
    }

    public void setVariant_id(String variant_id) {
        this.variant_id = variant_id;
    }

    public String getSub_variant_id() {
        return sub_variant_id;
    }

    public void setSub_variant_id(String sub_variant_id) {

        this.sub_variant_id = sub_variant_id;
    }

    public String getSub_sub_variant_id() {
        return sub_sub_variant_id;
    }

    public void setSub_sub_variant_id(String sub_sub_variant_id) {
        this.sub_sub_variant_id = sub_sub_variant_id;
    }
}
