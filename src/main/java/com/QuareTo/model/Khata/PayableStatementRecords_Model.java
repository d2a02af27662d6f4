/*
 * Holds one row of a payable statement as received in JSON, with Gson filling the private fields
 * through the @SerializedName keys. No constructor or setter writes any field, so every value
 * comes from deserialization and callers only read it through the getters. Amounts and most ids
 * arrive as int and a few ids as raw Object. Related records nest as typed objects such as
 * UserBank and UserMobile, which Gson builds from the matching sub-objects.
 */
package com.QuareTo.model.Khata;

import com.google.gson.annotations.SerializedName;

public class PayableStatementRecords_Model {



    @SerializedName("id")
    private int id;

    @SerializedName("account_head_id")
    private int accountHeadId;

    /**
     * Declared as Object so the JSON value can be of any kind. Gson then hands back a String, a
     * Double, a Map, a List or null depending on what was sent, so readers must check the type
     * before using it.
     */
    @SerializedName("account_sub_head_id")
    private Object accountSubHeadId;

    @SerializedName("customer_id")
    private Object customerId;

    /**
     * Amounts are int. A missing key or JSON null leaves 0, and a fractional value such as 12.5,
     * or one beyond int range, makes Gson fail the parse rather than round it.
     */
    @SerializedName("debit")
    private int debit;

    @SerializedName("credit")
    private int credit;

    @SerializedName("balance")
    private int balance;

    @SerializedName("voucher_no")
    private Object voucherNo;

    @SerializedName("inv_tr_id")
    private int invTrId;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("inventory")
    private Inventory inventory;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("supplier_id")
    private int supplierId;

    @SerializedName("seller_id")
    private int sellerId;

    @SerializedName("user_mobile_money_id")
    private Object userMobileMoneyId;

    /**
     * The debit_sum and credit_sum keys are separate from debit and credit. Nothing here derives
     * one pair from the other, so they hold whatever the JSON sent.
     */
    @SerializedName("debit_sum")
    private int debit_sum;

    @SerializedName("credit_sum")
    private int credit_sum;

    @SerializedName("head_code")
    private String head_code;

    @SerializedName("order")
    private Order order;

    @SerializedName("gatepass_id")
    private int gatepass_id;

    /**
     * Built from UserBank's own annotations. It stays null when the key is absent or null.
     */
    @SerializedName("user_bank")
    private UserBank user_bank;

    @SerializedName("user_mobile")
    private UserMobile user_mobile;

    @SerializedName("gate_pass")
    private GatePass gate_pass;

    @SerializedName("account_sub_head")
    private AccountSubHeadItem account_sub_head;

    @SerializedName("user")
    private User user;

    @SerializedName("supplier")
    private Supplier supplier;

    @SerializedName("customer")
    private Customer customer;

    public int getAccountHeadId() {
        return accountHeadId;
    }


    public Object getVoucherNo() {
        return voucherNo;
    }

    public int getInvTrId() {
        return invTrId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Object getAccountSubHeadId() {
        return accountSubHeadId;
    }

    public int getId() {
        return id;
    }

    public Object getCustomerId() {
        return customerId;
    }

    public int getDebit() {
        return debit;
    }

    public int getCredit() {
        return credit;
    }

    public int getSupplierId() {
        return supplierId;
    }

    public int getSellerId() {
        return sellerId;
    }

    public Object getUserMobileMoneyId() {
        return userMobileMoneyId;
    }

    public int getDebit_sum() {
        return debit_sum;
    }

    public int getCredit_sum() {
        return credit_sum;
    }

    public int getBalance() {
        return balance;
    }

    public Order getOrder() {
        return order;
    }


    public int getGatepass_id() {
        return gatepass_id;
    }

    public UserMobile getUser_mobile() {
        return user_mobile;
    }

    public UserBank getUser_bank() {
        return user_bank;
    }

    public GatePass getGate_pass() {
        return gate_pass;
    }

    public User getUser() {
        return user;
    }

    public Supplier getSupplier() {
        return supplier;
    }

    public Customer getCustomer() {
        return customer;
    }

    public String getHead_code() {
        return head_code;
    }

    public AccountSubHeadItem getAccount_sub_head() {
        return account_sub_head;
    }
}
