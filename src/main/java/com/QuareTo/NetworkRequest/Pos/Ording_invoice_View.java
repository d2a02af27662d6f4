/*
 * Shows a finished order as an invoice: the constructor wires the buttons, and DataView() fills
 * the item table, the total, shop details from Varibles.registerUserModel and the buyer or seller
 * contact. CreatePdf() captures the invoice card together with a screenshot of the scroll view and
 * hands both to PdfGeneratornew, which saves them under the name "Orders".
 */
package com.QuareTo.NetworkRequest.Pos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.model.POs.OrderProductsItem;
import com.QuareTo.model.POs.OrderVariantsItem;
import com.QuareTo.model.POs.OrderitemModel;
import com.QuareTo.utils.PdfGeneratornew;
import com.QuareTo.utils.Tools;

import java.util.ArrayList;

public class Ording_invoice_View {
    OrderitemModel ordersItem;
    Context context;

    View view;

    /**
     * Only the buttons are wired here; the table is filled by a separate DataView() call.
     */
    public Ording_invoice_View(Context context, View view, OrderitemModel ordersItem) {
        this.context = context;
        this.view = view;
        this.ordersItem = ordersItem;
        click();
    }

    public void click() {

        ImageView btnBack = view.findViewById(R.id.backicon);
        btnBack.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tools.backFrgamnet(context);
                    }
                });
        AppCompatButton GatePass = view.findViewById(R.id.GatePass);
        GatePass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        AppCompatButton CreatePdf = view.findViewById(R.id.CreatePdf);
        CreatePdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CreatePdf();


            }
        });
    }

    /**
     * Builds the same rows as the edit screen, but each row also shows its own line total; e.g. a
     * quantity of 3 at 150 shows 450, and the summed total is shown with the "Rs :" prefix.
     */
    public void DataView() {

        int totalprice = 0;

        int rowNumber = 0;
        TableLayout  tableLayout = (TableLayout) view.findViewById(R.id.datatableview);
        ArrayList<OrderProductsItem> orderProductsItems = (ArrayList<OrderProductsItem>) ordersItem.getOrderProducts();

        for (int i = 0; i < orderProductsItems.size(); i++) {


            OrderProductsItem invListProd = orderProductsItems.get(i);
            ArrayList<OrderVariantsItem> invListVar = (ArrayList<OrderVariantsItem>) orderProductsItems.get(i).getOrderVariants();
            for (int j = 0; j < invListVar.size(); j++) {

                OrderVariantsItem invdetaillist = invListVar.get(j);

                String NamewithAttributes = "" + invListProd.getName();
                if (invdetaillist.getValue() != null) {
                    NamewithAttributes += " " + invdetaillist.getValue();
                }
                if (invdetaillist.getUnit() != null) {
                    NamewithAttributes += "/" + invdetaillist.getUnit();
                }
                if (invdetaillist.getCustomValue() != null) {
                    NamewithAttributes += "/" + invdetaillist.getCustomValue();
                }
                if (invdetaillist.getCustomUnit() != null) {
                    NamewithAttributes += "/" + invdetaillist.getCustomUnit();
                }
                if (invdetaillist.getColor() != null) {
                    NamewithAttributes += "/" + invdetaillist.getColor();
                }

                // Quantity and price go through their string forms and Integer.parseInt, so values
                // that are not integers throw.
                totalprice += Integer.parseInt(String.valueOf(invdetaillist.getOrderQty())) * Integer.parseInt(String.valueOf(invdetaillist.getPrice()));

                // This row layout has a total column; it is inflated without a parent and gets its
                // params when added to the table.
                TableRow rowont = (TableRow) LayoutInflater.from(context).inflate(R.layout.attrib_row_new, null);
                ((TextView) rowont.findViewById(R.id.numberofrow)).setText("" + (++rowNumber));
                ((TextView) rowont.findViewById(R.id.attrib_name)).setText(NamewithAttributes);
                ((TextView) rowont.findViewById(R.id.attrib_value)).setText("" + invdetaillist.getPrice());
                ((TextView) rowont.findViewById(R.id.attrib_qty)).setText("" + invdetaillist.getOrderQty());
                ((TextView) rowont.findViewById(R.id.attrib_total)).setText("" + (Integer.parseInt(String.valueOf(invdetaillist.getOrderQty())) * Integer.parseInt(String.valueOf(invdetaillist.getPrice()))));

                tableLayout.addView(rowont);
            }
        }
        tableLayout.requestLayout();


        ((TextView) view.findViewById(R.id.totalpricee)).setText("Rs :" + totalprice);
        ((TextView) view.findViewById(R.id.date)).setText("Date: " + Tools.date(ordersItem.getCreatedAt()));
        ((TextView) view.findViewById(R.id.addressshopp)).setText("" + Varibles.registerUserModel.getAddress());
        ((TextView) view.findViewById(R.id.selername)).setText("" + Varibles.registerUserModel.getBussinessName());
        ((TextView) view.findViewById(R.id.shoppaddress)).setText("" + Varibles.registerUserModel.getAddress());
        ((TextView) view.findViewById(R.id.refnumber)).setText("Ref #: " + ordersItem.getRefNo());

        TextView phone = (TextView) view.findViewById(R.id.phoneee);
        TextView supplier_name = (TextView) view.findViewById(R.id.supplier_name);
        // Buyer wins when both are present; with neither, the phone and name labels keep whatever
        // text the layout gave them.
        if (ordersItem.getBuyer() != null) {

            phone.setText(""+ordersItem.getBuyer().getPhone());
            supplier_name.setText(""+ordersItem.getBuyer().getName());

        } else if (ordersItem.getSeller() != null) {
            phone.setText(""+ordersItem.getSeller().getPhone());
            supplier_name.setText(""+ordersItem.getSeller().getName());

        }

    }


    /**
     * Prepares the invoice card for capture, then passes the card and a screenshot of the scroll
     * view to PdfGeneratornew.
     */
    public void CreatePdf() {
        // saveImageToPDF itself reports whether the PDF was saved.
        LinearLayout cardviewwwinvoicee = view.findViewById(R.id.cardviewwwinvoicee);
        // Turns on the card's drawing cache so a bitmap of it is kept once it draws.
        cardviewwwinvoicee.setDrawingCacheEnabled(true);

        NestedScrollView scrollviewm =  view.findViewById(R.id.scrollviewm);

        PdfGeneratornew pdfGenerator = new PdfGeneratornew(context);
        pdfGenerator.saveImageToPDF(cardviewwwinvoicee, pdfGenerator.getScrollViewScreenShot(scrollviewm) , "Orders");

    }
}
