package com.QuareTo.model.Home;

import com.google.gson.annotations.SerializedName;

/**
 * One banner of the home reply (banners[]). image is a bare file name shown as
 * WebLink.Banner_IMAGE_URL + image.
 */
public class HomeBanner_Model {

	@SerializedName("image")
	private String image;

	public String getImage(){
		return image;
	}
}
