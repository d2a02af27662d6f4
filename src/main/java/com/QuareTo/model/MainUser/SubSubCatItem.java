package com.QuareTo.model.MainUser;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one third-level category (a sub-category's sub_sub_cat[]). The name-only
 * constructor makes the synthetic "All" entry (id 0) of SubCategory_View's strip.
 */
public class SubSubCatItem {

	@SerializedName("id")
	private int id;

	@SerializedName("name")
	private String name;

	@SerializedName("img")
	private String img;

	public SubSubCatItem(){
	}

	public SubSubCatItem(String name){
		this.name = name;
	}

	public int getId(){
		return id;
	}

	public String getName(){
		return name;
	}

	public String getImg(){
		return img;
	}

	@Override
	public String toString(){
		return "SubSubCatItem{id=" + id + ", name='" + name + "'}";
	}
}
