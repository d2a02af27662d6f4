package com.QuareTo.model.Khata;

import com.google.gson.annotations.SerializedName;

/**
 * The mobile-money provider nested under "mobile_info" in UserMobilelist_Model; no caller reads
 * it, so it only keeps the inferred keys (same shape as BankInfo) for Gson.
 */
public class MobileInfo{

	@SerializedName("id")
	private int id;

	@SerializedName("name")
	private String name;

	@SerializedName("code")
	private String code;
}
