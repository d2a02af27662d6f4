package com.QuareTo.model.Home;

import com.QuareTo.model.Register.SubCatTest;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One category of the cached category tree (GET categories, response.data[]): filled by hand in
 * Tools' cache readers or parsed by Gson in Tools.categoriesAll_find. sub_cat is empty until set.
 */
public class Category_Model {

	@SerializedName("id")
	private int id;

	/**
	 * Public because the search filters read item.name directly.
	 */
	@SerializedName("name")
	public String name;

	@SerializedName("img")
	private String img;

	@SerializedName("type")
	private String type;

	@SerializedName("order")
	private String order;

	@SerializedName("sub_cat")
	private List<SubCatTest> sub_cat = new ArrayList<>();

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

	public String getImg(){
		return img;
	}

	public void setType(String type){
		this.type = type;
	}

	public String getType(){
		return type;
	}

	public void setOrder(String order){
		this.order = order;
	}

	public void setSub_cat(List<SubCatTest> sub_cat){
		this.sub_cat = sub_cat;
	}

	public List<SubCatTest> getSub_cat(){
		return sub_cat;
	}

	@Override
	public String toString(){
		return "Category_Model{id=" + id + ", name='" + name + "'}";
	}
}
