package com.QuareTo.model.WareHouse;

import com.google.gson.annotations.SerializedName;

/**
 * A seller's warehouse as edited on the add/edit warehouse form.
 */
public class Warehouse_Model{

	@SerializedName("id")
	private int id;

	@SerializedName("name")
	private String name;

	@SerializedName("address")
	private String address;

	@SerializedName("phone")
	private String phone;

	/**
	 * The settings location (city) id.
	 */
	@SerializedName("location_id")
	private int locationId;

	public int getId(){
		return id;
	}

	public String getName(){
		return name;
	}

	public String getAddress(){
		return address;
	}

	public String getPhone(){
		return phone;
	}

	public int getLocationId(){
		return locationId;
	}
}
