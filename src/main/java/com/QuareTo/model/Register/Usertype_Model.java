package com.QuareTo.model.Register;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one user type of the cached settings (user_types[]), read by
 * Tools.loaddata_Usertype.
 */
public class Usertype_Model {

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
