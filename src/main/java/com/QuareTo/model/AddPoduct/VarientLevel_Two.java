/*
 * Holds a second-tier variant made of an attribute, its value and a color. It also holds a list of
 * third-tier entries, each of which carries only a color.
 */
package com.QuareTo.model.AddPoduct;

import java.util.ArrayList;

public class VarientLevel_Two {

    /**
     * All three default to the text "null", and the no-argument constructor assigns those same
     * values again.
     */
    String attribute= "null",   attribute_value= "null",Color= "null";

    /**
     * The list starts empty and non-null, but its setter swaps in the caller's reference, which
     * may be null.
     */
    ArrayList<VarientLevel_Three> varientLevel_threesArrayList= new ArrayList<>();



    public VarientLevel_Two(){
        attribute= "null";
        attribute_value= "null";
        Color= "null";
    }

    /**
     * Leaves the list of third-tier entries empty.
     */
    public VarientLevel_Two(String attribute, String attribute_value, String color) {
        this.attribute = attribute;
        this.attribute_value = attribute_value;
        Color = color;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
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

    public ArrayList<VarientLevel_Three> getVarientLevel_threesArrayList() {
        return varientLevel_threesArrayList;
    }

    public void setVarientLevel_threesArrayList(ArrayList<VarientLevel_Three> varientLevel_threesArrayList) {
        this.varientLevel_threesArrayList = varientLevel_threesArrayList;
    }
}
