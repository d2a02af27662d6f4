package com.QuareTo.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.QuareTo.R;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** Jobs 6-9: the seller's sales lists, an order's invoice, and an online order put in process and completed. */
public class SalesTest extends PosTest {

    /** Job 6: Online Sales lists a buyer's order with its status and amount. */
    @Test
    public void onlineSalesListsBuyersOrder() throws Exception {
        start();
        onlineOrder(2);
        openList(R.id.OnlineOrder);
        waitFor("Order: REF-1");
        List<String> shown = texts(screen().getView());
        assertTrue(shown.contains("Pending"));
        assertTrue(shown.contains("Bilal"));
        assertTrue(shown.contains("Rs: 500"));
    }

    /** Job 7: a POS sale's row opens its invoice. */
    @Test
    public void posSaleRowOpensInvoice() throws Exception {
        start();
        post("order", "action", "confirm", "order_type", "pos", "buyer_id", "null", "seller_id", String.valueOf(seller.get("id")),
                "customer_name", "Bilal", "customer_number", "03001112223", "payment_infos", "{\"info\":[{\"type\":\"cash\",\"amount\":\"500\"}]}",
                "products", "[{\"p_id\":\"" + product.get("id") + "\",\"info\":[{\"v_id\":\"11\",\"sub_v_id\":\"null\",\"sub_sub_v_id\":\"null\",\"qty\":\"2\",\"price\":\"250\",\"warehouse_id\":\"" + warehouse.get("id") + "\"}]}]");
        openList(R.id.PosOders);
        waitFor("Order: REF-1");
        click(item(R.id.recyclerviewMyorders, 0));
        waitFor("Ref #: REF-1");
        assertTrue(texts(screen().getView()).contains("Basmati Rice 5/kg"));
        assertTrue(texts(screen().getView()).contains("Rs :500"));
        // Save PDF (PdfGeneratornew) is not clicked: android.graphics.pdf.PdfDocument has no native
        // side under Robolectric.
    }

    /** Job 8: a pending order gets a warehouse per line and a payment, and goes in process. */
    @Test
    public void pendingOrderGoesInProcess() throws Exception {
        start();
        onlineOrder(2);
        openList(R.id.OnlineOrder);
        waitFor("Order: REF-1");
        click(item(R.id.recyclerviewMyorders, 0));
        waitFor("ID:ORD-1");
        pick(item(R.id.recyclersalesitemlist, 0).findViewById(R.id.warehouselist), 0);
        click(view(R.id.radio_1));
        type(R.id.addpayment, "300");
        tap(R.id.addunitt);
        tap(R.id.BtnProcessOrder);
        waitUntil(() -> "In Process".equals(server.store.table("orders").get(0).get("order_status")));
        settle();

        Map<String, Object> order = server.store.table("orders").get(0);
        assertEquals(200, order.get("balance_amount"));
        assertEquals(8, server.store.table("stock").get(0).get("quantity"));
        assertEquals(1, server.store.table("gatepasses").size());
    }

    /** Job 9: an order put in process with 300 of 500 paid starts at the 200 left and is completed with it. */
    @Test
    public void orderInProcessIsCompleted() throws Exception {
        openOrderInProcess();
        assertTrue(texts(screen().getView()).contains("Rs: 200"));
        pick(view(R.id.paymentMethods), 0);
        type(R.id.addpayment, "200");
        tap(R.id.addunitt);
        tap(R.id.BtnProcessOrder);
        waitUntil(() -> "Completed".equals(server.store.table("orders").get(0).get("order_status")));
        settle();

        Map<String, Object> order = server.store.table("orders").get(0);
        assertEquals(0, order.get("balance_amount"));
        assertEquals("[{payment_method=Cash, amount=200}]", String.valueOf(order.get("payment_methods")));
    }

    /** Job 9: Sale on credit, then Cash: the credit entry goes, and the order completes with the cash alone. */
    @Test
    public void creditChangedToCashCompletesWithTheCashOnly() throws Exception {
        openOrderInProcess();
        pick(view(R.id.paymentMethods), 3);
        pick(view(R.id.paymentMethods), 0);
        type(R.id.addpayment, "200");
        tap(R.id.addunitt);
        tap(R.id.BtnProcessOrder);
        waitUntil(() -> "Completed".equals(server.store.table("orders").get(0).get("order_status")));
        assertEquals("[{payment_method=Cash, amount=200}]", String.valueOf(server.store.table("orders").get(0).get("payment_methods")));
    }

    /** An online order of 500 put in process with 300 paid, opened at its completion form. */
    private void openOrderInProcess() throws Exception {
        start();
        onlineOrder(2);
        server.store.table("orders").get(0).put("order_status", "In Process");
        server.store.table("orders").get(0).put("balance_amount", 200);
        openList(R.id.OnlineOrder);
        waitFor("Order: REF-1");
        click(item(R.id.recyclerviewMyorders, 0));
        waitFor("Complete Order");
    }
}
