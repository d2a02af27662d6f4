/*
 * Maps a product record to and from JSON through Gson, where each @SerializedName gives the JSON
 * key for its field. It nests lists of image, variant and warehouse-stock items and a User. The
 * only constructor fills the locally entered fields, and the rest are left for setters or for Gson
 * to fill. Every accessor stores or returns the field reference unchanged.
 */
package com.QuareTo.model.AddPoduct;

import com.QuareTo.model.MainUser.ImagesItem;
import com.QuareTo.model.MainUser.User;
import com.QuareTo.model.MainUser.VariantItem;
import com.QuareTo.model.MainUser.WarehousestockItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Product_Offline_Model{

	/**
	 * Typed as Object, so Gson fills it with whatever the JSON holds here, such as a String, a
	 * Double or a map.
	 */
	@SerializedName("image")
	private Object image;

	@SerializedName("images")
	private List<ImagesItem> images;

	@SerializedName("city")
	private String city;

	/**
	 * The int and boolean fields fall back to 0 or false when their key is missing from the JSON.
	 */
	@SerializedName("cat_main_id")
	private int catMainId;

	@SerializedName("cat_sub_sub_id")
	private int catSubSubId;

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("cat_sub_id")
	private int catSubId;

	/**
	 * Also typed Object; a numeric brand id read by Gson arrives as a Double, not an Integer.
	 */
	@SerializedName("brand_id")
	private Object brandId;

	@SerializedName("features")
	private String features;

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("user_id")
	private int userId;

	@SerializedName("name")
	private String name;

	@SerializedName("wish_active")
	private boolean wishActive;

	@SerializedName("variant")
	private List<VariantItem> variant;

	@SerializedName("id")
	private int id;

	@SerializedName("user")
	private User user;

	@SerializedName("status")
	private String status;

	@SerializedName("desc")
	private String desc;

	/**
	 * The list is held by reference, and it stays null until setWarehouse_stock runs or Gson reads
	 * the key.
	 */
	@SerializedName("warehouse_stock")
	private List<WarehousestockItem> warehouse_stock;
	/**
	 * Without an annotation, Gson uses the field name itself as the JSON key. Because there is no
	 * no-argument constructor, Gson makes instances without running any constructor or field
	 * initializer, so after reading JSON this list is null unless the key is present.
	 */
	ArrayList<String> add_images_product = new ArrayList<>();

	/**
	 * Sets eleven fields. The id, updatedAt, status, user, image, images, variant and
	 * warehouse_stock fields stay 0 or null.
	 */
	public Product_Offline_Model(String city, int catMainId, int catSubSubId, String createdAt, int catSubId, Object brandId, String features, int userId, String name, boolean wishActive, String desc) {
		this.city = city;
		this.catMainId = catMainId;
		this.catSubSubId = catSubSubId;
		this.createdAt = createdAt;
		this.catSubId = catSubId;
		this.brandId = brandId;
		this.features = features;
		this.userId = userId;
		this.name = name;
		this.wishActive = wishActive;
		this.desc = desc;
	}

	public void setImage(Object image){
		this.image = image;
	}

	public Object getImage(){
		return image;
	}

	public void setImages(List<ImagesItem> images){
		this.images = images;
	}

	public List<ImagesItem> getImages(){
		return images;
	}

	public void setCity(String city){
		this.city = city;
	}

	public String getCity(){
		return city;
	}

	public void setCatMainId(int catMainId){
		this.catMainId = catMainId;
	}

	public int getCatMainId(){
		return catMainId;
	}

	public void setCatSubSubId(int catSubSubId){
		this.catSubSubId = catSubSubId;
	}

	public int getCatSubSubId(){
		return catSubSubId;
	}

	public void setCreatedAt(String createdAt){
		this.createdAt = createdAt;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public void setCatSubId(int catSubId){
		this.catSubId = catSubId;
	}

	public int getCatSubId(){
		return catSubId;
	}

	public void setBrandId(Object brandId){
		this.brandId = brandId;
	}

	public Object getBrandId(){
		return brandId;
	}

	public void setFeatures(String features){
		this.features = features;
	}

	public String getFeatures(){
		return features;
	}

	public void setUpdatedAt(String updatedAt){
		this.updatedAt = updatedAt;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	public void setUserId(int userId){
		this.userId = userId;
	}

	public int getUserId(){
		return userId;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setWishActive(boolean wishActive){
		this.wishActive = wishActive;
	}

	public boolean isWishActive(){
		return wishActive;
	}

	public void setVariant(List<VariantItem> variant){
		this.variant = variant;
	}

	public List<VariantItem> getVariant(){
		return variant;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setUser(User user){
		this.user = user;
	}

	public User getUser(){
		return user;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	public void setDesc(String desc){
		this.desc = desc;
	}

	public String getDesc(){
		return desc;
	}

	public List<WarehousestockItem> getWarehouse_stock() {
		return warehouse_stock;
	}

	public ArrayList<String> getAdd_images_product() {
		return add_images_product;
	}

	public void setAdd_images_product(ArrayList<String> add_images_product) {
		this.add_images_product = add_images_product;
	}

	public void setWarehouse_stock(List<WarehousestockItem> warehouse_stock) {
		this.warehouse_stock = warehouse_stock;
	}
}
