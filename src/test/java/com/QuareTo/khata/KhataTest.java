/*
 * Drives the khata screens of the home activity against the in-process backend, seeding records
 * either straight into server.store or through backend calls, then reading both the screens and
 * the stored tables. Each test signs in a seller, launches HomeActivity into home and moves around
 * by clicking. screen() reads whichever fragment frame_container shows at that moment, so it is
 * called again after every navigation. bank, mobile, expense and pay go through call, which adds
 * seller_id and fails on any reply whose Boolean is not true. stockIn writes an inventory
 * transaction directly, and pay always targets the first of them. Dropdowns are set by a pick that
 * acts out a tap instead of scrolling a popup.
 */
package com.QuareTo.khata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.AppTest;
import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;
import com.QuareTo.fragment.Khata.AddExpense_Fragment;
import com.QuareTo.fragment.Khata.CollectBlancePayble_Fragment;
import com.QuareTo.fragment.Khata.ExpenseList_Fragment;
import com.QuareTo.fragment.Khata.ExpenseSubAccountheadList_Fragment;
import com.QuareTo.fragment.Khata.KhataHome_Fragment;
import com.QuareTo.fragment.Khata.LedgerCustomerStatement_Fragment;
import com.QuareTo.fragment.Khata.Ledger_fragment;
import com.QuareTo.fragment.Khata.PayableAndReceivable_fragment;
import com.QuareTo.fragment.Khata.PayableCollectorTransList_fragment;
import com.QuareTo.fragment.Khata.PlayableaccountStatement_fragemnt;
import com.QuareTo.fragment.Khata.UserAccountMain_Fragment;
import com.QuareTo.fragment.Khata.VouchersListType_Frgament;
import com.QuareTo.fragment.Khata.VouchersMain_Fragment;
import com.QuareTo.fragment.Khata.Vouchers_fragment;
import com.QuareTo.fragment.Khata.VouncherView_Fragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The khata jobs, from the home hub's khata buttons, against the backend replacement. */
public class KhataTest extends AppTest {

    /**
     * The signed-in seller record; its id goes out as seller_id on every call and is stored as
     * user_id on seeded rows.
     */
    Map<String, Object> seller;
    /**
     * Set by each launch; screen(), text(), type() and the navigation helpers read through it, so
     * a test must launch before using them.
     */
    HomeActivity home;

    @Before
    public void seller() {
        seller = signIn("Ali", "03001234567", "seller");
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void khataMenuOpensTheKhataScreens() {
        home = launch();
        click(home.findViewById(R.id.llkhata));
        assertTrue(shown(home, R.id.frame_container) instanceof KhataHome_Fragment);
        int[] buttons = {R.id.btn_AddBank, R.id.btn_Receivable, R.id.btn_Payable, R.id.btn_Expense, R.id.btn_Ledger, R.id.btn_Vouchers};
        // Holds, at the same index as buttons, the fragment each button must show; Receivable and
        // Payable lead to the same fragment class.
        Class<?>[] screens = {UserAccountMain_Fragment.class, PayableAndReceivable_fragment.class, PayableAndReceivable_fragment.class,
                ExpenseList_Fragment.class, Ledger_fragment.class, Vouchers_fragment.class};
        for (int i = 0; i < buttons.length; i++) {
            click(screen().findViewById(buttons[i]));
            assertEquals(screens[i], shown(home, R.id.frame_container).getClass());
            settle();
            // Popping after settle returns to the khata home, so the next button in the array is
            // found on it.
            home.getSupportFragmentManager().popBackStackImmediate();
            assertTrue(shown(home, R.id.frame_container) instanceof KhataHome_Fragment);
        }
    }

    @Test
    public void bankSearchFiltersTheBankListAndTheMobileTabListsMobileAccounts() {
        // Two bank accounts and one mobile account are seeded; the bank tab starts with only the
        // two bank rows.
        bank(1, "1111", "Shop");
        bank(2, "2222", "Home");
        mobile(8, "03001112222", "Jazz");
        home = launch();
        click(home.findViewById(R.id.btn_AddBank));
        waitUntil(() -> rows(screen(), R.id.recyclerBankAccount).size() == 2);
        ((TextView) screen().findViewById(R.id.search_product)).setText("meezan");
        // The search is lower case yet matches "Meezan Bank", and the list changes right away
        // without a wait, so filtering happens on the already loaded rows.
        assertEquals(1, rows(screen(), R.id.recyclerBankAccount).size());
        assertTrue(all(rows(screen(), R.id.recyclerBankAccount).get(0)).contains("Meezan Bank"));
        // Searching the bank tab leaves the mobile list hidden.
        assertEquals(View.GONE, screen().findViewById(R.id.recyclerMobileAccount).getVisibility());
        ((TextView) screen().findViewById(R.id.search_product)).setText("");
        assertEquals(2, rows(screen(), R.id.recyclerBankAccount).size());

        click(screen().findViewById(R.id.btn_MobileAccounts));
        waitUntil(() -> rows(screen(), R.id.recyclerMobileAccount).size() == 1);
        assertTrue(all(screen()).contains("JazzCash"));
        assertTrue(all(screen()).contains("03001112222"));
    }

    @Test
    public void bankAccountAddedIsListed() {
        home = launch();
        click(home.findViewById(R.id.btn_AddBank));
        settle();
        click(screen().findViewById(R.id.Add_New_Account));
        pick(screen(), R.id.Select_Bank, "Habib Bank Limited");
        type(R.id.banl_account_title, "Ali Store");
        type(R.id.bank_account_number, "0012345678");
        type(R.id.BranchName, "Mall Road");
        click(screen().findViewById(R.id.addunitt));
        // addunitt only adds the account to a list on the form; the second press of
        // Add_New_Account submits it and returns to the account list.
        assertEquals(1, rows(screen(), R.id.listofAccount).size());
        click(screen().findViewById(R.id.Add_New_Account));
        waitUntil(() -> shown(home, R.id.frame_container) instanceof UserAccountMain_Fragment
                && rows(screen(), R.id.recyclerBankAccount).size() == 1);
        String row = all(rows(screen(), R.id.recyclerBankAccount).get(0));
        // The row shows the bank name, the number and the title as "M/S title (branch)".
        assertTrue(row, row.contains("Habib Bank Limited") && row.contains("0012345678") && row.contains("M/S Ali Store (Mall Road)"));
        Map<String, Object> stored = server.store.table("payment_accounts").get(0);
        assertEquals("bank", stored.get("type"));
        // The picked bank is stored as type "bank" with its sub head id, not its name.
        assertEquals(2, stored.get("account_sub_head_id"));
    }

    @Test
    public void mobileAccountEditedShowsItsNewNumber() {
        mobile(9, "03000000000", "Easy");
        home = launch();
        click(home.findViewById(R.id.btn_AddBank));
        settle();
        click(screen().findViewById(R.id.btn_MobileAccounts));
        waitUntil(() -> rows(screen(), R.id.recyclerMobileAccount).size() == 1);
        click(rows(screen(), R.id.recyclerMobileAccount).get(0).findViewById(R.id.edit_account_info));
        // The edit form opens prefilled with the account's provider, so only the number is
        // retyped.
        assertEquals("EasyPaisa", ((TextView) screen().findViewById(R.id.Select_Bank)).getText().toString());
        type(R.id.bank_account_number, "03459999999");
        click(screen().findViewById(R.id.Add_New_Account));
        waitUntil(() -> shown(home, R.id.frame_container) instanceof UserAccountMain_Fragment
                && all(screen()).contains("03459999999"));
        // The new number is written to the stored account at index 0.
        assertEquals("03459999999", server.store.table("payment_accounts").get(0).get("account_number"));
    }

    @Test
    public void expenseRecordedShowsUnderItsHeadAndInTheLedger() {
        home = launch();
        // openUtilities opens the first expense head, whose Utilities button leads to the form for
        // adding an expense.
        openUtilities();
        click(screen().findViewById(R.id.btn_AddExpense));
        assertTrue(shown(home, R.id.frame_container) instanceof AddExpense_Fragment);
        pick(screen(), R.id.Select_Expense_Type, "Electricity");
        click(screen().findViewById(R.id.radio_1));
        type(R.id.blncAmount, "1500");
        type(R.id.Notes, "March bill");
        // tv_addAmount turns the chosen method and amount into one payment line; nothing is saved
        // until Proceed.
        click(screen().findViewById(R.id.tv_addAmount));
        assertEquals(1, rows(screen(), R.id.rvPayment_Method_details).size());
        click(screen().findViewById(R.id.btn_ProceedeExpense));
        waitUntil(() -> shown(home, R.id.frame_container) instanceof ExpenseSubAccountheadList_Fragment
                && rows(screen(), R.id.rvExpenseRecords).size() == 1);
        assertTrue(all(screen()).contains("Electricity"));
        assertTrue(all(screen()).contains("1500"));

        // Relaunching starts again from the home hub, where the ledger button is.
        home = launch();
        click(home.findViewById(R.id.btn_Ledger));
        click(screen().findViewById(R.id.btn_thirtydays));
        assertTrue(shown(home, R.id.frame_container) instanceof LedgerCustomerStatement_Fragment);
        waitUntil(() -> rows(screen(), R.id.rvcustomer_debitcredit_details).size() == 1);
        String row = all(rows(screen(), R.id.rvcustomer_debitcredit_details).get(0));
        // The single ledger row is the expense as a debit of 1500, with its head and voucher
        // number.
        assertTrue(row, row.contains("Electricity") && row.contains("Debit") && row.contains("1500") && row.contains("0001CPV"));
        assertTrue(all(screen()).contains("Rs 1500"));
    }

    @Test
    public void payablesListEachSupplierWithWhatIsOwed() {
        // Two stock ins from the same supplier, 5000 + 700 = 5700, and one of 1200 from another.
        stockIn("Bilal Traders", "03211234567", 5000);
        stockIn("Bilal Traders", "03211234567", 700);
        stockIn("Nadeem Sons", "03331234567", 1200);
        home = launch();
        click(home.findViewById(R.id.btn_Payable));
        click(screen().findViewById(R.id.btn_thirtydays));
        waitUntil(() -> rows(screen(), R.id.rvcustomer_Balance_details).size() == 2);
        // Payables are expected as one row per supplier with amounts summed, Bilal Traders first.
        assertEquals("Bilal Traders | 5700", all(rows(screen(), R.id.rvcustomer_Balance_details).get(0)));
        assertEquals("Nadeem Sons | 1200", all(rows(screen(), R.id.rvcustomer_Balance_details).get(1)));
    }

    @Test
    public void customerStatementShowsTheBillThePaymentAndTheBalance() {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("order_id", "ORD-1");
        order.put("order_type", "pos");
        order.put("order_status", "Completed");
        order.put("seller_id", seller.get("id"));
        order.put("customer_name", "Sara");
        order.put("customer_number", "03111222333");
        // net_amount 3000 with 1000 paid in cash leaves 2000 receivable.
        order.put("net_amount", 3000);
        order.put("payment_infos", List.of(Map.of("type", "cash", "amount", "1000")));
        server.store.insert("orders", order);
        home = launch();
        click(home.findViewById(R.id.btn_Receivable));
        click(screen().findViewById(R.id.btn_thirtydays));
        waitUntil(() -> rows(screen(), R.id.rvcustomer_Balance_details).size() == 1);
        assertEquals("Sara | 2000", all(rows(screen(), R.id.rvcustomer_Balance_details).get(0)));
        click(rows(screen(), R.id.rvcustomer_Balance_details).get(0));
        assertTrue(shown(home, R.id.frame_container) instanceof PlayableaccountStatement_fragemnt);
        waitUntil(() -> screen().findViewById(R.id.mainlayout).getVisibility() == View.VISIBLE);
        // The balance is the debit minus the credit: 3000 − 1000 = 2000.
        assertEquals("Rs 2000", text(R.id.blanceee));
        assertEquals("Rs 1000", text(R.id.Credittv));
        assertEquals("Rs 3000", text(R.id.Debittv));
        String statement = all(screen());
        assertTrue(statement, statement.contains("POS Order") && statement.contains("Balance: 2000") && statement.contains("S1-1CRV"));
    }

    @Test
    public void paymentAgainstAPayableLowersTheBalanceInTheStatement() {
        Map<String, Object> jazz = mobile(8, "03001112222", "Jazz");
        stockIn("Bilal Traders", "03211234567", 5000);
        home = launch();   // the launcher caches the saved payment accounts that the form's picker lists
        openStatement("Bilal Traders");
        assertEquals("Rs 5000", text(R.id.blanceee));
        click(firstRecord());
        assertTrue(shown(home, R.id.frame_container) instanceof CollectBlancePayble_Fragment);
        // radio_2 picks the mobile method, whose account dropdown lists the JazzCash account
        // seeded above.
        click(screen().findViewById(R.id.radio_2));
        pick(screen(), R.id.slct_mobile_method_account, "JazzCash");
        type(R.id.addpayment, "2000");
        // addunitt adds the 2000 line, Proceed shows it on a confirmation list, and only
        // confirm_transations posts it.
        click(screen().findViewById(R.id.addunitt));
        click(screen().findViewById(R.id.btn_Proceede));
        assertTrue(shown(home, R.id.frame_container) instanceof PayableCollectorTransList_fragment);
        assertTrue(all(screen()).contains("Payment Method: mobile - JazzCash ( 03001112222 )"));
        click(screen().findViewById(R.id.confirm_transations));
        // The statement reloads after posting, and the balance falls to 5000 − 2000 = 3000.
        waitUntil(() -> shown(home, R.id.frame_container) instanceof PlayableaccountStatement_fragemnt
                && "Rs 3000".equals(text(R.id.blanceee)));
        assertEquals("Rs 2000", text(R.id.Debittv));
        Map<String, Object> paid = server.store.table("khata_payments").get(0);
        // The payment is stored against the id of the mobile account that was picked.
        assertEquals(jazz.get("id"), paid.get("user_mobile_id"));
        assertEquals("0001MPV", paid.get("voucher_no"));
    }

    @Test
    public void voucherOfAPaymentShowsItsLines() {
        stockIn("Bilal Traders", "03211234567", 5000);
        pay("cash", 1500);
        home = launch();
        openStatement("Bilal Traders");
        // Statement rows are days, each holding a nested subheadlist; every record is scanned, and
        // the last one showing the voucher number is kept.
        View record = null;
        for (View day : rows(screen(), R.id.rvcustomer_debitcredit_details))
            for (View r : rows(day, R.id.subheadlist)) if (all(r).contains("0001CPV")) record = r;
        click(record);
        assertTrue(shown(home, R.id.frame_container) instanceof VouncherView_Fragment);
        waitUntil(() -> screen().findViewById(R.id.scrollviewm).getVisibility() == View.VISIBLE);
        String voucher = all(screen());
        // The voucher must name the supplier it pays and the cash it pays from, with the amount of
        // 1500.
        assertTrue(voucher, voucher.contains("Cash Payment Voucher") && voucher.contains("Bilal Traders")
                && voucher.contains("Payment to\nBilal Traders") && voucher.contains("Ac/Payable")
                && voucher.contains("Payment from\nCash") && voucher.contains("1500"));
        // Share (PdfGeneratornew) is not clicked: android.graphics.pdf.PdfDocument has no native
        // part under Robolectric ("document is closed!").
    }

    @Test
    public void ledgerListsTheRangeWithItsTotals() {
        stockIn("Bilal Traders", "03211234567", 5000);
        pay("cash", 1500);
        // An expense of 300 paid in cash; the ledger is expected to list it under its head's name,
        // not its note.
        expense("cash", 401, 300, "Diesel");
        home = launch();
        click(home.findViewById(R.id.btn_Ledger));
        click(screen().findViewById(R.id.btn_Submit));
        // btn_Submit loads the ledger's range; the three rows are expected in order: purchase,
        // payment, expense.
        waitUntil(() -> rows(screen(), R.id.rvcustomer_debitcredit_details).size() == 3);
        List<View> rows = rows(screen(), R.id.rvcustomer_debitcredit_details);
        assertTrue(all(rows.get(0)).contains("Stock Purchased"));
        assertTrue(all(rows.get(1)).contains("0001CPV"));
        assertTrue(all(rows.get(2)).contains("Fuel"));
        // The running balance after the last row is 5000 − 1500 − 300 = 3200.
        assertTrue(all(rows.get(2)), all(rows.get(2)).contains("Balance: 3200"));
        // The credit total is the 5000 purchase; the debits are 1500 + 300 = 1800.
        assertEquals("Rs 5000", text(R.id.Credittv));
        assertEquals("Rs 1800", text(R.id.Debittv));
    }

    @Test
    public void vouchersListedByTypeAndSearchedByNumber() {
        stockIn("Bilal Traders", "03211234567", 5000);
        pay("cash", 1500);
        pay("cash", 500);
        home = launch();
        click(home.findViewById(R.id.btn_Vouchers));
        click(screen().findViewById(R.id.btn_thirtydays));
        assertTrue(shown(home, R.id.frame_container) instanceof VouchersMain_Fragment);
        click(screen().findViewById(R.id.btn_CashVouchers));
        assertTrue(shown(home, R.id.frame_container) instanceof VouchersListType_Frgament);
        settle();
        // The cash voucher list opens on received vouchers, and there are none because only
        // payments were made.
        assertEquals(0, rows(screen(), R.id.recyclerVouchersListType).size());   // received: none
        click(screen().findViewById(R.id.btn_Paid));
        waitUntil(() -> rows(screen(), R.id.recyclerVouchersListType).size() == 2);
        ((TextView) screen().findViewById(R.id.search_product)).setText("0002");
        // Searching "0002" leaves only the second payment, the one of 500; clearing the search
        // restores both.
        assertEquals(1, rows(screen(), R.id.recyclerVouchersListType).size());
        assertTrue(all(rows(screen(), R.id.recyclerVouchersListType).get(0)).contains("500"));
        ((TextView) screen().findViewById(R.id.search_product)).setText("");
        assertEquals(2, rows(screen(), R.id.recyclerVouchersListType).size());
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void anEmptyAmountIsRefusedAndNothingIsSaved() {
        home = launch();
        openUtilities();
        click(screen().findViewById(R.id.btn_AddExpense));
        pick(screen(), R.id.Select_Expense_Type, "Gas");
        type(R.id.Notes, "Bill");
        click(screen().findViewById(R.id.tv_addAmount));
        // A payment line with no amount is refused with a toast, and no line is added.
        assertEquals("Enter Blance Amount", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(screen(), R.id.rvPayment_Method_details).size());
        click(screen().findViewById(R.id.btn_ProceedeExpense));
        waitUntil(() -> "Add a payment first".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(home, R.id.frame_container) instanceof AddExpense_Fragment);
        // Proceeding without a payment line keeps the form open and writes no expense row.
        assertTrue(server.store.table("expenses").isEmpty());
    }

    // ---------------------------------------------------------------- helpers

    View screen() {
        // Reads the current fragment on each call, so a view found before a navigation must not be
        // reused after it.
        return shown(home, R.id.frame_container).getView();
    }

    String text(int id) {
        return ((TextView) screen().findViewById(id)).getText().toString();
    }

    void type(int id, String text) {
        ((TextView) screen().findViewById(id)).setText(text);
    }

    void openUtilities() {
        click(home.findViewById(R.id.btn_Expense));
        // Waits for the five expense heads to load before tapping the first head's Utilities
        // button.
        waitUntil(() -> rows(screen(), R.id.recyclerExpenseHeads).size() == 5);
        click(rows(screen(), R.id.recyclerExpenseHeads).get(0).findViewById(R.id.btn_Utilities));
        settle();
    }

    /** Payables for the last 30 days, then the supplier's statement, loaded. */
    void openStatement(String supplier) {
        click(home.findViewById(R.id.btn_Payable));
        click(screen().findViewById(R.id.btn_thirtydays));
        waitUntil(() -> rows(screen(), R.id.rvcustomer_Balance_details).size() == 1);
        assertTrue(all(rows(screen(), R.id.rvcustomer_Balance_details).get(0)).contains(supplier));
        click(rows(screen(), R.id.rvcustomer_Balance_details).get(0));
        waitUntil(() -> screen().findViewById(R.id.mainlayout).getVisibility() == View.VISIBLE);
    }

    /** The first record under the statement's first day. */
    View firstRecord() {
        // Takes the first day row, then the first record in that day's nested list.
        return rows(rows(screen(), R.id.rvcustomer_debitcredit_details).get(0), R.id.subheadlist).get(0);
    }

    static String all(View root) {
        return String.join(" | ", texts(root));
    }


    /** Opens the dropdown and picks the entry that starts with label. */
    static void pick(View screen, int id, String label) {
        AutoCompleteTextView field = screen.findViewById(id);
        // The adapter must already be set; unlike a real tap, this does not wait for the list to
        // load.
        ListAdapter adapter = field.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (String.valueOf(adapter.getItem(i)).startsWith(label)) {
                // what a tap on the entry does: its text into the field, then the item click
                field.showDropDown();
                // Passing false to setText sets the text without filtering the adapter again, so
                // the entry positions stay as matched.
                field.setText(String.valueOf(adapter.getItem(i)), false);
                field.dismissDropDown();
                // The listener gets position and id i with a null parent and view, so it can rely
                // only on the position.
                field.getOnItemClickListener().onItemClick(null, null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + label + " in the dropdown");
    }

    Map<String, Object> bank(int bankId, String number, String title) {
        // Seeds a bank account through the backend; account returns the last payment_accounts row,
        // taken to be the one just added.
        return account("khata/user/bank", "bank_infos", bankId, number, title);
    }

    Map<String, Object> mobile(int providerId, String number, String title) {
        return account("khata/user/mobile_money", "mobile_infos", providerId, number, title);
    }

    private Map<String, Object> account(String url, String key, int provider, String number, String title) {
        // The JSON is built by joining strings, so number and title must hold no quotes.
        call(url, "action", "add", key, "{\"info\":[{\"account_sub_head_id\":" + provider + ",\"account_number\":\"" + number
                + "\",\"title\":\"" + title + "\",\"branch\":\"Main\"}]}");
        List<Map<String, Object>> rows = server.store.table("payment_accounts");
        return rows.get(rows.size() - 1);
    }

    void expense(String type, int subHead, int amount, String note) {
        // The payment date is today, so the expense falls inside the 30-day and default ranges the
        // screens load.
        call("khata/add/expense", "payment_infos", "{\"info\":[{\"type\":\"" + type + "\",\"account_sub_head_id\":\"" + subHead
                + "\",\"amount\":\"" + amount + "\",\"note\":\"" + note + "\",\"payment_date\":\"" + LocalDate.now() + "\"}]}");
    }

    /** A stock in from the supplier, as the inventory screens store it. */
    void stockIn(String supplier, String number, int amount) {
        Map<String, Object> row = new LinkedHashMap<>();
        // Ids count up from TR1001 by the number of stored transactions, so the first gets TR1001
        // and the second TR1002.
        row.put("inv_tr_id", "TR" + (1001 + server.store.table("inventory_transactions").size()));
        row.put("user_id", seller.get("id"));
        row.put("stock_status", "in");
        row.put("supplier_name", supplier);
        row.put("supplier_number", number);
        row.put("total_amount", String.valueOf(amount));
        server.store.insert("inventory_transactions", row);
    }

    /** A payment to the first supplier against its first stock in. */
    void pay(String type, int amount) {
        // The first transaction's stored id is sent both as supplier_id and as inv_tr_id.
        Object stockIn = server.store.table("inventory_transactions").get(0).get("id");
        call("khata/supplier/payable/payment", "supplier_id", String.valueOf(stockIn), "inv_tr_id", String.valueOf(stockIn),
                "payment_infos", "{\"info\":[{\"type\":\"" + type + "\",\"amount\":\"" + amount + "\",\"payment_date\":\"" + LocalDate.now() + "\"}]}");
    }

    private void call(String url, String... params) {
        Map<String, String> p = new HashMap<>();
        p.put("seller_id", String.valueOf(seller.get("id")));
        // Parameters alternate name and value, so params must have an even length; seller_id is
        // added before them and would be overwritten by a matching name.
        for (int i = 0; i < params.length; i += 2) p.put(params[i], params[i + 1]);
        try {
            Object reply = server.call(url, p);
            // A reply without Boolean true fails, with the whole reply as the message.
            assertEquals(reply.toString(), true, ((Map<?, ?>) reply).get("Boolean"));
        } catch (Exception e) {
            // Any exception from the call is rethrown as an AssertionError, so the helpers need no
            // throws clause.
            throw new AssertionError(e);
        }
    }
}
