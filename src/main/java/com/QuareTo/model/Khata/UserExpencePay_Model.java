/*
 * Carries the values of one expense payment drawn from a bank or mobile account, gathered in code
 * and passed along as a single object. Every field is a String, including date and amount, so any
 * parsing or validation happens in the code that reads them. The constructor takes all fourteen
 * values at once. After that each can be replaced through its setter, except
 * account_sub_head_Code, which keeps the constructor's value. Nothing here checks that any group
 * is filled or that it agrees with Type.
 */
package com.QuareTo.model.Khata;

public class UserExpencePay_Model {

      String acccount_headsubid_bank;
      String user_bankaccountid_bank;
      String acccount_namemainString_bank;

      /**
       * This group puts user_mobileaccountid_mobile before acccount_headsubid_mobile, the reverse
       * of the bank group's order, and the constructor follows the same order.
       */
      String user_mobileaccountid_mobile;
      String acccount_headsubid_mobile;
      String acccount_namemainString_mobile;

      String acccount_headid_expence;
      String acccount_subheadid_expence;
      String acccount_name_expence;

     /**
      * The capitalised names Type and Notes_text let setType and setNotes_text assign them without
      * this., because their lowercase parameters do not shadow the fields.
      */
     String Type;

      String date;
      /**
       * Kept as text, so a value like "1500" must be parsed by the reader, and an empty or
       * non-numeric string passes through unchecked.
       */
      String amount;
     String Notes_text;

      String account_sub_head_Code;

      /**
       * All fourteen parameters are Strings, so the compiler cannot catch two swapped arguments.
       * Match positions carefully, especially across the bank and mobile groups, whose id order
       * differs.
       */
      public UserExpencePay_Model(String acccount_headsubid_bank, String user_bankaccountid_bank, String acccount_namemainString_bank,

                                  String user_mobileaccountid_mobile,
                                  String acccount_headsubid_mobile, String acccount_namemainString_mobile,


                                  String acccount_headid_expence, String acccount_subheadid_expence, String acccount_name_expence,

                                  String Type, String date, String amount, String  Notes_text,String account_sub_head_Code) {

            this.acccount_headsubid_bank = acccount_headsubid_bank;
            this.user_bankaccountid_bank = user_bankaccountid_bank;
            this.acccount_namemainString_bank = acccount_namemainString_bank;
            this.user_mobileaccountid_mobile = user_mobileaccountid_mobile;
            this.acccount_headsubid_mobile = acccount_headsubid_mobile;
            this.acccount_namemainString_mobile = acccount_namemainString_mobile;
            this.acccount_headid_expence = acccount_headid_expence;
            this.acccount_subheadid_expence = acccount_subheadid_expence;
            this.acccount_name_expence = acccount_name_expence;
            this.Type = Type;
            this.date = date;
            this.amount = amount;
            this.Notes_text = Notes_text;
            this.account_sub_head_Code = account_sub_head_Code;
      }

      public String getAcccount_headsubid_bank() {
            return acccount_headsubid_bank;
      }

      public void setAcccount_headsubid_bank(String acccount_headsubid_bank) {
            this.acccount_headsubid_bank = acccount_headsubid_bank;
      }

      public String getUser_bankaccountid_bank() {
            return user_bankaccountid_bank;
      }

      public void setUser_bankaccountid_bank(String user_bankaccountid_bank) {
            this.user_bankaccountid_bank = user_bankaccountid_bank;
      }

      public String getAcccount_namemainString_bank() {
            return acccount_namemainString_bank;
      }

      public void setAcccount_namemainString_bank(String acccount_namemainString_bank) {
            this.acccount_namemainString_bank = acccount_namemainString_bank;
      }

      public String getUser_mobileaccountid_mobile() {
            return user_mobileaccountid_mobile;
      }

      public void setUser_mobileaccountid_mobile(String user_mobileaccountid_mobile) {
            this.user_mobileaccountid_mobile = user_mobileaccountid_mobile;
      }

      public String getAcccount_headsubid_mobile() {
            return acccount_headsubid_mobile;
      }

      public void setAcccount_headsubid_mobile(String acccount_headsubid_mobile) {
            this.acccount_headsubid_mobile = acccount_headsubid_mobile;
      }

      public String getAcccount_namemainString_mobile() {
            return acccount_namemainString_mobile;
      }

      public void setAcccount_namemainString_mobile(String acccount_namemainString_mobile) {
            this.acccount_namemainString_mobile = acccount_namemainString_mobile;
      }

      public String getAcccount_headid_expence() {
            return acccount_headid_expence;
      }

      public void setAcccount_headid_expence(String acccount_headid_expence) {
            this.acccount_headid_expence = acccount_headid_expence;
      }

      public String getAcccount_subheadid_expence() {
            return acccount_subheadid_expence;
      }

      public void setAcccount_subheadid_expence(String acccount_subheadid_expence) {
            this.acccount_subheadid_expence = acccount_subheadid_expence;
      }

      public String getAcccount_name_expence() {
            return acccount_name_expence;
      }

      public void setAcccount_name_expence(String acccount_name_expence) {
            this.acccount_name_expence = acccount_name_expence;
      }

      public String getType() {
            return Type;
      }

      public void setType(String type) {
            Type = type;
      }

      public String getDate() {
            return date;
      }

      public void setDate(String date) {
            this.date = date;
      }

      public String getAmount() {
            return amount;
      }

      public void setAmount(String amount) {
            this.amount = amount;
      }

      public String getNotes_text() {
            return Notes_text;
      }

      public void setNotes_text(String notes_text) {
            Notes_text = notes_text;
      }


      /**
       * Has a getter but no setter, so it cannot be changed through the public methods after
       * construction. Code in the same package can still reach the package-private field.
       */
      public String getAccount_sub_head_Code() {
            return account_sub_head_Code;
      }

}
