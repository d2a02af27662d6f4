package com.QuareTo.model.Setting;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of one unit type of the settings reply (variant_unit_types[]), e.g. "Weight" with
 * its units kg and g. units is empty, not null, when the key is absent.
 */
public class VariantUnitTypesItem {

	@SerializedName("id")
	private int id;

	@SerializedName("unit_type")
	private String unitType;

	@SerializedName("units")
	private List<UnitsItem> units = new ArrayList<>();

	public int getId(){
		return id;
	}

	public String getUnitType(){
		return unitType;
	}

	public List<UnitsItem> getUnits(){
		return units;
	}
}
