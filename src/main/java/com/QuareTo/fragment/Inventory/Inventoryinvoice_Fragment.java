/*
 * Renders one inventory transaction as an invoice. onCreate parses the JSON argument into model.
 * onCreateView inflates the layout and wires the back and PDF buttons; only when model was parsed
 * does it call DataView, which fills the header, the party lines chosen by stock status, one table
 * row per item, and the freight and total. The helpers number and amount turn the model's text
 * values into numbers and back, so any unreadable value counts as zero.
 */
package com.QuareTo.fragment.Inventory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.model.Inventory.Inventorytransaction_Model;
import com.QuareTo.model.Inventory.ItemsItem;
import com.QuareTo.model.MainUser.SubVariantsItem;
import com.QuareTo.utils.IntTypeAdapter;
import com.QuareTo.utils.PdfGeneratornew;
import com.QuareTo.utils.Tools;
import com.google.gson.GsonBuilder;

/**
 * One stock in/out transaction shown as an invoice (parsed from the "Inventorytransaction_Model"
 * JSON argument that TransactionView_Adapter passes), with its items table and a PDF export.
 */
public class Inventoryinvoice_Fragment extends Fragment {

    /**
     * Stays null when the argument is missing; the layout is then shown unfilled.
     */
    Inventorytransaction_Model model;
    View view;

    public Inventoryinvoice_Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null && args.getString("Inventorytransaction_Model") != null) {
            model = new GsonBuilder()
                    .registerTypeAdapter(int.class, new IntTypeAdapter())
                    .registerTypeAdapter(Integer.class, new IntTypeAdapter()).create()
                    .fromJson(args.getString("Inventorytransaction_Model"), Inventorytransaction_Model.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.inventory_invoice_fragment, container, false);
        MenuDrawerAdmin.searcher.setVisibility(View.GONE);
        view.findViewById(R.id.backicon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.backFrgamnet(getContext());
            }
        });
        // The PDF is made from a screenshot of the whole scroll view together with the invoice
        // card and is named after the transaction id, e.g. id 57 gives "Inventory_57".
        view.findViewById(R.id.CreatePdf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NestedScrollView scrollviewm = view.findViewById(R.id.scrollviewm);
                LinearLayout card = view.findViewById(R.id.cardviewwwinvoicee);
                PdfGeneratornew pdfGenerator = new PdfGeneratornew(getContext());
                pdfGenerator.saveImageToPDF(card, pdfGenerator.getScrollViewScreenShot(scrollviewm), "Inventory_" + model.getInvTrId());
            }
        });
        // DataView reads model without null checks, so it runs only after a successful parse.
        if (model != null) {
            DataView();
        }
        return view;
    }

    /**
     * Stock in shows the supplier and each item's unit cost; stock out the customer and the sale
     * price; a transfer its two warehouses. Amount = qty × price per item.
     */
    public void DataView() {
        // Stock status decides the layout: "in" is stock in, "transfer" is a transfer, and any
        // other value, such as "out", is stock out.
        boolean stockIn = "in".contentEquals(model.getStockStatus());
        // The seller header comes from the signed-in user model and is left as laid out when none
        // is loaded.
        if (Varibles.registerUserModel != null) {
            text(R.id.selername, "" + Varibles.registerUserModel.getBussinessName());
            text(R.id.shoppaddress, "" + Varibles.registerUserModel.getAddress());
        }
        boolean transfer = "transfer".contentEquals(model.getStockStatus());
        text(R.id.tvType, stockIn ? "Stock In" : transfer ? "Transfer" : "Stock Out");
        text(R.id.tvInvoiceNo, "TRxId: " + model.getInvTrId());
        text(R.id.date, "Date: " + Tools.date(model.getCreatedAt()));
        if (transfer) {
            // A transfer names its source warehouse as supplier and its destination as customer.
            text(R.id.partyname, "From: " + model.getSupplierName());
            text(R.id.partynumber, "To: " + model.getCustomerName());
        } else if (stockIn) {
            text(R.id.partyname, "Supplier: " + model.getSupplierName());
            text(R.id.partynumber, "Phone: " + model.getSupplierNumber());
        } else {
            // Only stock out writes the address line; for stock in and transfer the partyaddress
            // view keeps its layout text.
            text(R.id.partyname, "Customer: " + model.getCustomerName());
            text(R.id.partynumber, "Phone: " + model.getCustomerNumber());
            text(R.id.partyaddress, "Address: " + model.getCustomerAddress());
        }

        // Rows are appended each time DataView runs; onCreateView inflates a fresh layout first,
        // so a rebuilt view starts from the table as laid out.
        TableLayout tableLayout = view.findViewById(R.id.datatableview);
        for (ItemsItem item : model.getItems()) {
            // Stock in prices each item at its unit cost, while stock out and transfer use the
            // sale price. A row with qty "3" and price "50" shows the amount 150.0 as "150"; a
            // null price leaves the price cell empty and the amount "0".
            String price = stockIn ? item.getUnitCost() : item.getSalePrice();
            // Inflated against the table for its layout parameters but not attached, because
            // addView below adds it.
            TableRow row = (TableRow) LayoutInflater.from(getContext()).inflate(R.layout.inventory_invoice_row, tableLayout, false);
            ((TextView) row.findViewById(R.id.item)).setText(getName(item));
            ((TextView) row.findViewById(R.id.warehouse)).setText("" + item.getWarehouseName());
            ((TextView) row.findViewById(R.id.qrty)).setText(item.getQty());
            ((TextView) row.findViewById(R.id.price)).setText(price == null ? "" : price);
            ((TextView) row.findViewById(R.id.amount)).setText(amount(number(item.getQty()) * number(price)));
            tableLayout.addView(row);
        }
        // Freight and total are parsed like the row values, e.g. a freight of "20.50" shows
        // "Freight: 20.5" and an unreadable one "Freight: 0".
        text(R.id.freight, "Freight: " + amount(number(model.getFreightCharges())));
        text(R.id.totalpricee, "Total: " + amount(number(model.getTotalAmount())));
        if (model.getNote() != null) {
            text(R.id.note, "Note: " + model.getNote());
        }
    }

    private void text(int id, String text) {
        ((TextView) view.findViewById(id)).setText(text);
    }

    /**
     * Product name with its variant: "value unit", the sub-variant's "unit value" or colour, or
     * the sub-sub-variant colour, as the history list names it.
     */
    private String getName(ItemsItem item) {
        // Each later check overrides the earlier one, so when a variant, sub-variant and
        // sub-sub-variant are all present, only the sub-sub-variant colour is shown. A variant
        // with value "500" and unit "ml" on a product "Oil" gives "Oil 500 ml"; with no variant at
        // all the result is the name followed by a space.
        String variants = "";
        if (item.getVariant() != null) {
            variants = item.getVariant().getValue() + " " + item.getVariant().getUnit();
        }
        if (item.getSub_variants() != null) {
            SubVariantsItem c = item.getSub_variants();
            // A sub-variant with a custom unit is written unit first, then value; without a custom
            // unit its colour is used.
            variants = c.getCustomUnit() != null ? c.getCustomUnit() + " " + c.getCustomValue() : String.valueOf(c.getColor());
        }
        if (item.getSubSubVariant() != null) {
            variants = String.valueOf(item.getSubSubVariant().getColor());
        }
        return item.getProduct().getName() + " " + variants;
    }

    /**
     * String.valueOf turns null into "null", which parseDouble rejects like any other non-numeric
     * text, so null, empty and unreadable values all become 0.
     */
    private static double number(Object value) {
        try {
            return Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whole amounts without ".0", e.g. 150.0 → "150". */
    private static String amount(double value) {
        // Math.rint detects whole numbers: 150.0 becomes "150" through the long cast, while 2.5
        // stays "2.5".
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
