/*
 * Tests the quotation flow against the in-memory server store. The first test builds a quotation
 * through the UI from the quotation tile. The other two seed one by posting the quotation form,
 * then drive its list, detail, edit and billing screens. Every test calls start() first, which
 * seeds one rice variant at 250 with 10 in stock, so each total is a multiple of 250. Assertions
 * read rows of the store's quotations, orders and stock tables only after waitUntil has seen the
 * change.
 */
package com.QuareTo.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.QuareTo.R;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** Jobs 5 and 10: a quotation made, listed, shown, edited and billed. */
public class QuotationTest extends PosTest {

    /** Job 5: a variant on a quotation, its cart, and the form; the quotation shows in the list. */
    @Test
    public void submittedQuotationShowsInList() {
        start();
        openProduct(R.id.cvquotationclick);
        pick(view(R.id.Variant_id), 0);
        // Three taps of + before submit put 3 bags on the quotation, so the cart should show 3 ×
        // 250 = Rs 750.
        for (int i = 0; i < 3; i++) tap(R.id.fab_ic_add);
        tap(R.id.submit);
        tap(R.id.layoutcardbankpayment);
        waitFor("Rs :750");
        tap(R.id.createorderr);
        type(R.id.qurtionNumber, "03001112223");
        type(R.id.qurtionName, "Bilal Khan");
        // Unlike the POS bill, the quotation picks no warehouse, only a validity type and its
        // length.
        pick(view(R.id.Validitytype), 0);
        type(R.id.Validity, "7");
        tap(R.id.createbillorderpos);
        // The form is sent in the background; waiting for a quotations row keeps the list from
        // loading before the quotation exists.
        waitUntil(() -> !server.store.table("quotations").isEmpty());

        // openList clears the whole back stack first, so the list is reached from the home screen.
        openList(R.id.Quotation);
        waitFor("Quatation No 1");
        assertTrue(texts(screen().getView()).contains("Rs 750"));
        assertTrue(texts(screen().getView()).contains("Bilal Khan"));
    }

    /** Job 10: a row opens the quotation's details; Edit changes its quantity and discount. */
    @Test
    public void editChangesQuotation() throws Exception {
        start();
        quotation();
        openList(R.id.Quotation);
        waitFor("Quatation No 1");
        click(item(R.id.recyclerviewMyorders, 0));
        waitFor("Basmati Rice 5/kg");
        tap(R.id.editquotation);
        // One + on the seeded 3-bag line makes 4 bags. That is 4 × 250 = 1000 total, and the 50
        // discount leaves a net of 950.
        click(item(R.id.pos_cartrecyelview, 0).findViewById(R.id.fab_ic_add));
        type(R.id.Discount, "50");
        tap(R.id.createorderr);
        // The seeded row exists from the start, so the wait is on the new total. The store holds
        // these quotation amounts as strings.
        waitUntil(() -> "1000".equals(server.store.table("quotations").get(0).get("total_amount")));
        settle();

        Map<String, Object> q = server.store.table("quotations").get(0);
        assertEquals("950", q.get("net_amount"));
        assertEquals("4", line(q).get("order_qty"));
    }

    /** Job 10: Create Bill takes a warehouse for each line and bills the quotation at its discounted net. */
    @Test
    public void quotationBecomesBillFromPickedWarehouse() throws Exception {
        start();
        quotation();
        openList(R.id.Quotation);
        waitFor("Quatation No 1");
        click(item(R.id.recyclerviewMyorders, 0));
        tap(R.id.quotationwarehouse);
        // Create Bill before any warehouse is picked for the line must be refused with this toast.
        tap(R.id.createorderr);
        assertEquals("Select WareHouse", toast());
        pick(item(R.id.pos_cartrecyelview, 0).findViewById(R.id.warehouselist), 0);
        tap(R.id.createorderr);
        waitFor("Rs :750");
        // The bill keeps the quotation's 750 total and its 700 net after the seeded 50 discount.
        assertEquals("Rs :700", ((TextView) view(R.id.NetAmount)).getText().toString());
        type(R.id.DeliveryAddress, "Shop 4");
        click(view(R.id.radio_1));
        // Paying the whole 700 should leave a balance of 0. Taking 3 bags from the stock of 10
        // should leave 7.
        type(R.id.addpayment, "700");
        tap(R.id.addunitt);
        tap(R.id.createbillorderpos);
        waitUntil(() -> !server.store.table("orders").isEmpty());
        settle();

        assertEquals("Bilal Khan", server.store.table("orders").get(0).get("customer_name"));
        assertEquals(700, server.store.table("orders").get(0).get("net_amount"));
        assertEquals(0, server.store.table("orders").get(0).get("balance_amount"));
        assertEquals(7, server.store.table("stock").get(0).get("quantity"));
    }

    /** A quotation of 3 bags for Bilal Khan with 50 off, as the quotation form sends it. */
    private void quotation() throws Exception {
        // Total 750 is 3 × 250; the net of 700 is that less the 50 discount.
        post("quotation", "action", "add", "buyer_id", "null", "seller_id", String.valueOf(seller.get("id")),
                "customer_name", "Bilal Khan", "customer_number", "03001112223", "total_amount", "750", "net_amount", "700",
                "discount", "50", "validity_type", "days", "validity_time", "7",
                "products", "[{\"p_id\":\"" + product.get("id") + "\",\"info\":[{\"v_id\":\"11\",\"sub_v_id\":\"null\",\"sub_sub_v_id\":\"null\",\"qty\":\"3\",\"price\":\"250\"}]}]");
    }

    /**
     * line() returns the first variant entry of the stored quotation's first product, which is why
     * the casts are unchecked.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> line(Map<String, Object> q) {
        Map<String, Object> p = ((List<Map<String, Object>>) q.get("quotation_products")).get(0);
        return ((List<Map<String, Object>>) p.get("quotation_variants")).get(0);
    }
}
