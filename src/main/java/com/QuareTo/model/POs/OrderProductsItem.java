/*
 * One product line within an order, parsed by Gson with its name, image, description and features.
 * ordersMapId links it to its order mapping. Each OrderVariantsItem in orderVariants carries its
 * own warehouse stock list.
 */
package com.QuareTo.model.POs;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderProductsItem{

	@SerializedName("image")
	private String image;

	@SerializedName("features")
	private String features;

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("product_id")
	private int productId;

	@SerializedName("name")
	private String name;

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("id")
	private int id;

	@SerializedName("orders_map_id")
	private int ordersMapId;

	/**
	 * Null rather than empty when the JSON omits order_variants, so check for null before
	 * iterating.
	 */
	@SerializedName("order_variants")
	private List<OrderVariantsItem> orderVariants;

	@SerializedName("desc")
	private String desc;

	public String getImage(){
		return image;
	}

	public String getFeatures(){
		return features;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	public int getProductId(){
		return productId;
	}

	public String getName(){
		return name;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public int getId(){
		return id;
	}

	public int getOrdersMapId(){
		return ordersMapId;
	}

	public List<OrderVariantsItem> getOrderVariants(){
		return orderVariants;
	}

	public String getDesc(){
		return desc;
	}
}
