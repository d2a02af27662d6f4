/*
 * Holds one pricing row for a product. Its size, material, dimension, stock, unit, MoQ and
 * item-count fields default to the text "null", value defaults to "0.00" and Packaging to
 * "Custom". Colors are kept as a list of strings. Every accessor stores or returns its field
 * unchanged and does no parsing or checking, so numeric-looking values stay as text.
 */
package com.QuareTo.model.AddPoduct;

import java.util.ArrayList;

public class Pricerange_Model {

    /**
     * The text "null" marks a field that has not been filled in; a caller must test for that
     * string, not for a Java null.
     */
    String Size          = "null";
    String Material      = "null";
    String Length        = "null";
    String Width         = "null";
    String Height        = "null";
    String Weight        = "null";
    String TotalStock    = "null";
    String Unit          = "null";
    /**
     * Value starts as "0.00" rather than "null", so it always reads as a number-shaped string
     * until it is replaced.
     */
    String value         = "0.00";
    String MoQ           = "null";
    String no_of_items   = "null";
    String Packaging     = "Custom";
    String price         = "null";
    /**
     * With no initializer, id is 0 until setId runs; neither constructor sets it.
     */
    int id;

    /**
     * Starts empty and non-null, but setColor replaces the reference, so a null or shared list
     * passed in is kept as is.
     */
    ArrayList<String> Color = new ArrayList<>();


    /**
     * Gives the same values the field initializers already assign, so an instance built this way
     * matches one whose fields were never touched.
     */
    public Pricerange_Model() {
        Size = "null";
        Material = "null";
        Length = "null";
        Width = "null";
        Height = "null";
        Weight = "null";
        TotalStock = "null";
        Unit = "null";
        value = "0.00";
        MoQ = "null";
        no_of_items = "null";
        Packaging = "Custom";
        price = "null";
    }

    /**
     * Sets unit, value, MoQ, no_of_items, Packaging and price; Size, Material, the dimensions, TotalStock and
     * Color keep their defaults.
     */
    public Pricerange_Model(String unit, String value, String moQ, String no_of_items, String packaging, String price) {
        Unit = unit;
        this.value = value;
        MoQ = moQ;
        this.no_of_items = no_of_items;
        Packaging = packaging;
        this.price = price;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getTotalStock() {
        return TotalStock;
    }

    public void setTotalStock(String totalStock) {
        TotalStock = totalStock;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPackaging() {
        return Packaging;
    }

    public void setPackaging(String packaging) {
        Packaging = packaging;
    }

    public ArrayList<String> getColor() {
        return Color;
    }

    public void setColor(ArrayList<String> color) {
        Color = color;
    }

    public void setNo_of_items(String no_of_items) {
        this.no_of_items = no_of_items;
    }

    public String getMaterial() {
        return Material;
    }

    public void setMaterial(String material) {
        Material = material;
    }

    public String getLength() {
        return Length;
    }

    public void setLength(String length) {
        Length = length;
    }

    public String getWidth() {
        return Width;
    }

    public void setWidth(String width) {
        Width = width;
    }

    public String getHeight() {
        return Height;
    }

    public void setHeight(String height) {
        Height = height;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNo_of_items() {
        return no_of_items;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getMoQ() {
        return MoQ;
    }

    public void setMoQ(String moQ) {
        MoQ = moQ;
    }

    public String getSize() {
        return Size;
    }

    public void setSize(String size) {
        Size = size;
    }
}
