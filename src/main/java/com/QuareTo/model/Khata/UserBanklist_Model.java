/*
 * Describes one bank account of a user. It is either parsed from JSON by Gson through the
 * @SerializedName keys, or built in code with the five-argument constructor and then adjusted
 * through the setters. The bankname field has no annotation, so Gson matches it to a key of the
 * same name. Bank details from the server arrive nested in bankInfo instead.
 */
package com.QuareTo.model.Khata;

import com.google.gson.annotations.SerializedName;

public class UserBanklist_Model{

	@SerializedName("account_number")
	private String accountNumber;

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("bank_info")
	private BankInfo bankInfo;

	@SerializedName("account_sub_head_id")
	private int accountSubHeadId;

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("id")
	private int id;

	@SerializedName("title")
	private String title;

	@SerializedName("branch")
	private String branch;

	@SerializedName("seller_id")
	private int sellerId;

	/**
	 * Package-private and unannotated, so code in the same package can set it directly, and Gson
	 * reads and writes it under the key bankname.
	 */
	String bankname;
	public String getAccountNumber(){
		return accountNumber;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	public BankInfo getBankInfo(){
		return bankInfo;
	}

	public int getAccountSubHeadId(){
		return accountSubHeadId;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public int getId(){
		return id;
	}

	public String getTitle(){
		return title;
	}

	public String getBranch(){
		return branch;
	}

	public int getSellerId(){
		return sellerId;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public void setUpdatedAt(String updatedAt) {
		this.updatedAt = updatedAt;
	}

	public void setBankInfo(BankInfo bankInfo) {
		this.bankInfo = bankInfo;
	}

	public void setAccountSubHeadId(int accountSubHeadId) {
		this.accountSubHeadId = accountSubHeadId;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public void setSellerId(int sellerId) {
		this.sellerId = sellerId;
	}

	public String getBankname() {
		return bankname;
	}

	public void setBankname(String bankname) {
		this.bankname = bankname;
	}


	/**
	 * Sets only the five given values: id and sellerId stay 0, and bankInfo, createdAt and
	 * updatedAt stay null until set. Note that bankname comes first, ahead of accountNumber.
	 */
	public UserBanklist_Model(String bankname,String accountNumber,int accountSubHeadId, String title, String branch) {

		this.accountNumber = accountNumber;
		this.accountSubHeadId = accountSubHeadId;
		this.title = title;
		this.branch = branch;
		this.bankname = bankname;
	}
}
