package com.QuareTo.model.Register;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one city of the cached settings (locations[]). Its id is what requests send as
 * location_id.
 */
public class Cityname_Model {

	@SerializedName("id")
	private int id;

	@SerializedName("city")
	private String city;

	public Cityname_Model(){
	}

	public Cityname_Model(int id, String city){
		this.id = id;
		this.city = city;
	}

	public int getId(){
		return id;
	}

	public String getCity(){
		return city;
	}

	@Override
	public String toString(){
		return "Cityname_Model{id=" + id + ", city='" + city + "'}";
	}
}
