/*
 * Runs a quotation entry screen for one product inside a given view. The constructor loads the
 * saved quotation cart, fills a variant dropdown from the product and then wires the quantity,
 * price and cart controls. Picking a variant sets unit_price and finalMainVarients_Model. The +
 * and − buttons and the quantity dialog change the tv_qty text, and each path recomputes the shown
 * total through makeprice_add. Submit stamps price and quantity on a copy of the selected variant,
 * adds it to the cart list grouped by product, and saves the whole list as JSON through Tools.
 */
package com.QuareTo.NetworkRequest.Pos;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.fragment.Pos.POSProductsDisplay_fragment;
import com.QuareTo.fragment.Quotaions.Quotation_Cart_Fragment;
import com.QuareTo.model.AddPoduct.MainVarients_Model;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.model.POs.PosOrding_Model;
import com.QuareTo.utils.Tools;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

public class CreateQuotation_View {
    /**
     * The order of calls matters. The cart is loaded first so findbyID can set the badge from it,
     * and load_recyleview runs before findbyID so that Variant_id and a default
     * finalMainVarients_Model exist before any handler reads them.
     */
    public CreateQuotation_View(View view, Context context, ProductsItem model) {
        this.view = view;
        this.context = context;
        this.model = model;
        // This list is kept for the life of the view. savedata appends to it and writes the whole
        // list back, so the stored cart and this list stay in step.
        pos_order_modelArrayList = Tools.loadcheckoutdata_Quotation(context);
        load_recyleview(model);
        findbyID();
    }
    /**
     * The order here matches the dropdown labels, so a dropdown position is also an index into
     * this list.
     */
    ArrayList<MainVarients_Model> mainVarients_modelArrayList = new ArrayList<>();
    /**
     * The cart holds one entry per product, and each entry carries its own list of variant lines.
     */
    ArrayList<PosOrding_Model> pos_order_modelArrayList = new ArrayList<>();
    Context context;
    View view;
    ProductsItem model;
    TextView numberrrorder;
    CardView layoutcardbankpayment;
    /**
     * This is the last computed total. It keeps its old value while unit_price is 0.
     */
    int current_price = 0;
    /**
     * unit_price is set by choosing a variant or by typing into stock_quantiy_price. A value of 0
     * means no price is known yet, and + refuses to add while it is 0.
     */
    int unit_price = 0;
    MaterialAutoCompleteTextView Variant_id;
    /**
     * This defaults to the first variant. savedata replaces it with a copy each time it adds a
     * line.
     */
    MainVarients_Model finalMainVarients_Model;
    TextView stock_quantiy_price;
    public void findbyID() {
        numberrrorder = view.findViewById(R.id.numberrrorder);
        // With an empty cart the badge keeps whatever text the layout gives it.
        if (pos_order_modelArrayList.size() != 0) {
            numberrrorder.setText(pos_order_modelArrayList.size() + "");
        }
        layoutcardbankpayment = view.findViewById(R.id.layoutcardbankpayment);
        layoutcardbankpayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cart screen opens only when at least one product is already in the list.
                if (pos_order_modelArrayList.size() != 0) {
                    Quotation_Cart_Fragment CheckoutActivity_fragment = new Quotation_Cart_Fragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("type_view", "Quotation");
                    Tools.openfragmentanimationToptoBottom(context, CheckoutActivity_fragment, bundle);
                } else {
                    Tools.ShowMessage(context, "Add Quotion to cart");
                }
            }
        });
        stock_quantiy_price = view.findViewById(R.id.stock_quantiy_price);
        TextView headlinetitle = view.findViewById(R.id.headlinetitle);
        headlinetitle.setText(model.getName());
        tv_qty = view.findViewById(R.id.tv_qty);
        view.findViewById(R.id.tv_qty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(tv_qty);
            }
        });
        AppCompatButton submit = view.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The quantity text must not be exactly "0". After a save the quantity, the
                // variant text and the typed price are cleared, but unit_price and
                // finalMainVarients_Model keep their values for the next item.
                if (!tv_qty.getText().toString().contentEquals("0")) {
                    savedata();
                    tv_qty.setText("0");
                    Variant_id.getText().clear();
                    stock_quantiy_price.setText("");
                } else {
                    Tools.ShowMessage(context, "Qty not available ");
                }
            }
        });
        AppCompatButton addMoreItems = view.findViewById(R.id.addMoreItems);
        addMoreItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Varibles.Viewtype_Qutation = "Quotation_Fragment";
                POSProductsDisplay_fragment home = new POSProductsDisplay_fragment();
                Bundle bannerSlider = new Bundle();
                bannerSlider.putString("Display_fragment", "Quo");
                Tools.simpleloadFragment(context, home, bannerSlider);
            }
        });
        view.findViewById(R.id.fab_ic_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adding needs a known price. The quantity is then checked against the selected
                // variant's stock.
                if (unit_price != 0) {
                    int maxlis = Tools.ConvertString(tv_qty.getText().toString()).intValue();
                    int MAxValuesss = Tools.ConvertString(finalMainVarients_Model.getTotatqrt()).intValue();
                    // The comparison is strict, so the last step lands exactly on the stock. With
                    // a stock of 10, a quantity of 9 goes to 10, and at 10 the message is shown
                    // instead.
                    if (maxlis < MAxValuesss) {
                        ADD_Plus(tv_qty);
                    } else {
                        Tools.ShowMessage(context, "Stock not avaible");
                    }
                } else {
                    Tools.ShowMessage(context, "enter price");
                }


            }
        });
        view.findViewById(R.id.fab_qty_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int qrtVal =  Tools.ConvertString(tv_qty.getText().toString()).intValue();
                // The quantity is only lowered while it is above 0, so − never shows a negative
                // quantity.
                if (qrtVal > 0){
                    ADD_sub(tv_qty);

                }

            }
        });
        stock_quantiy_price.addTextChangedListener(new TextWatcher() {
            // Only a nonzero whole number replaces unit_price. Clearing the field or typing 0
            // keeps the earlier price, and text that is not a number is logged and ignored.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    int currentWeight = Integer.parseInt(String.valueOf(s));
                    if (currentWeight != 0) {
                        unit_price = currentWeight;
                    }
                } catch (NumberFormatException nfe) {
                    System.out.println("Could not parse " + nfe);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });
    }

    /**
     * This builds one label per variant and keeps the labels in the same order as
     * mainVarients_modelArrayList, so dropdown positions map back to variants.
     */
    public void load_recyleview(ProductsItem model) {
        mainVarients_modelArrayList.addAll(Tools.make_Virent_Level(model));
        Variant_id = view.findViewById(R.id.Variant_id);
        TextView priceeeVi = view.findViewById(R.id.priceee);
        ArrayList<String> stringArrayList = new ArrayList<>();
        for (int i = 0; i < mainVarients_modelArrayList.size(); i++) {
            MainVarients_Model mainVarients_model = mainVarients_modelArrayList.get(i);
            String ItemCata = "";
            // The text "null" marks an absent level. The checks run in order and each later match
            // overwrites the label. For example, a row with a sub-variant id and an attribute of
            // "null" ends up as unit value, a space and the color.
            if (!mainVarients_model.getVariant_id().contentEquals("null")) {
                ItemCata = mainVarients_model.getUnitValue();
            }
            if (!mainVarients_model.getSub_variant_id().contentEquals("null") && !mainVarients_model.getAttributeValue().contentEquals("null")) {
                ItemCata = mainVarients_model.getUnitValue() + " " + mainVarients_model.getAttributeValue();
            }
            if (!mainVarients_model.getSub_variant_id().contentEquals("null") && mainVarients_model.getAttributeValue().contentEquals("null")) {
                ItemCata = mainVarients_model.getUnitValue() + " " + mainVarients_model.getColor();
            }
            if (!mainVarients_model.getSub_sub_variant_id().contentEquals("null")) {
                ItemCata = mainVarients_model.getUnitValue() + " " + mainVarients_model.getAttributeValue() + " " + mainVarients_model.getColor();

            }
            // Any leftover "null" text from the joined fields is removed, so "5 null" becomes "5
            // ".
            ItemCata = ItemCata.replaceAll("null", "");
            stringArrayList.add(ItemCata);
        }
        // This needs at least one variant, since get(0) throws on an empty list.
        finalMainVarients_Model = mainVarients_modelArrayList.get(0);
        ArrayAdapter<String> newsp = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, stringArrayList);
        Variant_id.setAdapter(newsp);
        Variant_id.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The price string is parsed as a whole number, so "250" makes unit_price 250. The
                // quantity is then reset to 0 and the total shows "Rs : 0".
                if (mainVarients_modelArrayList.get(position).getPrice() != null) {
                    unit_price = Integer.parseInt(mainVarients_modelArrayList.get(position).getPrice());
                    priceeeVi.setText("Rs " + mainVarients_modelArrayList.get(position).getPrice());
                    finalMainVarients_Model = mainVarients_modelArrayList.get(position);
                    tv_qty.setText("0");
                    makeprice_add(0);
                }
            }
        });


    }

    TextView tv_qty;

    /**
     * Text that cannot be parsed counts as 0, so the result is then 1. The new quantity also
     * refreshes the total.
     */
    public void ADD_Plus(TextView tv_qty) {
        String name = tv_qty.getText().toString();
        int System_qty = 0;
        try {
            System_qty = Integer.parseInt(name);
            System.out.println(System_qty);
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
        System_qty = System_qty + 1;
        tv_qty.setText("" + System_qty);
        makeprice_add(System_qty);
    }

    /**
     * The parsing and refresh work as in ADD_Plus, but one is subtracted instead. The caller only
     * invokes this when the quantity is above 0.
     */
    public void ADD_sub(TextView tv_qty) {
        String name = tv_qty.getText().toString();
        int System_qty = 0;
        try {
            System_qty = Integer.parseInt(name);
            System.out.println(System_qty);
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
        System_qty = System_qty - 1;
        tv_qty.setText("" + System_qty);
        makeprice_add(System_qty);
    }

    /**
     * The total is quantity times unit price: 3 × 250 shows "Rs : 750". While unit_price is 0, the
     * earlier current_price is shown unchanged.
     */
    public void makeprice_add(int System_qty) {

        if (unit_price != 0) {
            current_price = (System_qty * unit_price);
        }
        TextView tvItemPricetest = view.findViewById(R.id.tvItemPricetest);
        tvItemPricetest.setText("Rs : " + current_price);

    }

    /**
     * A cart entry matches when its product id equals the selected variant's product id. On a
     * match the variant is appended to that entry's list. Otherwise a new entry is created for
     * this product. On every path the price comes from unit_price and the quantity from the tv_qty
     * text, and the full list is saved.
     */
    public void savedata() {
        // A copy, so that picking the same variant again adds a line of its own instead of
        // changing the one already in the cart.
        finalMainVarients_Model = Tools.gson.fromJson(Tools.gson.toJson(finalMainVarients_Model), MainVarients_Model.class);
        ArrayList<MainVarients_Model> chirend = new ArrayList<>();
        if (pos_order_modelArrayList.size() != 0) {


            Boolean aBoolean = false;
            for (int i = 0; i < pos_order_modelArrayList.size(); i++) {
                PosOrding_Model posOrding_model = pos_order_modelArrayList.get(i);
                // Both ids are compared as strings, so a numeric 12 and the text "12" count as the
                // same product.
                if (String.valueOf(posOrding_model.getProduct_id()).contentEquals(String.valueOf(finalMainVarients_Model.getProduct_id()))) {
                    finalMainVarients_Model.setPrice(String.valueOf(unit_price));
                    finalMainVarients_Model.setQrtorder(tv_qty.getText().toString());
                    // chirend is the entry's own list, so the add changes it in place. The set
                    // call stores that same list back on the entry.
                    chirend = posOrding_model.getMainVarients_modelArrayList();
                    chirend.add(finalMainVarients_Model);

                    pos_order_modelArrayList.get(i).setMainVarients_modelArrayList(chirend);
                    // As in the other branches, the badge shows the number of products.
                    numberrrorder.setText(pos_order_modelArrayList.size() + "");
                    aBoolean = true;
                    String json = Tools.gson.toJson(pos_order_modelArrayList);
                    Tools.SaveOrderchartdata_Quotation(context, json);
                }
            }
            // No entry matched this product, so the line starts a new product group.
            if (!aBoolean) {
                finalMainVarients_Model.setPrice(String.valueOf(unit_price));
                finalMainVarients_Model.setQrtorder(tv_qty.getText().toString());
                chirend.add(finalMainVarients_Model);
                // The new entry takes its id from the screen's product, while the match above
                // reads the variant's product id.
                pos_order_modelArrayList.add(new PosOrding_Model(model.getId() + "", model, chirend));
                numberrrorder.setText(pos_order_modelArrayList.size() + "");
                String json = Tools.gson.toJson(pos_order_modelArrayList);
                Tools.SaveOrderchartdata_Quotation(context, json);
            }

        } else {
            finalMainVarients_Model.setPrice(String.valueOf(unit_price));
            finalMainVarients_Model.setQrtorder(tv_qty.getText().toString());
            chirend.add(finalMainVarients_Model);
            pos_order_modelArrayList.add(new PosOrding_Model(model.getId() + "", model, chirend));
            numberrrorder.setText(pos_order_modelArrayList.size() + "");
            String json = Tools.gson.toJson(pos_order_modelArrayList);
            Tools.SaveOrderchartdata_Quotation(context, json);
        }

    }

    /**
     * This opens a dialog for typing a quantity directly. It starts from the current quantity and
     * shows the selected variant's stock.
     */
    public void showDialog(TextView tv_qty) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View subView = inflater.inflate(R.layout.input_qrt_layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final AlertDialog deleteDialog = builder.create();
        deleteDialog.setView(subView);
        TextView maxvalue = subView.findViewById(R.id.maxvalue);
        TextView stockalter = subView.findViewById(R.id.stockalter);
        TextInputEditText tvItemQRTnew = subView.findViewById(R.id.tvItemQRTnew);
        tvItemQRTnew.setText(tv_qty.getText().toString());
        maxvalue.setText("Enter Quantity " + finalMainVarients_Model.getTotatqrt());
        Button done = subView.findViewById(R.id.done);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String value = tvItemQRTnew.getText().toString();
                // An empty value closes the dialog and leaves the quantity as it was.
                if (value == null || value.equalsIgnoreCase("")) {
                    deleteDialog.dismiss();
                } else {
                    int maxlis = Tools.ConvertString(value).intValue();
                    int MAxValuesss = Tools.ConvertString(finalMainVarients_Model.getTotatqrt()).intValue();
                    // Values up to the stock are accepted, as with +. With a stock of 10, 10 is
                    // allowed and 11 is refused.
                    if (maxlis <= MAxValuesss) {
                        tv_qty.setText(tvItemQRTnew.getText().toString());
                        // The accepted text is parsed and the total recomputed, without adding one
                        // as + does.
                        ADD_Plus_simplenew(tv_qty);
                        deleteDialog.dismiss();
                    } else {
                        // A value above the stock keeps the dialog open and shows the warning, so
                        // the user can correct it.
                        stockalter.setVisibility(View.VISIBLE);
                        Tools.ShowMessage(context, "Stock not avaible");
                    }

                }

            }
        });
        Button crossclose = subView.findViewById(R.id.crossclose);
        crossclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog.dismiss();
            }
        });
        tvItemQRTnew.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This uses the same rule as Done, so the warning shows as soon as the typed value
                // passes the stock.
                int maxlis = Tools.ConvertString(tvItemQRTnew.getText().toString()).intValue();
                int MAxValuesss = Tools.ConvertString(finalMainVarients_Model.getTotatqrt()).intValue();
                if (maxlis <= MAxValuesss) {
                    stockalter.setVisibility(View.GONE);
                } else {
                    stockalter.setVisibility(View.VISIBLE);
                }
            }
        });
        // The dialog is shown only after all listeners are attached, so no input can arrive before
        // the checks exist.
        deleteDialog.show();
    }
    /**
     * This works like ADD_Plus without the increment. It rewrites the text as a plain number, so
     * "007" becomes "7" and unparsable text becomes "0", then refreshes the total.
     */
    public void ADD_Plus_simplenew(TextView tv_qty) {
        String name = tv_qty.getText().toString();
        int System_qty = 0;
        try {
            System_qty = Integer.parseInt(name);
            System.out.println(System_qty);
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
        tv_qty.setText("" + System_qty);
        makeprice_add(System_qty);
    }
}
