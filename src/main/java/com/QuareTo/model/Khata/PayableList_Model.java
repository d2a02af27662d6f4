package com.QuareTo.model.Khata;

import com.google.gson.annotations.SerializedName;

/**
 * A party in the payable or receivable list (a supplier or a customer) with its balance.
 */
public class PayableList_Model{

	@SerializedName("id")
	private int id;

	@SerializedName("name")
	private String name;

	/**
	 * Boxed, so callers can test it against null. With IntTypeAdapter registered a null or
	 * missing balance reads as 0.
	 */
	@SerializedName("balance")
	private Integer balance;

	/**
	 * The statement totals are stored here as text after the records load, so they travel with
	 * the party when it is passed on as JSON.
	 */
	@SerializedName("total_balance")
	private String totalBalance;

	@SerializedName("credit_sum")
	private String creditSum;

	@SerializedName("debit_sum")
	private String debitSum;

	public int getId(){
		return id;
	}

	public String getName(){
		return name;
	}

	public Integer getBalance(){
		return balance;
	}

	public void setTotal_balance(String totalBalance) {
		this.totalBalance = totalBalance;
	}

	public void setCredit_sum(String creditSum) {
		this.creditSum = creditSum;
	}

	public void setDebit_sum(String debitSum) {
		this.debitSum = debitSum;
	}
}
