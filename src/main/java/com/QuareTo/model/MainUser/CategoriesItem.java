package com.QuareTo.model.MainUser;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of one top-level category (categories cache data[] and the home reply's
 * categories[]). img is a full URL or "". subCat is empty, not null, when the key is absent.
 */
public class CategoriesItem {

	@SerializedName("id")
	private int id;

	@SerializedName("name")
	private String name;

	@SerializedName("img")
	private String img;

	@SerializedName("sub_cat")
	private List<SubCatItem> subCat = new ArrayList<>();

	public int getId(){
		return id;
	}

	public String getName(){
		return name;
	}

	public String getImg(){
		return img;
	}

	public List<SubCatItem> getSubCat(){
		return subCat;
	}

	@Override
	public String toString(){
		return "CategoriesItem{id=" + id + ", name='" + name + "'}";
	}
}
