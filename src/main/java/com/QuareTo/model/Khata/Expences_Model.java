/*
 * Holds one Gson-parsed account head with its name, status and type id, and the list of sub-heads
 * filed under it.
 */
package com.QuareTo.model.Khata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Expences_Model{

	/**
	 * Object because the code may be null or of varying JSON type.
	 */
	@SerializedName("code")
	private Object code;

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("name")
	private String name;

	@SerializedName("account_type_id")
	private int accountTypeId;

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("id")
	private int id;

	/**
	 * Null when the key is missing; each element is an AccountSubHeadItem parsed the same way.
	 */
	@SerializedName("account_sub_head")
	private List<AccountSubHeadItem> accountSubHead;

	@SerializedName("status")
	private String status;

	public Object getCode(){
		return code;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	public String getName(){
		return name;
	}

	public int getAccountTypeId(){
		return accountTypeId;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public int getId(){
		return id;
	}

	public List<AccountSubHeadItem> getAccountSubHead(){
		return accountSubHead;
	}

	public String getStatus(){
		return status;
	}
}
