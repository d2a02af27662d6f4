package com.QuareTo.model.Setting;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one of the seller's warehouses (store/warehouse action=view, warehouses[]; also
 * the warehouse object of a product's warehouse_stock). location_id is a settings locations[] id.
 */
public class Warehouses_Model {

	@SerializedName("id")
	private int id;

	@SerializedName("name")
	private String name;

	@SerializedName("address")
	private String address;

	@SerializedName("phone")
	private String phone;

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

	@Override
	public String toString(){
		return "Warehouses_Model{id=" + id + ", name='" + name + "'}";
	}
}
