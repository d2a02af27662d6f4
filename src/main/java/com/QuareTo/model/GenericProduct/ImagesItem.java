package com.QuareTo.model.GenericProduct;

import com.google.gson.annotations.SerializedName;

/**
 * One extra image of a generic catalogue product (generic_products reply, images[]); image is a
 * bare file name under WebLink.PRODUCT_IMAGE_URL.
 */
public class ImagesItem {

	@SerializedName("image")
	private String image;

	public String getImage(){
		return image;
	}
}
