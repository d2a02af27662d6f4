/*
 * Holds one product variant for the add-product flow as plain string fields, with links to three
 * tiers of variant items and two lists of warehouse stock. Most text fields start as the
 * four-letter string "null" rather than a Java null, so a caller testing for an unset value must
 * compare against that text. Every setter stores its argument as given except setPrice, which
 * rewrites the value as a whole number. The getters and setters share no state beyond their own
 * fields, so they can be called in any order.
 */
package com.QuareTo.model.AddPoduct;

import com.QuareTo.model.POs.WarehouseStockItem;
import com.QuareTo.model.WareHouse.StocksItems_Model;

import java.util.ArrayList;

public class MainVarients_Model {

    /**
     * These three default to the literal text "null", so the getters return that string until a
     * setter or the seven-argument constructor replaces it.
     */
    String UnitValue           = "null",AttributeValue      = "null",Color               = "null";
    /**
     * The three variant ids also default to the text "null", which stays in place until the
     * matching setter runs.
     */
    String variant_id          = "null",sub_variant_id      = "null",sub_sub_variant_id  = "null";
    /**
     * These have no initializer and stay Java null until set; only price passes through parsing on
     * the way in.
     */
    String price               ,product_id           ,Totatqrt  ;
    String Wareid              ,qrtorder;
    /**
     * Status starts as "1" and is not touched by either constructor.
     */
    String status              = "1";
    String Moqorder;
    /**
     * Level has no initializer, so it is Java null until setLevel runs, unlike the other four
     * fields on this line.
     */
    String unit = "null",unit_value="null",attribute="null",attribute_value="null",level;


    com.QuareTo.model.MainUser.VariantItem variantItem;
    com.QuareTo.model.MainUser.SubVariantsItem  subVariantsItem;
    com.QuareTo.model.MainUser.SubSubVariantsItem subSubVariantsItem;


    /**
     * Both lists start empty and non-null, but their setters swap in the caller's list reference,
     * so a null passed there is held as is.
     */
    ArrayList<StocksItems_Model> warehouseStockArrayList = new ArrayList<>();
    ArrayList<WarehouseStockItem> WarehouseStockItemarayy = new ArrayList<>();

    public MainVarients_Model( ) {

    }

    /**
     * Fills only the unit, attribute and color fields; the ids, price, status and both lists keep
     * their defaults.
     */
    public MainVarients_Model(String unitValue, String unit, String unit_value, String attributeValue,

                              String attribute, String attribute_value, String color) {
        UnitValue           = unitValue;
        AttributeValue      = attributeValue;
        Color               = color;

        this.unit                = unit;
        this.unit_value          = unit_value;
        this.attribute           = attribute;
        this.attribute_value     = attribute_value;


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

    public String getUnitValue() {
        return UnitValue;
    }

    public void setUnitValue(String unitValue) {
        UnitValue = unitValue;
    }

    public String getAttributeValue() {
        return AttributeValue;
    }

    public void setAttributeValue(String attributeValue) {
        AttributeValue = attributeValue;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }



    public String getPrice() {
        return price;
    }

    /**
     * Parses the text as a double, then the int cast truncates toward zero: "12.99" is stored as
     * "12" and "-3.7" as "-3". Values past the int range clamp, so "1e12" becomes "2147483647",
     * and "NaN" becomes "0". Text that is not numeric throws NumberFormatException, and null
     * throws NullPointerException; either way price keeps its old value.
     */
    public void setPrice(String value) {
        double d = Double.parseDouble(value);
        int i=(int)d;
        this.price = String.valueOf(i);
    }

    public String getTotatqrt() {
        return Totatqrt;
    }

    public void setTotatqrt(String totatqrt) {
        Totatqrt = totatqrt;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getWareid() {
        return Wareid;
    }

    public void setWareid(String wareid) {
        Wareid = wareid;
    }

    public String getQrtorder() {
        return qrtorder;
    }

    public void setQrtorder(String qrtorder) {
        this.qrtorder = qrtorder;
    }

    public ArrayList<StocksItems_Model> getWarehouseStockArrayList() {
        return warehouseStockArrayList;
    }

    /**
     * The caller's list object is held directly, so later changes to it through the caller's
     * reference show up here too.
     */
    public void setWarehouseStockArrayList(ArrayList<StocksItems_Model> warehouseStockArrayList) {
        this.warehouseStockArrayList = warehouseStockArrayList;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public com.QuareTo.model.MainUser.VariantItem getVariantItem() {
        return variantItem;
    }

    public void setVariantItem(com.QuareTo.model.MainUser.VariantItem variantItem) {
        this.variantItem = variantItem;
    }

    public com.QuareTo.model.MainUser.SubVariantsItem getSubVariantsItem() {
        return subVariantsItem;
    }

    public void setSubVariantsItem(com.QuareTo.model.MainUser.SubVariantsItem subVariantsItem) {
        this.subVariantsItem = subVariantsItem;
    }

    public com.QuareTo.model.MainUser.SubSubVariantsItem getSubSubVariantsItem() {
        return subSubVariantsItem;
    }

    public void setSubSubVariantsItem(com.QuareTo.model.MainUser.SubSubVariantsItem subSubVariantsItem) {
        this.subSubVariantsItem = subSubVariantsItem;
    }

    public ArrayList<WarehouseStockItem> getWarehouseStockItemarayy() {
        return WarehouseStockItemarayy;
    }

    public void setWarehouseStockItemarayy(ArrayList<WarehouseStockItem> warehouseStockItemarayy) {
        WarehouseStockItemarayy = warehouseStockItemarayy;
    }


    public String getMoqorder() {
        return Moqorder;
    }

    public void setMoqorder(String moqorder) {
        Moqorder = moqorder;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit_value() {
        return unit_value;
    }

    public void setUnit_value(String unit_value) {
        this.unit_value = unit_value;
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public String getAttribute_value() {
        return attribute_value;
    }

    public void setAttribute_value(String attribute_value) {
        this.attribute_value = attribute_value;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
