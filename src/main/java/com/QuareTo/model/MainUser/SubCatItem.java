package com.QuareTo.model.MainUser;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of one sub-category (a category's sub_cat[]). subSubCat is empty, not null, when the
 * optional key sub_sub_cat is absent, because SubCategory_View adds it to a list unchecked.
 */
public class SubCatItem {

	@SerializedName("id")
	private int id;

	@SerializedName("name")
	private String name;

	@SerializedName("img")
	private String img;

	@SerializedName("sub_sub_cat")
	private List<SubSubCatItem> subSubCat = new ArrayList<>();

	public int getId(){
		return id;
	}

	public String getName(){
		return name;
	}

	public String getImg(){
		return img;
	}

	public List<SubSubCatItem> getSubSubCat(){
		return subSubCat;
	}

	@Override
	public String toString(){
		return "SubCatItem{id=" + id + ", name='" + name + "'}";
	}
}
