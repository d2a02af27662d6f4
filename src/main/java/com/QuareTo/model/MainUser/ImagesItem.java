package com.QuareTo.model.MainUser;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one extra product image (a product's images[]). image is a bare file name shown
 * as WebLink.PRODUCT_IMAGE_URL + image.
 */
public class ImagesItem {

	@SerializedName("image")
	private String image;

	public String getImage(){
		return image;
	}
}
