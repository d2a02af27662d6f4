/*
 * Pairs one ProductsItem with a list of VariantsColor_Model entries, so both can be passed around
 * as a single checkout object.
 */
package com.QuareTo.model.CheckOut;

import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.model.ProductDetails.VariantsColor_Model;

import java.util.ArrayList;

public class CheckOut_Model {

    /**
     * Both fields start as new empty instances, so a model built with no arguments never returns
     * null unless a constructor argument or setter supplies null.
     */
    ProductsItem productList_modeledit = new ProductsItem();
    ArrayList<VariantsColor_Model> arrayListfinaltest = new ArrayList<>();

    public CheckOut_Model() {
    }

    public CheckOut_Model(ProductsItem productList_modeledit, ArrayList<VariantsColor_Model> arrayListfinaltest) {
        this.productList_modeledit = productList_modeledit;
        this.arrayListfinaltest = arrayListfinaltest;
    }

    public ProductsItem getProductList_modeledit() {
        return productList_modeledit;
    }

    public void setProductList_modeledit(ProductsItem productList_modeledit) {
        this.productList_modeledit = productList_modeledit;
    }

    /**
     * Returns the live list rather than a copy, so adding or removing entries through it changes
     * this model.
     */
    public ArrayList<VariantsColor_Model> getArrayListfinaltest() {
        return arrayListfinaltest;
    }

    public void setArrayListfinaltest(ArrayList<VariantsColor_Model> arrayListfinaltest) {
        this.arrayListfinaltest = arrayListfinaltest;
    }
}
