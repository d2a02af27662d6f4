/*
 * Holds the single color of the third variant tier, which starts as the text "null" until it is
 * set.
 */
package com.QuareTo.model.AddPoduct;

public class VarientLevel_Three {

    String Color          ="null";



    public VarientLevel_Three(){
         Color          ="null";
    }

    public VarientLevel_Three(String color) {

        Color = color;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }
}
