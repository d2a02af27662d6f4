/*
 * Pairs a text label with a Boolean check flag that starts false. Both fields are public, so
 * callers may set them without the accessors.
 */
package com.QuareTo.model.AddPoduct;

public class Multi_Selector_Model {

    public String Text;
    public Boolean check_state =false;

    public Multi_Selector_Model() {
    }

    /**
     * A null check_state is stored as given, and unboxing it from getCheck_state into a boolean
     * would throw.
     */
    public Multi_Selector_Model(String text, Boolean check_state) {
        Text = text;
        this.check_state = check_state;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public Boolean getCheck_state() {
        return check_state;
    }

    public void setCheck_state(Boolean check_state) {
        this.check_state = check_state;
    }

}
