/*
 * Gson wrapper pairing an id with its list of ItemsItem entries; items is null when the key is
 * missing.
 */
package com.QuareTo.model.POs;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseItem{

	@SerializedName("id")
	private int id;

	@SerializedName("items")
	private List<ItemsItem> items;

	public int getId(){
		return id;
	}

	public List<ItemsItem> getItems(){
		return items;
	}
}
