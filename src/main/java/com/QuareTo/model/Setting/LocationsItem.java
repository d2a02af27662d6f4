package com.QuareTo.model.Setting;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one city of the settings reply (locations[]); Tools reads the same entries as
 * model.Register.Cityname_Model.
 */
public class LocationsItem {

	@SerializedName("id")
	private int id;

	@SerializedName("city")
	private String city;

	public int getId(){
		return id;
	}

	public String getCity(){
		return city;
	}
}
