/*
 * Shows one quotation and offers to edit it or assign warehouses. The constructor stores the model
 * and wires the buttons at once. DataView must be called separately to fill the header texts and
 * the item table. The table has one row per variant across all products, numbered in one run. Each
 * row's total is computed from the quantity and price strings with BigDecimal, while the summary
 * totals are shown as stored on the model.
 */
package com.QuareTo.NetworkRequest.Pos;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.QuareTo.R;
import com.QuareTo.fragment.Quotaions.EditQuation_Fragment;
import com.QuareTo.fragment.Quotaions.ListQuotationWHouse_Fragment;
import com.QuareTo.model.POs.QuotationProductsItem;
import com.QuareTo.model.POs.QuotationVariantsItem;
import com.QuareTo.model.POs.Quotations_Model;
import com.QuareTo.utils.Tools;

import java.math.BigDecimal;
import java.util.List;

/**
 * Details of one quotation: buyer, date, validity, a table of its lines and totals, with buttons to
 * edit it (EditQuation_Fragment) or pick warehouses for its lines (ListQuotationWHouse_Fragment).
 */
public class InvoiceQuoatation_Details_View {
    Context context;
    View view;
    /**
     * Also sent, as JSON, to the edit screen.
     */
    Quotations_Model quotations_model;

    public InvoiceQuoatation_Details_View(Context context, View view, Quotations_Model quotations_model) {
        this.context = context;
        this.view = view;
        this.quotations_model = quotations_model;
        // The buttons work before DataView fills the screen.
        click();
    }

    public void click() {
        ImageView btnBack = view.findViewById(R.id.backicon);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the previous screen.
                Tools.backFrgamnet(context);
            }
        });

        AppCompatButton editquotation = view.findViewById(R.id.editquotation);
        editquotation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // EditQuation_Fragment reads the quotation as JSON under "quotations_model" and
                // the price under "price".
                Bundle bundle = new Bundle();
                bundle.putString("quotations_model", Tools.gson.toJson(quotations_model));
                // String concatenation makes the net amount text whatever its type.
                bundle.putString("price", "" + quotations_model.getNetAmount());
                Tools.simpleloadFragment(context, new EditQuation_Fragment(), bundle);
            }
        });

        AppCompatButton quotationwarehouse = view.findViewById(R.id.quotationwarehouse);
        quotationwarehouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ListQuotationWHouse_View takes the quotation from Varibles.Quotations_Model, set
                // by the quotations list before this screen opened.
                Tools.simpleloadFragment(context, new ListQuotationWHouse_Fragment(), new Bundle());
            }
        });
    }

    /**
     * Rows are added without clearing the table first, so a second call appends a second copy of
     * every line.
     */
    public void DataView() {
        ((TextView) view.findViewById(R.id.invoivenumber)).setText("Quatation No " + quotations_model.getId());
        ((TextView) view.findViewById(R.id.date)).setText("Date: " + Tools.dateformatchange(quotations_model.getCreatedAt()));
        ((TextView) view.findViewById(R.id.validity)).setText("Validity: " + quotations_model.getValidityTime() + " " + quotations_model.getValidityType());
        // Without a buyer, the name and phone views keep their layout text.
        if (quotations_model.getBuyer() != null) {
            ((TextView) view.findViewById(R.id.name)).setText("" + quotations_model.getBuyer().getName());
            ((TextView) view.findViewById(R.id.phoneee)).setText("" + quotations_model.getBuyer().getPhone());
        }

        TableLayout tableLayout = view.findViewById(R.id.datatableview);
        // Counts across products: product A with two variants and B with one give rows 1, 2, 3.
        int row = 0;
        List<QuotationProductsItem> products = quotations_model.getQuotationProducts();
        for (int i = 0; i < products.size(); i++) {
            QuotationProductsItem product = products.get(i);
            for (int j = 0; j < product.getQuotationVariants().size(); j++) {
                QuotationVariantsItem variant = product.getQuotationVariants().get(j);

                // "Name value/unit/customValue/customUnit/color", skipping null parts, as the order
                // invoice does.
                String NamewithAttributes = "" + product.getName();
                // Only the value follows the name with a space; the other parts follow with "/",
                // e.g. "Rice" with value "5", unit "kg" and color "White" becomes "Rice
                // 5/kg/White".
                if (variant.getValue() != null) {
                    NamewithAttributes += " " + variant.getValue();
                }
                if (variant.getUnit() != null) {
                    NamewithAttributes += "/" + variant.getUnit();
                }
                if (variant.getCustomValue() != null) {
                    NamewithAttributes += "/" + variant.getCustomValue();
                }
                if (variant.getCustomUnit() != null) {
                    NamewithAttributes += "/" + variant.getCustomUnit();
                }
                if (variant.getColor() != null) {
                    NamewithAttributes += "/" + variant.getColor();
                }

                row = row + 1;
                // Inflated with no parent, then attached by addView below.
                TableRow rowont = (TableRow) LayoutInflater.from(context).inflate(R.layout.attrib_row_new, null);
                ((TextView) rowont.findViewById(R.id.numberofrow)).setText("" + row);
                ((TextView) rowont.findViewById(R.id.attrib_name)).setText(NamewithAttributes);
                ((TextView) rowont.findViewById(R.id.attrib_value)).setText("" + variant.getPrice());
                ((TextView) rowont.findViewById(R.id.attrib_qty)).setText("" + variant.getOrderQty());
                ((TextView) rowont.findViewById(R.id.attrib_total)).setText("" + parseAmount(variant.getOrderQty()).multiply(parseAmount(variant.getPrice())).stripTrailingZeros().toPlainString());
                tableLayout.addView(rowont);
            }
        }

        ((TextView) view.findViewById(R.id.totalpricee)).setText("Rs :" + quotations_model.getTotalAmount());
        ((TextView) view.findViewById(R.id.Discount_charges)).setText("Rs :" + quotations_model.getDiscount());
        ((TextView) view.findViewById(R.id.totalamountofprice)).setText("Rs :" + quotations_model.getNetAmount());
    }

    /**
     * A null value throws on trim and a blank or non-numeric value throws NumberFormatException;
     * both are caught and give zero, so an unreadable quantity or price shows a row total of 0.
     */
    private static BigDecimal parseAmount(String value) {
        try {
            return new BigDecimal(value.trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }
}
