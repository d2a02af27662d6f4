package com.QuareTo.model.AddPoduct;

import com.google.gson.annotations.SerializedName;

/**
 * One custom attribute of a product being added, a name and a value such as "Material" and
 * "Cotton"; Product sends the name as custom_unit and the values as custom_value.
 */
public class CustomAttributes_model {

	@SerializedName("name")
	private String name;

	@SerializedName("value")
	private String value;

	public CustomAttributes_model(String name, String value){
		this.name = name;
		this.value = value;
	}

	public String getName(){
		return name;
	}

	public String getValue(){
		return value;
	}

	@Override
	public String toString(){
		return "CustomAttributes_model{name='" + name + "', value='" + value + "'}";
	}
}
