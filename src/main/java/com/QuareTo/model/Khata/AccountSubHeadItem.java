package com.QuareTo.model.Khata;

import com.google.gson.annotations.SerializedName;

/**
 * An account sub-head (for example one expense type) listed under an account head.
 */
public class AccountSubHeadItem{

	@SerializedName("id")
	private int id;

	@SerializedName("name")
	private String name;

	@SerializedName("account_head_id")
	private int accountHeadId;

	/**
	 * Kept as text; Gson also reads a JSON number into it without a trailing ".0".
	 */
	@SerializedName("code")
	private String code;

	public int getId(){
		return id;
	}

	public String getName(){
		return name;
	}

	public int getAccountHeadId(){
		return accountHeadId;
	}

	public String getCode(){
		return code;
	}
}
