package com.QuareTo.model.Home;

import com.QuareTo.model.MainUser.ProductsItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One product section of the home reply (categories2[]): a category's id and name with a row of
 * its products. products is empty, not null, when the key is absent.
 */
public class HHomeproduct_Model {

	@SerializedName("id")
	private int id;

	@SerializedName("name")
	private String name;

	@SerializedName("products")
	private List<ProductsItem> products = new ArrayList<>();

	public int getId(){
		return id;
	}

	public String getName(){
		return name;
	}

	public List<ProductsItem> getProducts(){
		return products;
	}
}
