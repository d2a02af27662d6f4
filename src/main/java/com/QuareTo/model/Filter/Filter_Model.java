/*
 * Holds the filter as String fields whose defaults mean no restriction, so a fresh instance
 * serialised by Gson is already a complete filter. Callers change the categories, brand, location
 * and keywords through setters. user_id, start and the price range have getters only, so they keep
 * their defaults unless Gson fills them while parsing.
 */
package com.QuareTo.model.Filter;

import com.google.gson.annotations.SerializedName;

/**
 * A product search filter, carried as JSON under "filterModel_string" to SubSubSubCategory_Fragment
 * and sent by EcommerceView to products_filter / products_filter2. Category ids "0" mean no
 * category; "null" means any seller, brand or location; an empty keyword matches every name.
 */
public class Filter_Model {

	/**
	 * The three category levels are independent fields; setting one level does not reset the
	 * others.
	 */
	@SerializedName("cat_main_id")
	private String cat_main_id = "0";

	@SerializedName("cat_sub_id")
	private String cat_sub_id = "0";

	@SerializedName("cat_sub_sub_id")
	private String cat_sub_sub_id = "0";

	@SerializedName("user_id")
	private String user_id = "null";

	@SerializedName("brand_id")
	private String brand_id = "null";

	@SerializedName("location_id")
	private String location_id = "null";

	/**
	 * The setter takes whatever it is given; a null here is left out of the JSON by Gson's default
	 * settings.
	 */
	@SerializedName("key_words")
	private String key_words = "";

	@SerializedName("start")
	private String start = "0";

	@SerializedName("price_start")
	private String price_start = "0";

	/**
	 * Kept as text; together with price_start "0", the default range admits every price from 0 up
	 * to 100000000.
	 */
	@SerializedName("price_end")
	private String price_end = "100000000";

	public void setCat_main_id(String cat_main_id){
		this.cat_main_id = cat_main_id;
	}

	public String getCat_main_id(){
		return cat_main_id;
	}

	public void setCat_sub_id(String cat_sub_id){
		this.cat_sub_id = cat_sub_id;
	}

	public String getCat_sub_id(){
		return cat_sub_id;
	}

	public void setCat_sub_sub_id(String cat_sub_sub_id){
		this.cat_sub_sub_id = cat_sub_sub_id;
	}

	public String getCat_sub_sub_id(){
		return cat_sub_sub_id;
	}

	public String getUser_id(){
		return user_id;
	}

	public void setBrand_id(String brand_id){
		this.brand_id = brand_id;
	}

	public String getBrand_id(){
		return brand_id;
	}

	public void setLocation_id(String location_id){
		this.location_id = location_id;
	}

	public String getLocation_id(){
		return location_id;
	}

	public void setKey_words(String key_words){
		this.key_words = key_words;
	}

	public String getKey_words(){
		return key_words;
	}

	public String getStart(){
		return start;
	}

	public String getPrice_start(){
		return price_start;
	}

	public String getPrice_end(){
		return price_end;
	}

	@Override
	public String toString(){
		// Leaves out user_id, start and both prices, so a logged filter does not show them.
		return "Filter_Model{cat_main_id='" + cat_main_id + "', cat_sub_id='" + cat_sub_id
				+ "', cat_sub_sub_id='" + cat_sub_sub_id + "', brand_id='" + brand_id
				+ "', location_id='" + location_id + "', key_words='" + key_words + "'}";
	}
}
