/*
 * Mutable holder of nineteen String values, with a getter and setter pair for each. It has no
 * constructor, so all fields start null and each must be set before it is read. Nothing is checked
 * or converted, so numeric entries such as quantity or tax stay as text.
 */
package com.QuareTo.model.Inventory;

public class StockInOut_Model {

    /**
     * All nineteen fields share one package-private declaration, so code in
     * com.QuareTo.model.Inventory can also read or write them directly, bypassing the accessors.
     */
    String product_id,variant_id,stock_status,Packaging,Noitems,Sku,Reservedstock,Avgcost,Saleprice,LowstockAlter,
            Barcode,Suppliername,Suppliernumber,Warehouse,BuyingRate,Quantity,Shipmentcharges,Tax,Notess;

    public String getProduct_id() {
        return product_id;
    }

    /**
     * Setters store the value as given, including null or an empty string; no trimming or number
     * check happens here.
     */
    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getVariant_id() {
        return variant_id;
    }

    public void setVariant_id(String variant_id) {
        this.variant_id = variant_id;
    }

    public String getStock_status() {
        return stock_status;
    }

    public void setStock_status(String stock_status) {
        this.stock_status = stock_status;
    }

    public String getPackaging() {
        return Packaging;
    }

    /**
     * The parameter packaging differs from the field Packaging only in case, and Java names are
     * case-sensitive, so this assigns the field without needing this; the same pattern holds for
     * the other capitalized fields.
     */
    public void setPackaging(String packaging) {
        Packaging = packaging;
    }

    public String getNoitems() {
        return Noitems;
    }

    public void setNoitems(String noitems) {
        Noitems = noitems;
    }

    public String getSku() {
        return Sku;
    }

    public void setSku(String sku) {
        Sku = sku;
    }

    public String getReservedstock() {
        return Reservedstock;
    }

    public void setReservedstock(String reservedstock) {
        Reservedstock = reservedstock;
    }

    public String getAvgcost() {
        return Avgcost;
    }

    public void setAvgcost(String avgcost) {
        Avgcost = avgcost;
    }

    public String getSaleprice() {
        return Saleprice;
    }

    public void setSaleprice(String saleprice) {
        Saleprice = saleprice;
    }

    public String getLowstockAlter() {
        return LowstockAlter;
    }

    public void setLowstockAlter(String lowstockAlter) {
        LowstockAlter = lowstockAlter;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getSuppliername() {
        return Suppliername;
    }

    public void setSuppliername(String suppliername) {
        Suppliername = suppliername;
    }

    public String getSuppliernumber() {
        return Suppliernumber;
    }

    public void setSuppliernumber(String suppliernumber) {
        Suppliernumber = suppliernumber;
    }

    public String getWarehouse() {
        return Warehouse;
    }

    public void setWarehouse(String warehouse) {
        Warehouse = warehouse;
    }

    public String getBuyingRate() {
        return BuyingRate;
    }

    public void setBuyingRate(String buyingRate) {
        BuyingRate = buyingRate;
    }

    public String getQuantity() {
        return Quantity;
    }

    /**
     * Quantity is text, so a caller computing totals must parse it, for example turning "5" into
     * 5, and must handle a null or non-numeric entry itself.
     */
    public void setQuantity(String quantity) {
        Quantity = quantity;
    }

    public String getShipmentcharges() {
        return Shipmentcharges;
    }

    public void setShipmentcharges(String shipmentcharges) {
        Shipmentcharges = shipmentcharges;
    }

    public String getTax() {
        return Tax;
    }

    public void setTax(String tax) {
        Tax = tax;
    }

    public String getNotess() {
        return Notess;
    }

    public void setNotess(String notess) {
        Notess = notess;
    }
}
