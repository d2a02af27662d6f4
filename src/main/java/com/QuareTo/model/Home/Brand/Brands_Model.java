package com.QuareTo.model.Home.Brand;

import com.google.gson.annotations.SerializedName;

/**
 * One brand of the cached brand list (GET brands, brands[]). cat_ids is the comma-separated text
 * of the category ids the brand belongs to, e.g. "1,4".
 */
public class Brands_Model {

	@SerializedName("id")
	private int id;

	/**
	 * Public because SearchCategories_Activty's filter reads item.name directly.
	 */
	@SerializedName("name")
	public String name;

	@SerializedName("img")
	private String img;

	@SerializedName("cat_ids")
	private String cat_ids;

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setImg(String img){
		this.img = img;
	}

	/**
	 * A bare file name; the brand lists prefix WebLink.brands_image_url.
	 */
	public String getImg(){
		return img;
	}

	public void setCat_ids(String cat_ids){
		this.cat_ids = cat_ids;
	}

	public String getCat_ids(){
		return cat_ids;
	}

	@Override
	public String toString(){
		return "Brands_Model{id=" + id + ", name='" + name + "', cat_ids='" + cat_ids + "'}";
	}
}
