/*
 * Groups a ProductsItem, a product id string and a list of MainVarients_Model entries. It has no
 * Gson annotations, so code fills it through its constructors and setters. The three-argument
 * constructor takes the id first, before the product.
 */
package com.QuareTo.model.POs;

import com.QuareTo.model.AddPoduct.MainVarients_Model;
import com.QuareTo.model.MainUser.ProductsItem;

import java.util.ArrayList;

public class PosOrding_Model {
    ProductsItem model;
    /**
     * Starts as an empty list, so an object made with the no-argument constructor has a usable
     * list. The three-argument constructor and the setter replace it with the caller's list, which
     * may be null.
     */
    ArrayList<MainVarients_Model> mainVarients_modelArrayList=new ArrayList<>();
    String product_id;

    public PosOrding_Model() {
    }

    public PosOrding_Model(String product_id, ProductsItem model, ArrayList<MainVarients_Model> mainVarients_modelArrayList) {
        this.model = model;
        this.mainVarients_modelArrayList = mainVarients_modelArrayList;
        this.product_id = product_id;
    }

    public ProductsItem getModel() {
        return model;
    }

    public void setModel(ProductsItem model) {
        this.model = model;
    }

    /**
     * Returns the stored list itself, so changes the caller makes appear in this object.
     */
    public ArrayList<MainVarients_Model> getMainVarients_modelArrayList() {
        return mainVarients_modelArrayList;
    }

    public void setMainVarients_modelArrayList(ArrayList<MainVarients_Model> mainVarients_modelArrayList) {
        this.mainVarients_modelArrayList = mainVarients_modelArrayList;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }
}
