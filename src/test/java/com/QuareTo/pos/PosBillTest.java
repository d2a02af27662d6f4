package com.QuareTo.pos;

import android.widget.TextView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.QuareTo.R;
import com.QuareTo.fragment.Pos.PosCreate_Fragment;
import com.QuareTo.fragment.Pos.PosVsQuotationTab_Fragment;
import com.QuareTo.model.POs.PosOrding_Model;
import com.QuareTo.utils.Tools;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** Jobs 2-4: a variant on the POS bill, the cart, and the sale bill with its payments. */
public class PosBillTest extends PosTest {

    /** Job 2, in list mode: a row opens the POS / Quotation tabs, and the POS tab adds the line. */
    @Test
    public void listRowOpensTabsAndAddsVariantToBill() {
        start();
        tap(R.id.userpos);
        waitFor("1 Products");
        tap(R.id.make_list);
        click(item(R.id.productlisting2, 0));
        assertTrue(screen() instanceof PosVsQuotationTab_Fragment);
        PosCreate_Fragment pos = (PosCreate_Fragment) screen().getChildFragmentManager().findFragmentById(R.id.frame_posquotation);
        pick(pos.getView().findViewById(R.id.Variant_id), 0);
        pick(pos.getView().findViewById(R.id.warehouse_id), 0);
        click(pos.getView().findViewById(R.id.fab_ic_add));
        click(pos.getView().findViewById(R.id.fab_ic_add));
        click(pos.getView().findViewById(R.id.submit));

        List<PosOrding_Model> cart = Tools.loadcheckoutdata_Pos(RuntimeEnvironment.getApplication());
        assertEquals(1, cart.size());
        assertEquals("2", cart.get(0).getMainVarients_modelArrayList().get(0).getQrtorder());
        assertEquals(String.valueOf(warehouse.get("id")), cart.get(0).getMainVarients_modelArrayList().get(0).getWareid());
    }

    /** Job 3: the cart lists the line; + raises its quantity and the grand total; checkout opens the bill. */
    @Test
    public void cartEditsQuantityAndTotal() {
        start();
        addToBill(2);
        tap(R.id.layoutcardbankpayment);
        waitFor("Rs :500");
        click(item(R.id.pos_cartrecyelview, 0).findViewById(R.id.fab_ic_add));
        assertTrue(texts(screen().getView()).contains("Rs :750"));
        assertEquals("3", Tools.loadcheckoutdata_Pos(RuntimeEnvironment.getApplication()).get(0).getMainVarients_modelArrayList().get(0).getQrtorder());
        tap(R.id.createorderr);
        waitFor("Create Bill");
        assertTrue(texts(screen().getView()).contains("Rs :750"));
    }

    /** Job 4: the bill stores a POS order, lowers the warehouse's stock and shows in POS sales. */
    @Test
    public void billStoresOrderLowersStockAndShowsInPosSales() {
        start();
        addToBill(2);
        tap(R.id.layoutcardbankpayment);
        tap(R.id.createorderr);
        fillBuyer();
        click(view(R.id.radio_1));
        type(R.id.addpayment, "500");
        tap(R.id.addunitt);
        tap(R.id.createbillorderpos);
        waitUntil(() -> !server.store.table("orders").isEmpty());

        Map<String, Object> order = server.store.table("orders").get(0);
        assertEquals("pos", order.get("order_type"));
        assertEquals("Ali", order.get("pandi_name"));
        assertEquals(0, order.get("balance_amount"));
        assertEquals(8, server.store.table("stock").get(0).get("quantity"));
        assertEquals(1, server.store.table("gatepasses").size());

        openList(R.id.PosOders);
        waitFor("Order: REF-" + order.get("id"));
        assertTrue(texts(screen().getView()).contains("Rs: 500"));
    }

    /** The bill form refuses a bill without a payment, as the code does, and sends nothing. */
    @Test
    public void billWithoutPaymentIsRefused() {
        start();
        addToBill(1);
        tap(R.id.layoutcardbankpayment);
        tap(R.id.createorderr);
        fillBuyer();
        tap(R.id.createbillorderpos);
        settle();
        assertEquals("Select Payment", toast());
        assertTrue(server.store.table("orders").isEmpty());
    }

    /** A discount typed after a payment leaves the net less that payment to pay, not the whole net again. */
    @Test
    public void discountAfterAPaymentLowersWhatIsLeft() {
        start();
        addToBill(2);
        tap(R.id.layoutcardbankpayment);
        tap(R.id.createorderr);
        click(view(R.id.radio_1));
        type(R.id.addpayment, "300");
        tap(R.id.addunitt);
        type(R.id.discount, "50");
        assertEquals("Rs :150", ((TextView) view(R.id.blncAmount)).getText().toString());
    }

    private void fillBuyer() {
        type(R.id.Supplierforposorder, "03001112223");
        type(R.id.SupplierName, "Bilal");
        type(R.id.DeliveryAddress, "Shop 4");
    }
}
