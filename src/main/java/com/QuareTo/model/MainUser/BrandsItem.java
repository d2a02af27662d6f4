package com.QuareTo.model.MainUser;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one brand in the home and brands/pagination replies (brands[]). img is a bare
 * file name shown as WebLink.brands_image_url + img.
 */
public class BrandsItem {

	@SerializedName("id")
	private int id;

	@SerializedName("img")
	private String img;

	public int getId(){
		return id;
	}

	public String getImg(){
		return img;
	}
}
