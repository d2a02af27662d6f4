/*
 * Holds the chosen search criteria for a transaction list: a keyword, a date range, a stock
 * direction and preset period flags, all read and written through plain getters and setters.
 * Nothing here stops several period flags from being set at once, and nothing checks the dates.
 */
package com.QuareTo.model.Inventory;

public class TransactionSearchFilter_Model {
    String keyword="";
    /**
     * Both date bounds stay null until a setter is called, and the text is stored unchanged with
     * no format check.
     */
    String datefrom;
    String Tofrom;
    /**
     * The Boolean wrappers start false, but the setters accept null. Unboxing a null getter result
     * throws NullPointerException. StockStatus stays null until "in" (false) or "out" (true) is
     * picked.
     */
    Boolean StockStatus=null;
    Boolean Today=false;
    Boolean yesterday=false;
    Boolean ismonth=false;
    Boolean lastmoth=false;
    /**
     * A separate flag that is not linked to the others; setting it changes no other field.
     */
    Boolean filter=false;

    public Boolean getFilter() {
        return filter;
    }

    public void setFilter(Boolean filter) {
        this.filter = filter;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getDatefrom() {
        return datefrom;
    }

    public void setDatefrom(String datefrom) {
        this.datefrom = datefrom;
    }

    public String getTofrom() {
        return Tofrom;
    }

    public void setTofrom(String tofrom) {
        Tofrom = tofrom;
    }

    public Boolean getStockStatus() {
        return StockStatus;
    }

    public void setStockStatus(Boolean stockStatus) {
        StockStatus = stockStatus;
    }

    public Boolean getToday() {
        return Today;
    }

    public void setToday(Boolean today) {
        Today = today;
    }

    public Boolean getYesterday() {
        return yesterday;
    }

    public void setYesterday(Boolean yesterday) {
        this.yesterday = yesterday;
    }

    public Boolean getIsmonth() {
        return ismonth;
    }

    public void setIsmonth(Boolean ismonth) {
        this.ismonth = ismonth;
    }

    public Boolean getLastmoth() {
        return lastmoth;
    }

    public void setLastmoth(Boolean lastmoth) {
        this.lastmoth = lastmoth;
    }
}
