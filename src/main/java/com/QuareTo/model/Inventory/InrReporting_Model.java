/*
 * Gson target for one record made of a few identifying fields plus a variant list of VariantItem.
 * Each field is filled from its SerializedName key and exposed only through getters.
 */
package com.QuareTo.model.Inventory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InrReporting_Model{

	@SerializedName("id")
	private int id;

	@SerializedName("level")
	private String level;

	@SerializedName("name")
	private String name;

	@SerializedName("user_id")
	private int userId;

	/**
	 * Null if the JSON lacks the variant key.
	 */
	@SerializedName("variant")
	private List<VariantItem> variant;

	public int getUserId(){
		return userId;
	}

	public String getLevel(){
		return level;
	}

	public String getName(){
		return name;
	}

	public List<VariantItem> getVariant(){
		return variant;
	}

	public int getId(){
		return id;
	}


}
