/*
 * Represents the deepest level of a product's variant tree, the entries listed under
 * SubVariantsItem's "sub_sub_variants" key, each carrying a sub_variant_id. Prices, sizes,
 * quantities and similar figures are typed Object so any JSON shape decodes, while total_qty is a
 * String and the ids are ints. Three public boolean flags with no @SerializedName sit beside the
 * JSON fields. Warehouse stock is exposed through a getter only.
 */
package com.QuareTo.model.MainUser;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubSubVariantsItem{

	@SerializedName("color")
	private String color;

	/**
	 * With Gson's default settings a JSON number here arrives as a Double (49 becomes 49.0), and a
	 * quoted one stays a String. Callers must check the type before doing arithmetic.
	 */
	@SerializedName("actual_price")
	private Object actualPrice;

	/**
	 * A String, not a number: a JSON number such as 12 is read as the text "12", so comparing
	 * quantities needs an explicit parse.
	 */
	@SerializedName("total_qty")
	private String totalQty;

	@SerializedName("length")
	private Object length;

	@SerializedName("weight")
	private Object weight;

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("packaging")
	private Object packaging;

	@SerializedName("no_of_items")
	private Object noOfItems;

	@SerializedName("moq")
	private Object moq;

	@SerializedName("last_buying_rate")
	private Object lastBuyingRate;

	@SerializedName("max_price")
	private Object maxPrice;

	@SerializedName("min_price")
	private Object minPrice;

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("width")
	private Object width;

	@SerializedName("low_qty_alert")
	private Object lowQtyAlert;

	/**
	 * A missing or null "id" leaves 0, which callers cannot tell apart from a real id of 0.
	 */
	@SerializedName("id")
	private int id;

	@SerializedName("sku")
	private Object sku;

	@SerializedName("sub_variant_id")
	private int subVariantId;

	@SerializedName("status")
	private String status;

	@SerializedName("reserved_qty")
	private Object reservedQty;

	@SerializedName("height")
	private Object height;

	/**
	 * Public and accessed directly, since this class has no getters or setters for them; each
	 * starts false from its initializer.
	 */
	public boolean expanded=false;
	public boolean parent=false;
	public boolean check_state=false;

	/**
	 * Has no setter and no initializer, so it stays null unless the JSON supplies
	 * "warehouse_stock".
	 */
	@SerializedName("warehouse_stock")
	private List<WarehousestockItem> warehouse_stock;

	public void setColor(String color){
		this.color = color;
	}

	public String getColor(){
		return color;
	}

	public void setActualPrice(Object actualPrice){
		this.actualPrice = actualPrice;
	}

	public Object getActualPrice(){
		return actualPrice;
	}

	public void setTotalQty(String totalQty){
		this.totalQty = totalQty;
	}

	public String getTotalQty(){
		return totalQty;
	}

	public void setLength(Object length){
		this.length = length;
	}

	public Object getLength(){
		return length;
	}

	public void setWeight(Object weight){
		this.weight = weight;
	}

	public Object getWeight(){
		return weight;
	}

	public void setCreatedAt(String createdAt){
		this.createdAt = createdAt;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public void setPackaging(Object packaging){
		this.packaging = packaging;
	}

	public Object getPackaging(){
		return packaging;
	}

	public void setNoOfItems(Object noOfItems){
		this.noOfItems = noOfItems;
	}

	public Object getNoOfItems(){
		return noOfItems;
	}

	public void setMoq(Object moq){
		this.moq = moq;
	}

	public Object getMoq(){
		return moq;
	}

	public void setLastBuyingRate(Object lastBuyingRate){
		this.lastBuyingRate = lastBuyingRate;
	}

	public Object getLastBuyingRate(){
		return lastBuyingRate;
	}

	public void setMaxPrice(Object maxPrice){
		this.maxPrice = maxPrice;
	}

	public Object getMaxPrice(){
		return maxPrice;
	}

	public void setMinPrice(Object minPrice){
		this.minPrice = minPrice;
	}

	public Object getMinPrice(){
		return minPrice;
	}

	public void setUpdatedAt(String updatedAt){
		this.updatedAt = updatedAt;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	public void setWidth(Object width){
		this.width = width;
	}

	public Object getWidth(){
		return width;
	}

	public void setLowQtyAlert(Object lowQtyAlert){
		this.lowQtyAlert = lowQtyAlert;
	}

	public Object getLowQtyAlert(){
		return lowQtyAlert;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setSku(Object sku){
		this.sku = sku;
	}

	public Object getSku(){
		return sku;
	}

	public void setSubVariantId(int subVariantId){
		this.subVariantId = subVariantId;
	}

	public int getSubVariantId(){
		return subVariantId;
	}

	public void setReservedQty(Object reservedQty){
		this.reservedQty = reservedQty;
	}

	public Object getReservedQty(){
		return reservedQty;
	}

	public void setHeight(Object height){
		this.height = height;
	}

	public Object getHeight(){
		return height;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Returns the stored list itself, not a copy.
	 */
	public List<WarehousestockItem> getWarehouse_stock() {
		return warehouse_stock;
	}

}
