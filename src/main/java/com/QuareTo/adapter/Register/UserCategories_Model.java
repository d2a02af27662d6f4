/*
 * Plain holder pairing a category id with a subcategory id, both strings, with an empty
 * constructor and a getter and setter for each.
 */
package com.QuareTo.adapter.Register;

public class UserCategories_Model {
    String categories_id;
    String Sub_categories_id ;

    public UserCategories_Model() {
    }

    public UserCategories_Model(String categories_id, String sub_categories_id) {
        this.categories_id = categories_id;
        // The parameter differs from the field only in case, so the field needs no this qualifier.
        Sub_categories_id = sub_categories_id;
    }

    public String getCategories_id() {
        return categories_id;
    }

    public void setCategories_id(String categories_id) {
        this.categories_id = categories_id;
    }

    public String getSub_categories_id() {
        return Sub_categories_id;
    }

    public void setSub_categories_id(String sub_categories_id) {
        Sub_categories_id = sub_categories_id;
    }
}
