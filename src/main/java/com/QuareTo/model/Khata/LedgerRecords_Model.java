/*
 * Holds one Gson-parsed ledger row. It has the entry's debit and credit, the debit_sum, credit_sum
 * and balance figures as supplied, ids for the linked head, customer, supplier, seller and wallet,
 * and nested objects for the related records. It has only getters, so each value is exactly what
 * the parser set.
 */
package com.QuareTo.model.Khata;

import com.google.gson.annotations.SerializedName;

public class LedgerRecords_Model {
    @SerializedName("account_head_id")
    private int accountHeadId;

    @SerializedName("voucher_no")
    private Object voucherNo;

    /**
     * An int here, while the nested Inventory holds its own inv_tr_id as a String, so one must be
     * converted before the two are compared.
     */
    @SerializedName("inv_tr_id")
    private int invTrId;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("account_sub_head_id")
    private Object accountSubHeadId;

    @SerializedName("id")
    private int id;

    /**
     * Object, while supplierId and sellerId are ints. A numeric customer id therefore comes back
     * as a Double: 15 reads as 15.0.
     */
    @SerializedName("customer_id")
    private Object customerId;

    @SerializedName("debit")
    private int debit;

    @SerializedName("credit")
    private int credit;

    @SerializedName("supplier_id")
    private int supplierId;

    @SerializedName("seller_id")
    private int sellerId;

    @SerializedName("user_mobile_money_id")
    private Object userMobileMoneyId;

    /**
     * The sums and the balance are read as given and never recomputed from debit and credit; each
     * reads 0 when its key is missing.
     */
    @SerializedName("debit_sum")
    private int debit_sum;

    @SerializedName("credit_sum")
    private int credit_sum;

    @SerializedName("balance")
    private int balance;

    /**
     * Reads 0 when absent, while the nested gate_pass is null in that case, so the two need
     * different checks.
     */
    @SerializedName("gatepass_id")
    private int gatepass_id;

    /**
     * Each nested object from here on is its own small Gson type and is null whenever the JSON
     * omits it or sends null.
     */
    @SerializedName("order")
    private Order order;

    @SerializedName("inventory")
    private Inventory inventory;

    @SerializedName("user_mobile")
    private UserMobile user_mobile;

    @SerializedName("user_bank")
    private UserBank user_bank;

    @SerializedName("gate_pass")
    private GatePass gate_pass;

    @SerializedName("user")
    private User user;

    @SerializedName("customer")
    private Customer customer;

    @SerializedName("supplier")
    private Supplier supplier;

    public int getAccountHeadId(){
        return accountHeadId;
    }

    public Object getVoucherNo(){
        return voucherNo;
    }

    public int getInvTrId(){
        return invTrId;
    }

    public String getCreatedAt(){
        return createdAt;
    }

    public Inventory getInventory() {
        return inventory;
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

    public Object getCustomerId(){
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

    public int getSellerId(){
        return sellerId;
    }

    public Object getUserMobileMoneyId(){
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
}
