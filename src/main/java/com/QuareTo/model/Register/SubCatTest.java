package com.QuareTo.model.Register;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One sub-category of the cached category tree (a category's sub_cat[]), used by the add-product
 * pickers, the registration lists and the product filter. sub_sub_cat keeps its empty default
 * when the key is absent.
 */
public class SubCatTest {

	/**
	 * Public because Register_sub reads lists.id directly.
	 */
	@SerializedName("id")
	public int id;

	@SerializedName("name")
	private String name;

	@SerializedName("img")
	private String img;

	@SerializedName("type")
	private String type;

	@SerializedName("order")
	private String order;

	@SerializedName("sub_sub_cat")
	private List<SubSubCatTest> sub_sub_cat = new ArrayList<>();

	/**
	 * Checkbox state of this row in Register_sub.
	 */
	public boolean check_state = false;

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

	public void setSub_sub_cat(List<SubSubCatTest> sub_sub_cat){
		this.sub_sub_cat = sub_sub_cat;
	}

	public List<SubSubCatTest> getSub_sub_cat(){
		return sub_sub_cat;
	}

	@Override
	public String toString(){
		return "SubCatTest{id=" + id + ", name='" + name + "'}";
	}
}
