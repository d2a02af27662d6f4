/*
 * Holds one Gson-parsed ledger entry posted under an account sub-head. It has a voucher number, a
 * note, a payment date, the debit and credit amounts, and ids linking it to the seller, account
 * head and payment source. The sub-head itself is nested as an object.
 */
package com.QuareTo.model.Khata;

import com.google.gson.annotations.SerializedName;

public class AccountSubHeadList_Model{

	@SerializedName("account_head_id")
	private int accountHeadId;

	@SerializedName("note")
	private String note;

	@SerializedName("voucher_no")
	private String voucherNo;

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("account_sub_head")
	private AccountSubHead accountSubHead;

	@SerializedName("user_bank_id")
	private int userBankId;

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("account_sub_head_id")
	private int accountSubHeadId;

	@SerializedName("id")
	private int id;

	/**
	 * Debit and credit are ints, so a missing key reads as 0. A fractional JSON value such as 12.5
	 * makes Gson throw instead of rounding.
	 */
	@SerializedName("debit")
	private int debit;

	@SerializedName("credit")
	private int credit;

	@SerializedName("seller_id")
	private int sellerId;

	/**
	 * Object because the JSON may hold a number or null; a number arrives as Double, not Integer.
	 */
	@SerializedName("user_mobile_money_id")
	private Object userMobileMoneyId;

	@SerializedName("payment_date")
	private String paymentDate;

	public int getAccountHeadId(){
		return accountHeadId;
	}

	public String getNote(){
		return note;
	}

	public String getVoucherNo(){
		return voucherNo;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public AccountSubHead getAccountSubHead(){
		return accountSubHead;
	}

	public int getUserBankId(){
		return userBankId;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	public int getAccountSubHeadId(){
		return accountSubHeadId;
	}

	public int getId(){
		return id;
	}

	public int getDebit(){
		return debit;
	}

	public int getCredit(){
		return credit;
	}

	public int getSellerId(){
		return sellerId;
	}

	public String getPaymentDate(){
		return paymentDate;
	}

	public Object getUserMobileMoneyId(){
		return userMobileMoneyId;
	}
}
