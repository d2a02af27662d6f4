package com.QuareTo.model.Setting;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one staff type of the settings reply (staff_sub_types[]).
 */
public class StaffSubTypesItem {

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
