/*
 * Shows an order invoice on a given screen and exports it as a PDF. The constructor only wires the
 * back, gate-pass and PDF buttons. DataView, when called, fills the item table, the grand total,
 * the date, the reference and the party details from the order model. CreatePdf takes a bitmap of
 * the scroll view and hands it, together with the invoice card, to the PDF helper.
 */
package com.QuareTo.NetworkRequest.Orders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import com.QuareTo.R;
import com.QuareTo.model.POs.OrderProductsItem;
import com.QuareTo.model.POs.OrderVariantsItem;
import com.QuareTo.model.POs.OrderitemModel;
import com.QuareTo.utils.PdfGeneratornew;
import com.QuareTo.utils.Tools;

import java.util.ArrayList;

public class Buyer_Ording_invoice_View {
    View view;
    Context context;
    OrderitemModel ordersItem;


    public Buyer_Ording_invoice_View(Context context, View view, OrderitemModel ordersItem) {
        this.context = context;
        this.view = view;
        this.ordersItem = ordersItem;
        click();
    }

    /**
     * Back leaves through Tools.backFrgamnet. CreatePdf exports whatever the invoice views hold at
     * the moment of the tap.
     */
    public void click() {
        ImageView backicon = view.findViewById(R.id.backicon);
        backicon.setOnClickListener(view -> {
            Tools.backFrgamnet(context);
        });

        AppCompatButton GatePass = view.findViewById(R.id.GatePass);
        GatePass.setOnClickListener(view -> {

        });
        AppCompatButton CreatePdf = view.findViewById(R.id.CreatePdf);
        CreatePdf.setOnClickListener(view -> {
            CreatePdf();
        });

    }

    /**
     * Adds one table row for each variant of each product. Each row's total is quantity times
     * price, and these totals add up to the grand total. Rows are appended to the table, so
     * calling this twice lists every item twice.
     */
    public void DataView() {
        TableLayout tableLayout = view.findViewById(R.id.datatableview);
        ArrayList<OrderProductsItem> orderProductsItems_all = (ArrayList<OrderProductsItem>) ordersItem.getOrderProducts();
        int totoalgrand = 0;
        int rowNumber = 0;
        for (int i = 0; i < orderProductsItems_all.size(); i++) {
            OrderProductsItem orderProductsItems = orderProductsItems_all.get(i);
            ArrayList<OrderVariantsItem> orderVariantsItems = (ArrayList<OrderVariantsItem>) orderProductsItems_all.get(i).getOrderVariants();
            for (int j = 0; j < orderVariantsItems.size(); j++) {
                OrderVariantsItem orderVariantsItem = orderVariantsItems.get(j);
                // Null variant parts are skipped. Example: name Rice, value 5, unit kg and color
                // White give "Rice 5/kg/White". Only the value is joined with a space, and the
                // later parts use a slash.
                String product_name = "" + orderProductsItems.getName();
                if (orderVariantsItem.getValue() != null) {
                    product_name = product_name + " " + orderVariantsItem.getValue();
                }
                if (orderVariantsItem.getUnit() != null) {
                    product_name = product_name + "/" + orderVariantsItem.getUnit();
                }
                if (orderVariantsItem.getCustomValue() != null) {
                    product_name = product_name + "/" + orderVariantsItem.getCustomValue();
                }
                if (orderVariantsItem.getCustomUnit() != null) {
                    product_name = product_name + "/" + orderVariantsItem.getCustomUnit();
                }
                if (orderVariantsItem.getColor() != null) {
                    product_name = product_name + "/" + orderVariantsItem.getColor();
                }
                // Both values go through their string form into parseInt, so each must be a whole
                // number. A null or "12.5" throws NumberFormatException, and a very large product
                // wraps around as an int. Example: quantity 3 at price 250 gives 750.
                int pricee = Integer.parseInt(String.valueOf(orderVariantsItem.getOrderQty())) * Integer.parseInt(String.valueOf(orderVariantsItem.getPrice()));
                totoalgrand = totoalgrand + pricee;
                // Inflated without a parent, so each row gets its own fresh views before it is
                // added to the table.
                @SuppressLint("ResourceType") TableRow tableRow = (TableRow) LayoutInflater.from(context).inflate(R.layout.attrib_row_new, null);
                // row numbers run on across products
                TextView number = tableRow.findViewById(R.id.numberofrow);
                number.setText((++rowNumber) + "");
                TextView productname = tableRow.findViewById(R.id.attrib_name);
                productname.setText(product_name);
                TextView pricetextview = tableRow.findViewById(R.id.attrib_value);
                pricetextview.setText(orderVariantsItem.getPrice() + "");
                TextView quantitytextview = tableRow.findViewById(R.id.attrib_qty);
                quantitytextview.setText(orderVariantsItem.getOrderQty() + "");
                TextView total = tableRow.findViewById(R.id.attrib_total);
                total.setText(pricee + "");

                tableLayout.addView(tableRow);
            }
        }
        tableLayout.requestLayout();
        TextView totalpricee = view.findViewById(R.id.totalpricee);
        // Example: rows of 750 and 200 show "Rs :950".
        totalpricee.setText("Rs :" + totoalgrand);

        TextView date = view.findViewById(R.id.date);
        date.setText("Date: " + Tools.date(ordersItem.getCreatedAt()));
        TextView refnumber = view.findViewById(R.id.refnumber);
        refnumber.setText("Ref #: " + ordersItem.getRefNo());

        TextView phoneee = view.findViewById(R.id.phoneee);
        TextView supplier_name = view.findViewById(R.id.supplier_name);
        // Phone and name come from the buyer when there is one, otherwise from the seller. If both
        // are null, the views keep their layout text.
        if (ordersItem.getBuyer() != null) {
            phoneee.setText("" + ordersItem.getBuyer().getPhone());
            supplier_name.setText("" + ordersItem.getBuyer().getName());
        } else if (ordersItem.getSeller() != null) {
            phoneee.setText("" + ordersItem.getSeller().getPhone());
            supplier_name.setText("" + ordersItem.getSeller().getName());
        }

        // Checked separately from the block above, so the seller's business name and address are
        // shown even when the buyer filled the phone and name. The address goes into two views.
        if (ordersItem.getSeller() != null) {
            TextView selername = view.findViewById(R.id.selername);
            selername.setText("" + ordersItem.getSeller().getBussinessName());
            TextView shoppaddress = view.findViewById(R.id.shoppaddress);
            shoppaddress.setText("" + ordersItem.getSeller().getAddress());

            TextView addressshopp = view.findViewById(R.id.addressshopp);
            addressshopp.setText("" + ordersItem.getSeller().getAddress());
        }
    }


    /**
     * Turns on the drawing cache of the invoice card, then passes the card and a bitmap of the
     * scroll view to saveImageToPDF under the name "Orders".
     */
    public void CreatePdf() {
        LinearLayout linearLayout = view.findViewById(R.id.cardviewwwinvoicee);
        linearLayout.setDrawingCacheEnabled(true);
        NestedScrollView scrollViewm = view.findViewById(R.id.scrollviewm);

        PdfGeneratornew pdfGeneratornew = new PdfGeneratornew(context);
        Bitmap bitmap = pdfGeneratornew.getScrollViewScreenShot(scrollViewm);
        pdfGeneratornew.saveImageToPDF(linearLayout, bitmap, "Orders");

    }


}
