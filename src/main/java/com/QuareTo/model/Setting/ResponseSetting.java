/*
 * Holds a settings response parsed by Gson: a status code, a message and several lists of
 * reference data such as banks, colors, locations, user and staff types, and variant units and
 * packagings. Each list is filled only from its own JSON key, and the class is a plain holder with
 * a getter and a setter per field.
 */
package com.QuareTo.model.Setting;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseSetting {

	/**
	 * A list field stays null when its key is absent from the response, so callers need a null
	 * check before iterating. Getters return the stored list itself, so any change a caller makes
	 * to it shows up in this object.
	 */
	@SerializedName("banks")
	private List<BanksAccounts_Model> banks;

	@SerializedName("colors")
	private List<ColorItem_Model> colors;

	@SerializedName("locations")
	private List<LocationsItem> locations;

	@SerializedName("message")
	private String message;

	/**
	 * Elements are typed as Object, so Gson builds each one as a map, list, String, Double or
	 * Boolean according to its JSON form.
	 */
	@SerializedName("modules")
	private List<Object> modules;

	@SerializedName("seller_sub_types")
	private List<SellerSubTypesItem> sellerSubTypes;

	@SerializedName("staff_sub_types")
	private List<StaffSubTypesItem> staffSubTypes;

	/**
	 * A primitive int that reads as 0 when status_code is missing.
	 */
	@SerializedName("status_code")
	private int statusCode;

	@SerializedName("user_types")
	private List<UserTypesItem> userTypes;

	@SerializedName("variant_unit_types")
	private List<VariantUnitTypesItem> variantUnitTypes;

	@SerializedName("variant_packagings")
	private List<VariantPackagingsItem> variantPackagings;

	/**
	 * Uses the same element type as banks, so both lists are read with the same field mapping.
	 */
	@SerializedName("mobile_money")
	private List<BanksAccounts_Model> mobile_money;

	public void setStatusCode(int statusCode){
		this.statusCode = statusCode;
	}

	public int getStatusCode(){
		return statusCode;
	}

	public void setStaffSubTypes(List<StaffSubTypesItem> staffSubTypes){
		this.staffSubTypes = staffSubTypes;
	}

	public List<StaffSubTypesItem> getStaffSubTypes(){
		return staffSubTypes;
	}

	public void setUserTypes(List<UserTypesItem> userTypes){
		this.userTypes = userTypes;
	}

	public List<UserTypesItem> getUserTypes(){
		return userTypes;
	}

	public void setVariantUnitTypes(List<VariantUnitTypesItem> variantUnitTypes){
		this.variantUnitTypes = variantUnitTypes;
	}

	public List<VariantUnitTypesItem> getVariantUnitTypes(){
		return variantUnitTypes;
	}

	public void setVariantPackagings(List<VariantPackagingsItem> variantPackagings){
		this.variantPackagings = variantPackagings;
	}

	public List<VariantPackagingsItem> getVariantPackagings(){
		return variantPackagings;
	}

	public void setLocations(List<LocationsItem> locations){
		this.locations = locations;
	}

	public List<LocationsItem> getLocations(){
		return locations;
	}

	public void setSellerSubTypes(List<SellerSubTypesItem> sellerSubTypes){
		this.sellerSubTypes = sellerSubTypes;
	}

	public List<SellerSubTypesItem> getSellerSubTypes(){
		return sellerSubTypes;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setModules(List<Object> modules){
		this.modules = modules;
	}

	public List<Object> getModules(){
		return modules;
	}

	public  List<ColorItem_Model> getColors() {
		return colors;
	}

	public void setColors(List<ColorItem_Model> colors) {
		this.colors = colors;
	}

	public List<BanksAccounts_Model> getBanks() {
		return banks;
	}

	public void setBanks(List<BanksAccounts_Model> banks) {
		this.banks = banks;
	}

	public List<BanksAccounts_Model> getMobile_money() {
		return mobile_money;
	}

	public void setMobile_money(List<BanksAccounts_Model> mobile_money) {
		this.mobile_money = mobile_money;
	}
}
