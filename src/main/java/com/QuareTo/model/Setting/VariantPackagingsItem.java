/*
 * Describes one packaging option parsed by Gson from JSON, with an id, its packaging text, an
 * order number and timestamps, each exposed by a getter and a setter.
 */
package com.QuareTo.model.Setting;

import com.google.gson.annotations.SerializedName;

public class VariantPackagingsItem {

	@SerializedName("created_at")
	private String createdAt;

	/**
	 * Typed as Object, so a numeric order_no such as 3 comes back as the Double 3.0, and callers
	 * must cast or convert it.
	 */
	@SerializedName("order_no")
	private Object orderNo;

	@SerializedName("packaging")
	private String packaging;

	@SerializedName("id")
	private int id;

	@SerializedName("updated_at")
	private String updatedAt;

	public void setOrderNo(Object orderNo){
		this.orderNo = orderNo;
	}

	public Object getOrderNo(){
		return orderNo;
	}

	public void setUpdatedAt(String updatedAt){
		this.updatedAt = updatedAt;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	public void setCreatedAt(String createdAt){
		this.createdAt = createdAt;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public void setPackaging(String packaging){
		this.packaging = packaging;
	}

	public String getPackaging(){
		return packaging;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}
}
