/*
 * Holds one product variant that Gson decodes from JSON, including its nested sub-variant list and
 * its per-warehouse stock list; Gson fills both lists from the generic field types. Prices, sizes
 * and quantities are mostly typed Object, so their runtime type follows the JSON: a number becomes
 * a Double, a quoted value a String, and null stays null. totalQty alone is a String, and id and
 * productId are ints that default to 0.
 */
package com.QuareTo.model.MainUser;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VariantItem {

	@SerializedName("actual_price")
	private Object actualPrice;

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("height")
	private Object height;

	@SerializedName("id")
	private int id;

	@SerializedName("last_buying_rate")
	private Object lastBuyingRate;

	@SerializedName("length")
	private Object length;

	@SerializedName("low_qty_alert")
	private Object lowQtyAlert;

	/**
	 * A JSON number such as 250 arrives as the Double 250.0, so comparing it with minPrice needs a
	 * null check and a cast first.
	 */
	@SerializedName("max_price")
	private Object maxPrice;

	@SerializedName("min_price")
	private Object minPrice;

	@SerializedName("moq")
	private Object moq;

	@SerializedName("no_of_items")
	private Object noOfItems;

	@SerializedName("packaging")
	private Object packaging;

	/**
	 * Links this variant to its product by id; a missing key leaves 0.
	 */
	@SerializedName("product_id")
	private int productId;

	@SerializedName("reserved_qty")
	private Object reservedQty;

	@SerializedName("sku")
	private Object sku;

	@SerializedName("status")
	private String status;

	/**
	 * Gson reads the element type from the List generic, so each entry becomes a SubVariantsItem;
	 * an absent key leaves the list null rather than empty.
	 */
	@SerializedName("sub_variants")
	private List<SubVariantsItem> subVariants;

	/**
	 * Held as a String, so callers must parse it before doing arithmetic, e.g. "12" to 12; a
	 * non-numeric value would make Integer.parseInt throw.
	 */
	@SerializedName("total_qty")
	private String totalQty;

	@SerializedName("unit")
	private String unit;

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("value")
	private String value;

	/**
	 * Exposed only through getWarehouse_stock, with no setter; Gson still fills it by reflection.
	 */
	@SerializedName("warehouse_stock")
	private List<WarehousestockItem> warehouse_stock;

	@SerializedName("weight")
	private Object weight;

	@SerializedName("width")
	private Object width;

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

	public void setUnit(String unit){
		this.unit = unit;
	}

	public String getUnit(){
		return unit;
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

	public void setProductId(int productId){
		this.productId = productId;
	}

	public int getProductId(){
		return productId;
	}

	public void setSubVariants(List<SubVariantsItem> subVariants){
		this.subVariants = subVariants;
	}

	public List<SubVariantsItem> getSubVariants(){
		return subVariants;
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

	public void setValue(String value){
		this.value = value;
	}

	public String getValue(){
		return value;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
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

	/**
	 * Returns the stored list itself, so a caller's changes to it show in this item; the result is
	 * null when the JSON had no warehouse_stock key.
	 */
	public List<WarehousestockItem> getWarehouse_stock() {
		return warehouse_stock;
	}
}
