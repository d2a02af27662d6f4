/*
 * Holds one voucher row parsed by Gson, with its amounts, codes and ids, plus nested objects for
 * the related user, bank, mobile wallet, order, inventory, account head and sub-head. Several
 * links appear twice, once as a plain id such as orderId and once as a nested object such as
 * order. A nested object is null when its key is absent, so callers check it before reading
 * through it.
 */
package com.QuareTo.model.Khata;

import com.google.gson.annotations.SerializedName;

public class AllVouchers_Model{

	@SerializedName("account_head_id")
	private int accountHeadId;

	@SerializedName("user")
	private User user;

	@SerializedName("head_code")
	private String headCode;

	@SerializedName("user_bank")
	private UserBank userBank;

	/**
	 * Object because the value may be null or of varying JSON type; Gson gives a String, Double or
	 * map. The gatepass, inventory, sub-head and wallet ids below behave the same way.
	 */
	@SerializedName("sub_head_code")
	private Object subHeadCode;

	@SerializedName("order")
	private Order order;

	@SerializedName("gatepass_id")
	private Object gatepassId;

	@SerializedName("voucher_no")
	private String voucherNo;

	@SerializedName("inv_tr_id")
	private Object invTrId;

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("account_head")
	private AccountHead account_head;

	@SerializedName("supplier_id")
	private int supplierId;

	@SerializedName("user_bank_id")
	private int userBankId;

	/**
	 * Taken as given in the JSON and not worked out from debit and credit. Like the other ints, it
	 * reads 0 when the key is missing.
	 */
	@SerializedName("balance")
	private int balance;

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("account_sub_head_id")
	private Object accountSubHeadId;

	@SerializedName("inventory")
	private Inventory inventory;

	@SerializedName("id")
	private int id;

	@SerializedName("debit")
	private int debit;

	@SerializedName("credit")
	private int credit;

	@SerializedName("account_sub_head")
	private AccountSubHead account_sub_head;

	@SerializedName("seller_id")
	private int sellerId;

	@SerializedName("order_id")
	private int orderId;

	@SerializedName("user_mobile_money_id")
	private Object userMobileMoneyId;

	@SerializedName("customer_id")
	private int customerId;

	@SerializedName("user_mobile")
	private UserMobile user_mobile;

	public int getAccountHeadId(){
		return accountHeadId;
	}

	public String getHeadCode(){
		return headCode;
	}

	public UserBank getUserBank(){
		return userBank;
	}

	public Object getSubHeadCode(){
		return subHeadCode;
	}

	public Object getGatepassId(){
		return gatepassId;
	}

	public String getVoucherNo(){
		return voucherNo;
	}

	public Object getInvTrId(){
		return invTrId;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public int getUserBankId(){
		return userBankId;
	}

	public int getBalance(){
		return balance;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	public Object getAccountSubHeadId(){
		return accountSubHeadId;
	}

	public int getId(){
		return id;
	}

	public int getCustomerId(){
		return customerId;
	}

	public int getDebit(){
		return debit;
	}

	public int getCredit(){
		return credit;
	}

	public int getSupplierId(){
		return supplierId;
	}

	public int getOrderId(){
		return orderId;
	}

	public int getSellerId(){
		return sellerId;
	}

	public Object getUserMobileMoneyId(){
		return userMobileMoneyId;
	}

	public UserMobile getUser_mobile(){
		return user_mobile;
	}

	public Order getOrder(){
		return order;
	}

	public User getUser(){
		return user;
	}

	public Inventory getInventory(){
		return inventory;
	}

	public AccountHead getAccount_head() {
		return account_head;
	}

	public AccountSubHead getAccount_sub_head() {
		return account_sub_head;
	}
}
