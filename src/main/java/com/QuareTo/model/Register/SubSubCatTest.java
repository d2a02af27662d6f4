package com.QuareTo.model.Register;

import com.google.gson.annotations.SerializedName;

/**
 * One third-level category of the cached category tree (a sub-category's sub_sub_cat[]), used by
 * the add-product pickers and the product filter.
 */
public class SubSubCatTest {

	@SerializedName("id")
	private int id;

	@SerializedName("name")
	private String name;

	@SerializedName("img")
	private String img;

	@SerializedName("type")
	private String type;

	@SerializedName("order")
	private String order;

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setImg(String img){
		this.img = img;
	}

	public void setType(String type){
		this.type = type;
	}

	public void setOrder(String order){
		this.order = order;
	}

	@Override
	public String toString(){
		return "SubSubCatTest{id=" + id + ", name='" + name + "'}";
	}
}
