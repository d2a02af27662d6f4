package com.QuareTo.model.Setting;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one colour of the settings reply (colors[]).
 */
public class ColorItem_Model {

	@SerializedName("id")
	private int id;

	@SerializedName("name")
	private String name;

	public int getId(){
		return id;
	}

	public String getName(){
		return name;
	}
}
