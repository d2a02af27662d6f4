/*
 * Bundles the bank and mobile account values, type, date and amount of one payment entry. It is
 * built once through the constructor and then only read. Every field is a String and there are no
 * setters, though the fields are package-private and can still be written by code in the same
 * package.
 */
package com.QuareTo.model.Khata;

public class Userpayablecashcollector_Model  {
    /**
     * The bank group, in the order the constructor expects: acccount_headsubid,
     * user_bankaccountid, acccount_namemainString, then acccount_sub_head_code.
     */
    String acccount_headsubid_bank;
    String user_bankaccountid_bank;
    String acccount_namemainString_bank;
    String acccount_sub_head_code_bank;

    /**
     * This group puts user_mobileaccountid_mobile before acccount_headsubid_mobile, the reverse of
     * the bank group, and the constructor keeps this order. Passing the mobile values in bank
     * order would silently swap the two ids.
     */
    String user_mobileaccountid_mobile;
    String acccount_headsubid_mobile;
    String acccount_namemainString_mobile;
    String acccount_sub_head_code_mobile;
    String Type;
    /**
     * The capitalised field Date receives the lowercase date parameter, so the constructor copies
     * it as plain text with no parsing.
     */
    String Date ;
    String amount;


    public Userpayablecashcollector_Model(String acccount_headsubid_bank, String user_bankaccountid_bank,

                                          String acccount_namemainString_bank,String acccount_sub_head_code_bank,


                                          String user_mobileaccountid_mobile,
                                          String acccount_headsubid_mobile, String acccount_namemainString_mobile,String acccount_sub_head_code_mobile,


                                          String Type, String date, String amount

    ) {

        this.acccount_headsubid_bank = acccount_headsubid_bank;
        this.user_bankaccountid_bank = user_bankaccountid_bank;
        this.acccount_namemainString_bank = acccount_namemainString_bank;
        this.acccount_sub_head_code_bank = acccount_sub_head_code_bank;
        this.user_mobileaccountid_mobile = user_mobileaccountid_mobile;
        this.acccount_headsubid_mobile = acccount_headsubid_mobile;
        this.acccount_namemainString_mobile = acccount_namemainString_mobile;
        this.acccount_sub_head_code_mobile = acccount_sub_head_code_mobile;
        this.Type = Type;
        this.Date = date;
        this.amount = amount;
     }

    public String getAcccount_headsubid_bank() {
        return acccount_headsubid_bank;
    }

    public String getUser_bankaccountid_bank() {
        return user_bankaccountid_bank;
    }

    public String getAcccount_namemainString_bank() {
        return acccount_namemainString_bank;
    }

    public String getAcccount_sub_head_code_bank() {
        return acccount_sub_head_code_bank;
    }

    public String getUser_mobileaccountid_mobile() {
        return user_mobileaccountid_mobile;
    }

    public String getAcccount_headsubid_mobile() {
        return acccount_headsubid_mobile;
    }

    public String getAcccount_namemainString_mobile() {
        return acccount_namemainString_mobile;
    }

    public String getAcccount_sub_head_code_mobile() {
        return acccount_sub_head_code_mobile;
    }

    public String getType() {
        return Type;
    }

    public String getDate() {
        return Date;
    }

    public String getAmount() {
        return amount;
    }
}
