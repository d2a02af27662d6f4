/*
 * Forms the top of the generic product tree: Gson parses one product JSON into this class. It
 * holds category and description text, an images list of ImagesItem, and a g_variants list that
 * leads down through GVariantsItem, GSubvariantsItem and GSubsubvariantsItem. All fields are set
 * by reflection from SerializedName keys and read back only through getters.
 */
package com.QuareTo.model.GenericProduct;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GenericProduct_Model{

	@SerializedName("brand_id")
	private Object brandId;

	@SerializedName("cat")
	private String cat;

	@SerializedName("cat_main_id")
	private int catMainId;

	@SerializedName("cat_sub_id")
	private int catSubId;

	@SerializedName("cat_sub_sub_id")
	private int catSubSubId;

	/**
	 * brand_id and city are Object, so a numeric value arrives as a Double such as 3.0, not an
	 * int.
	 */
	@SerializedName("city")
	private Object city;

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("desc")
	private String desc;

	@SerializedName("features")
	private String features;

	@SerializedName("g_variants")
	private List<GVariantsItem> gVariants;

	@SerializedName("id")
	private int id;

	@SerializedName("image")
	private String image;

	@SerializedName("images")
	private List<ImagesItem> images;

	@SerializedName("level")
	private String level;

	@SerializedName("name")
	private String name;

	@SerializedName("status")
	private String status;

	/**
	 * These two fields keep snake_case Java names, so their getters are getSub_cat and
	 * getSub_sub_cat rather than camel case.
	 */
	@SerializedName("sub_cat")
	private String sub_cat;

	@SerializedName("sub_sub_cat")
	private String sub_sub_cat;

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("user_id")
	private int userId;

	public String getImage(){
		return image;
	}

	public List<ImagesItem> getImages(){
		return images;
	}

	public String getLevel(){
		return level;
	}

	public Object getCity(){
		return city;
	}

	public int getCatMainId(){
		return catMainId;
	}

	public int getCatSubSubId(){
		return catSubSubId;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public int getCatSubId(){
		return catSubId;
	}

	public Object getBrandId(){
		return brandId;
	}

	/**
	 * getGVariants and getgVariants both return the same gVariants field, so either can be called
	 * and the two never differ.
	 */
	public List<GVariantsItem> getGVariants(){
		return gVariants;
	}

	public String getFeatures(){
		return features;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	public int getUserId(){
		return userId;
	}

	public String getName(){
		return name;
	}

	public int getId(){
		return id;
	}

	public String getStatus(){
		return status;
	}

	public String getDesc(){
		return desc;
	}

	public String getCat(){
		return cat;
	}

	public String getSub_cat() {
		return sub_cat;
	}

	public String getSub_sub_cat() {
		return sub_sub_cat;
	}

	public List<GVariantsItem> getgVariants(){
		return gVariants;
	}
}
