/*
 * Models one product as Gson decodes it, nesting the seller (User), its variants, images and
 * warehouse stock as typed lists, while a few loosely shaped keys are held as Object. Beside the
 * JSON fields it carries extra state with no @SerializedName: an offline flag and four ArrayLists
 * of String, Unittype_Model, CustomAttributes_model and Multi_Selector_Model. Those four start
 * empty from their initializers. Every accessor reads or replaces a field directly, so lists
 * passed in or handed out are shared, not copied.
 */
package com.QuareTo.model.MainUser;

import com.QuareTo.model.AddPoduct.CustomAttributes_model;
import com.QuareTo.model.AddPoduct.Multi_Selector_Model;
import com.QuareTo.model.AddPoduct.Unittype_Model;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductsItem{

	@SerializedName("city")
	private String city;

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("cat_sub_id")
	private int catSubId;

	/**
	 * Typed Object, so a JSON null, number or string all decode without error. With Gson's default
	 * settings a numeric id such as 3 becomes the Double 3.0.
	 */
	@SerializedName("brand_id")
	private Object brand_id;

	@SerializedName("features")
	private String features;

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("user_id")
	private int userId;

	@SerializedName("name")
	private String name;

	/**
	 * A missing or null "wish_active" leaves false.
	 */
	@SerializedName("wish_active")
	private boolean wishActive;

	/**
	 * Unlike the extra lists below, this has no initializer, so it is null when the JSON lacks the
	 * key; check it before iterating.
	 */
	@SerializedName("variant")
	private List<VariantItem> variant;

	@SerializedName("id")
	private int id;

	@SerializedName("user")
	private User user;

	@SerializedName("status")
	private String status;

	@SerializedName("cat_main_id")
	private int catMainId;

	@SerializedName("desc")
	private String desc;

	@SerializedName("images")
	private List<ImagesItem> images;

	/**
	 * A separate Object-typed "image" key, kept beside the typed "images" list; the two are read
	 * and set independently.
	 */
	@SerializedName("image")
	private Object image;

	@SerializedName("warehouse_stock")
	private List<WarehousestockItem> warehouse_stock;

	@SerializedName("cat_sub_sub_id")
	private int catSubSubId;
	/**
	 * Starts false from its initializer. Gson keeps that value because it builds the object with
	 * the implicit no-argument constructor.
	 */
	private boolean offline_product=false;
	/**
	 * These lists are package-private and non-null by default, so callers can add to a getter's
	 * result at once. Passing null to a setter removes that guarantee.
	 */
	ArrayList<String>add_images_product=new ArrayList<>();
	ArrayList<Unittype_Model>unittype_models_final=new ArrayList<>();
	ArrayList<CustomAttributes_model>customAttributes_modelArrayList_final=new ArrayList<>();
	ArrayList<Multi_Selector_Model>arrayListnew_color_final=new ArrayList<>();


	public void setImage(Object image) {
		this.image = image;
	}

	public Object getImage() {
		return image;
	}


	public void setImages(List<ImagesItem> images) {
		this.images = images;
	}

	public List<ImagesItem> getImages() {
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

	/**
	 * Writes the same field as setBrand_id, so each pair of brand accessors sees the other's
	 * changes.
	 */
	public void setBrandId(Object brand_id){
		this.brand_id = brand_id;
	}

	public Object getBrandId(){
		return brand_id;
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

	/**
	 * Null when the JSON has no "warehouse_stock" key, since the field has no initializer.
	 */
	public List<WarehousestockItem> getWarehouse_stock() {
		return warehouse_stock;
	}

	/**
	 * Returns the stored list itself, so elements added through it stay in this item.
	 */
	public ArrayList<String> getAdd_images_product() {
		return add_images_product;
	}

	public void setAdd_images_product(ArrayList<String> add_images_product) {
		this.add_images_product = add_images_product;
	}

	public ArrayList<Unittype_Model> getUnittype_models_final() {
		return unittype_models_final;
	}

	public void setUnittype_models_final(ArrayList<Unittype_Model> unittype_models_final) {
		this.unittype_models_final = unittype_models_final;
	}

	public ArrayList<CustomAttributes_model> getCustomAttributes_modelArrayList_final() {
		return customAttributes_modelArrayList_final;
	}

	public void setCustomAttributes_modelArrayList_final(ArrayList<CustomAttributes_model> customAttributes_modelArrayList_final) {
		this.customAttributes_modelArrayList_final = customAttributes_modelArrayList_final;
	}

	public ArrayList<Multi_Selector_Model> getArrayListnew_color_final() {
		return arrayListnew_color_final;
	}

	public void setArrayListnew_color_final(ArrayList<Multi_Selector_Model> arrayListnew_color_final) {
		this.arrayListnew_color_final = arrayListnew_color_final;
	}

	public void setWarehouse_stock(List<WarehousestockItem> warehouse_stock) {
		this.warehouse_stock = warehouse_stock;
	}

	public boolean isOffline_product() {
		return offline_product;
	}

	public void setOffline_product(boolean offline_product) {
		this.offline_product = offline_product;
	}

	public Object getBrand_id() {
		return brand_id;
	}

	public void setBrand_id(Object brand_id) {
		this.brand_id = brand_id;
	}
}
