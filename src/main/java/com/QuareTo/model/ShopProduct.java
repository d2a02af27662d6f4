package com.QuareTo.model;

import android.graphics.drawable.Drawable;

//this class is used to hold product data ....

public class ShopProduct {


    public String title,price;
    /**
     * Image kept as an int or a Drawable; both start unset.
     */
    public int image;
    public Drawable imageDrw;

    public ShopProduct() {
    }
}
