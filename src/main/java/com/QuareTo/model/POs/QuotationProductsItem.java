/*
 * One product within a quotation, parsed by Gson and shaped like the order product line. It links
 * through quotation_map_id and holds QuotationVariantsItem entries. features is Object here, so it
 * may arrive as text, a number or a nested structure.
 */
package com.QuareTo.model.POs;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuotationProductsItem{

	@SerializedName("image")
	private String image;

	@SerializedName("features")
	private Object features;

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

	/**
	 * Null rather than empty when quotation_variants is missing, so check for null before looping.
	 */
	@SerializedName("quotation_variants")
	private List<QuotationVariantsItem> quotationVariants;

	@SerializedName("desc")
	private String desc;

	@SerializedName("quotation_map_id")
	private int quotationMapId;

	public String getImage(){
		return image;
	}

	public Object getFeatures(){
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

	public List<QuotationVariantsItem> getQuotationVariants(){
		return quotationVariants;
	}

	public int getQuotationMapId(){
		return quotationMapId;
	}

	public String getDesc(){
		return desc;
	}
}
