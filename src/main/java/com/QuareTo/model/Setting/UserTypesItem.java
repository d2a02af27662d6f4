package com.QuareTo.model.Setting;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one user type of the settings reply (user_types[]).
 */
public class UserTypesItem {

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
