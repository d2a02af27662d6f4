package com.QuareTo.model.MainUser;

import com.QuareTo.model.Home.HHomeproduct_Model;
import com.QuareTo.model.Home.HomeBanner_Model;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the whole "home" reply (also read from "brands/pagination" for its brands). A
 * list whose key is absent stays null, so check before iterating.
 */
public class HomeModel {

	@SerializedName("categories")
	private List<CategoriesItem> categories;

	@SerializedName("products")
	private List<ProductsItem> products;

	/**
	 * Product sections, one per category, shown as horizontal rows.
	 */
	@SerializedName("categories2")
	private List<HHomeproduct_Model> categories2;

	@SerializedName("banners")
	private List<HomeBanner_Model> banners;

	@SerializedName("brands")
	private List<BrandsItem> brands;

	@SerializedName("featured_sellers")
	private List<FeaturedSellers> featuredSellers;

	public List<CategoriesItem> getCategories(){
		return categories;
	}

	public List<ProductsItem> getProducts(){
		return products;
	}

	public List<HHomeproduct_Model> getCategories2(){
		return categories2;
	}

	public List<HomeBanner_Model> getBanners(){
		return banners;
	}

	public List<BrandsItem> getBrands(){
		return brands;
	}

	public List<FeaturedSellers> getFeaturedSellers(){
		return featuredSellers;
	}
}
