package com.QuareTo.model.Register;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One category row of the registration category lists (Register_Adapter, Register_AdapterTest),
 * with its sub-categories and the row's expanded state.
 */
public class Category_Model_TestNew {

	/**
	 * Public because Register_Adapter reads lists.id directly.
	 */
	@SerializedName("id")
	public int id;

	@SerializedName("name")
	private String name;

	@SerializedName("img")
	private String img;

	@SerializedName("sub_cat")
	private List<SubCatTest> sub_cat;

	/**
	 * Whether the row's sub-category list is open; written by Register_Adapter.
	 */
	public boolean expanded = false;

	public String getName(){
		return name;
	}

	public String getImg(){
		return img;
	}

	public List<SubCatTest> getSub_cat(){
		return sub_cat;
	}
}
