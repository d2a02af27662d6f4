/*
 * Groups three identifier strings, p_id, sub_id and sub_sub, set together through the constructor
 * and changeable afterwards through setters.
 */
package com.QuareTo.model.Register;

public class Register_cat_model {


    /**
     * The only constructor, so every instance needs all three values up front, and none of them is
     * checked for null.
     */
    public Register_cat_model(String p_id, String sub_id, String sub_sub) {
        this.p_id = p_id;
        this.sub_id = sub_id;
        this.sub_sub = sub_sub;
    }

    String p_id;

    public String getP_id() {
        return p_id;
    }

    public void setP_id(String p_id) {
        this.p_id = p_id;
    }

    public String getSub_id() {
        return sub_id;
    }

    public void setSub_id(String sub_id) {
        this.sub_id = sub_id;
    }

    public String getSub_sub() {
        return sub_sub;
    }

    public void setSub_sub(String sub_sub) {
        this.sub_sub = sub_sub;
    }

    String sub_id;
    String sub_sub;

}
