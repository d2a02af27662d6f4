package com.QuareTo.model.UserWishList;

import com.QuareTo.model.MainUser.ProductsItem;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one entry of the user's wishlist: the wished product, opened as a ProductsItem.
 */
public class UserWishlist_Model {

	@SerializedName("product")
	private ProductsItem product;

	public ProductsItem getProduct(){
		return product;
	}
}
