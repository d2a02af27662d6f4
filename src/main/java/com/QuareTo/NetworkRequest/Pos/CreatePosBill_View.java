/*
 * Drives a point-of-sale screen for one product: the user picks a variant, then a warehouse from
 * that variant's stock list, then a quantity within the variant's stock, and adds the line to a
 * cart saved through Tools. The constructor loads the saved cart and fills the variant dropdown,
 * then binds the remaining views and listeners, so every handler relies on fields set by those two
 * steps. Selections live in shared fields. Choosing a variant sets unit_price and
 * finalMainVarients_Model, choosing a warehouse sets from_warehouse_id_string, and the quantity is
 * read back from the tv_qty text. Each quantity change goes through makeprice_add to redraw the
 * total. Submit checks variant, warehouse and quantity in that order before savedata appends the
 * line and rewrites the whole cart.
 */
package com.QuareTo.NetworkRequest.Pos;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.fragment.Pos.POSCart_Fragment;
import com.QuareTo.fragment.Pos.POSProductsDisplay_fragment;
import com.QuareTo.model.AddPoduct.MainVarients_Model;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.model.MainUser.WarehousestockItem;
import com.QuareTo.model.POs.PosOrding_Model;
import com.QuareTo.model.WareHouse.StocksItems_Model;
import com.QuareTo.utils.IntTypeAdapter;
import com.QuareTo.utils.Tools;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Not a view itself: it wraps an already inflated layout passed in as view and looks every widget
 * up by id inside it, so that layout must contain all the ids used here.
 */
public class CreatePosBill_View {
    View view;
    Context context;
    ProductsItem model;
    /**
     * Variant dropdown, assigned in load_recyleview; the constructor runs that before findbyID, so
     * the submit handler can clear it.
     */
    MaterialAutoCompleteTextView Variant_id;
    CardView layoutcardbankpayment;
    TextView numberrrorder;
    Dialog progressDialog;
    /**
     * The variant the user is working with. It starts as the first variant, so showDialog reads
     * that variant's stock before any choice is made, and savedata replaces it with a copy each
     * time a line is added.
     */
    MainVarients_Model finalMainVarients_Model;
    ArrayList<MainVarients_Model> mainVarients_modelArrayList = new ArrayList<>();
    /**
     * Cart with one entry per product, each holding its variant lines; loaded from Tools in the
     * constructor and written back in full on each add.
     */
    ArrayList<PosOrding_Model> pos_order_modelArrayList = new ArrayList<>();
    /**
     * Warehouse dropdown; stays null until a chosen variant has at least one warehouse stock row,
     * which is why the variant listener checks it before clearing.
     */
    MaterialAutoCompleteTextView warehouse_id;
    /**
     * Filled only by Data_Warehouse from the server reply and cleared on each variant choice; the
     * warehouse dropdown is built from the variant's own stock rows, not from this list.
     */
    ArrayList<StocksItems_Model> stocksItems_modelArrayList = new ArrayList<>();
    /**
     * Chosen warehouse id. The submit check treats both the empty start value and the "null"
     * written after each reset as no choice.
     */
    String from_warehouse_id_string = "";
    /**
     * Last computed line total, shown by makeprice_add; it keeps its old value while unit_price is
     * 0.
     */
    int current_price = 0;
    /**
     * Price per unit of the chosen variant; 0 means no variant yet, which blocks the + button and
     * submit.
     */
    int unit_price = 0;
    TextView tv_qty, stock_quantiy_price;

    /**
     * The order matters: the cart must be loaded before findbyID sets the badge, and
     * load_recyleview must assign Variant_id before findbyID's submit handler can clear it.
     */
    public CreatePosBill_View(View view, Context context, ProductsItem model) {
        this.view = view;
        this.context = context;
        this.model = model;
        pos_order_modelArrayList = Tools.loadcheckoutdata_Pos(context);
        load_recyleview(model);
        findbyID();
    }

    public void findbyID() {
        numberrrorder = view.findViewById(R.id.numberrrorder);
        // An empty cart leaves the badge with the layout's own text.
        if (pos_order_modelArrayList.size() != 0) {
            numberrrorder.setText("" + pos_order_modelArrayList.size());
        }
        layoutcardbankpayment = view.findViewById(R.id.layoutcardbankpayment);
        layoutcardbankpayment.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The cart screen opens only when the list held here has at least one product.
                if (pos_order_modelArrayList.size() != 0) {
                    Tools.openfragmentanimationToptoBottom(context, new POSCart_Fragment(), new Bundle());
                } else {
                    Tools.ShowMessage(context, "Add product to cart");
                }
            }
        });
        stock_quantiy_price = view.findViewById(R.id.stock_quantiy_price);
        TextView headlinetitle = view.findViewById(R.id.headlinetitle);
        headlinetitle.setText(model.getName());

        tv_qty = view.findViewById(R.id.tv_qty);
        AppCompatButton submit = view.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Checks run in this order and stop at the first failure; quantity is compared as
                // text, so only an exact "0" is caught here.
                if (unit_price == 0) {
                    Tools.ShowMessage(context, "select Variant");
                } else if (from_warehouse_id_string.isEmpty() || from_warehouse_id_string.contentEquals("null")) {
                    Tools.ShowMessage(context, "select Warehouse");
                } else if (tv_qty.getText().toString().contentEquals("0")) {
                    Tools.ShowMessage(context, "select Quantity");
                } else {
                    // After saving, the quantity, variant text, warehouse text and unit price text
                    // are cleared and the warehouse id is set to "null", so the next line needs a
                    // new warehouse choice; unit_price and finalMainVarients_Model keep the last
                    // variant.
                    savedata();
                    tv_qty.setText("0");
                    Variant_id.getText().clear();
                    warehouse_id.getText().clear();
                    stock_quantiy_price.setText("");
                    from_warehouse_id_string = "null";
                }

            }
        });

        AppCompatButton addMoreItems = view.findViewById(R.id.addMoreItems);
        addMoreItems.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Bundle b = new Bundle();
                b.putString("Display_fragment", "Pos");
                Tools.openfragmentanimationToptoBottom(context, new POSProductsDisplay_fragment(), b);
            }
        });

        // Tapping the quantity opens a dialog for typing it instead of stepping with + and -.
        view.findViewById(R.id.tv_qty).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showDialog(tv_qty);
            }
        });

        view.findViewById(R.id.fab_ic_add).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // + does nothing until a variant price is set. It steps only while the quantity is
                // below the variant's total stock, so with stock 5 the quantity can reach 5 but
                // not 6.
                if (unit_price != 0) {
                    int qrt_string = Tools.ConvertString(tv_qty.getText().toString());
                    int price_string = Tools.ConvertString(finalMainVarients_Model.getTotatqrt());
                    if (qrt_string < price_string) {
                        ADD_Plus(tv_qty);
                    } else {
                        Tools.ShowMessage(context, "Stock not avaible");
                    }
                }

            }
        });

        view.findViewById(R.id.fab_qty_sub).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                int qrt_string = Tools.ConvertString(tv_qty.getText().toString());
                // - stops at 0, so the stepper never shows a negative quantity.
                if (qrt_string > 0) {
                    ADD_sub(tv_qty);
                }
            }
        });
        // Typing a price into this field overrides unit_price. Text that does not parse, or parses
        // to 0, leaves unit_price as it was. A valid price redraws the total for one more than the
        // shown quantity without changing tv_qty: price 50 with quantity 2 shows Rs : 150.
        stock_quantiy_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    int i = Integer.parseInt(String.valueOf(s));
                    if (i != 0) {
                        unit_price = i;
                        ADD_Plus_simple(tv_qty);
                    }

                } catch (NumberFormatException nfe) {
                    System.out.println("Could not parse " + nfe);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Builds the variant dropdown from the product's variant levels and wires selection. A label
     * comes from the deepest id that is not "null". A plain variant shows its unit value. A sub
     * variant adds the attribute, e.g. "1 kg Large", or " / " and the color when the attribute is
     * "null". A sub-sub variant shows unit / attribute / color. Each later check overwrites the
     * earlier label, and with no id set the label is empty.
     */
    public void load_recyleview(ProductsItem model) {
        mainVarients_modelArrayList.addAll(Tools.make_Virent_Level(model));
        Variant_id = view.findViewById(R.id.Variant_id);
        TextView priceee_vi = view.findViewById(R.id.priceee);

        ArrayList<String> name_var = new ArrayList<>();
        for (int i = 0; i < mainVarients_modelArrayList.size(); i++) {
            MainVarients_Model mainVarients_model = mainVarients_modelArrayList.get(i);
            String fName = "";
            if (!mainVarients_model.getVariant_id().contentEquals("null")) {
                fName = mainVarients_model.getUnitValue();

            }
            if (!mainVarients_model.getSub_variant_id().contentEquals("null")) {
                if (!mainVarients_model.getAttributeValue().contentEquals("null")) {
                    fName = mainVarients_model.getUnitValue() + " " + mainVarients_model.getAttributeValue();
                } else {
                    fName = mainVarients_model.getUnitValue() + " / " + mainVarients_model.getColor();
                }
            }
            if (!mainVarients_model.getSub_sub_variant_id().contentEquals("null")) {
                fName = mainVarients_model.getUnitValue() + " / " + mainVarients_model.getAttributeValue() + " / " + mainVarients_model.getColor();
            }
            name_var.add(fName);
        }


        // The first variant is taken as the default before any choice, so the variant list must
        // not be empty.
        finalMainVarients_Model = mainVarients_modelArrayList.get(0);
        if (finalMainVarients_Model != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, name_var);
            Variant_id.setAdapter(adapter);
            Variant_id.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Positions map straight into mainVarients_modelArrayList because the labels
                    // were added in the same order. A null price ignores the tap; otherwise the
                    // price must be an integer string.
                    String price = mainVarients_modelArrayList.get(position).getPrice();
                    if (price != null) {
                        unit_price = Integer.parseInt(price);
                        priceee_vi.setText("Rs " + mainVarients_modelArrayList.get(position).getPrice());
                        finalMainVarients_Model = mainVarients_modelArrayList.get(position);
                        // Choosing a variant restarts the line: the quantity goes to 0, the total
                        // is recomputed as 0 times the new price, and the warehouse choice is
                        // cleared because stock is per variant.
                        tv_qty.setText("0");
                        makeprice_add(0);
                        from_warehouse_id_string = "null";
                        if (warehouse_id != null) {
                            warehouse_id.getText().clear();
                        }
                        stocksItems_modelArrayList.clear();
                        // Each of the three levels that is present offers its warehouse stock, and
                        // every non-empty list replaces the dropdown's adapter, so the last
                        // present level wins.
                        if (finalMainVarients_Model.getVariantItem() != null) {
                            List<WarehousestockItem> warehousestockItem = new ArrayList<>();
                            warehousestockItem.addAll(finalMainVarients_Model.getVariantItem().getWarehouse_stock());
                            setWarehosue_package(warehousestockItem);
                        }
                        if (finalMainVarients_Model.getSubVariantsItem() != null) {
                            List<WarehousestockItem> warehousestockItem = new ArrayList<>();
                            warehousestockItem.addAll(finalMainVarients_Model.getSubVariantsItem().getWarehouse_stock());
                            setWarehosue_package(warehousestockItem);
                        }
                        if (finalMainVarients_Model.getSubSubVariantsItem() != null) {
                            List<WarehousestockItem> warehousestockItem = new ArrayList<>();
                            warehousestockItem.addAll(finalMainVarients_Model.getSubSubVariantsItem().getWarehouse_stock());
                            setWarehosue_package(warehousestockItem);
                        }

                    }
                }
            });

        }
    }

    /**
     * An empty stock list is skipped, leaving the dropdown's current adapter and listener as they
     * were.
     */
    public void setWarehosue_package(List<WarehousestockItem> warehousestockItemList) {
        if (warehousestockItemList.size() > 0) {
            setAdapter_packageing(warehousestockItemList);
        }
    }

    /**
     * Asks the server for warehouse stock of the current variant and stores the rows in
     * stocksItems_modelArrayList. A progress dialog is shown first and dismissed in both the
     * success and error listeners.
     */
    public void Data_Warehouse() {
        stocksItems_modelArrayList.clear();
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        RequestQueue queue = Tools.getRequestQueue(context);
        String urlsend = WebLink.Web_link + "store/item/warehouse";
        Log.d("Update_variant", urlsend);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, urlsend,
                new Response.Listener<String>() {
                    public void onResponse(String response) {
                        Log.d("Update_variant", response);
                        progressDialog.dismiss();
                        try {
                            JSONObject json = new JSONObject(response);
                            int status_code = json.getInt("status_code");
                            if (status_code == 200) {
                                // Rows are read only when status_code is 200 and the "Boolean"
                                // flag is true; optBoolean gives false when the flag is absent.
                                // The success message is shown after all rows are parsed.
                                Boolean status = json.optBoolean("Boolean");
                                if (status) {
                                    JSONArray packageitem = json.optJSONArray("item_stocks");
                                    for (int i = 0; i < packageitem.length(); i++) {
                                        JSONObject c = packageitem.getJSONObject(i);
                                        // IntTypeAdapter is registered for both int and Integer,
                                        // so numeric fields of either type in each row are read
                                        // through it.
                                        Gson gson = new GsonBuilder()
                                                .registerTypeAdapter(int.class, new IntTypeAdapter())
                                                .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                                .create();
                                        StocksItems_Model stocksItem = gson.fromJson(c.toString(), StocksItems_Model.class);
                                        stocksItems_modelArrayList.add(stocksItem);
                                    }
                                    String message = json.getString("message");
                                    Tools.ShowMessage(context, message);
                                }
                            } else {
                                String message = json.getString("message");
                                Tools.ShowMessage(context, message);
                            }
                        } catch (JSONException error) {
                            Log.d("Update_variant", "" + error.getMessage().toString());
                            Tools.ShowMessage(context, error.getMessage().toString());
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        Tools.ShowMessage(context, error.toString());
                        Log.d("Update_variant", error.toString());
                    }
                }
        ) {
            // Form fields sent with the POST; the three variant ids are read from
            // finalMainVarients_Model when the request is sent.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("action", "view");
                params.put("seller_id", Varibles.user_id);
                params.put("variant_id", finalMainVarients_Model.getVariant_id());
                params.put("sub_variant_id", finalMainVarients_Model.getSub_variant_id());
                params.put("sub_sub_variant_id", finalMainVarients_Model.getSub_sub_variant_id());
                return params;
            }
        };
        // 60 second timeout, one retry, backoff multiplier 1.0.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        queue.add(stringRequest);
    }

    /**
     * The parameter shadows the field of the same name, so the dropdown shows the variant's stock
     * rows passed in, not the server list.
     */
    public void setAdapter_packageing(List<WarehousestockItem> stocksItems_modelArrayList) {
        warehouse_id = view.findViewById(R.id.warehouse_id);

        ArrayList<String> name = new ArrayList<>();
        name.clear();
        for (int i = 0; i < stocksItems_modelArrayList.size(); i++) {
            WarehousestockItem stocksItems = stocksItems_modelArrayList.get(i);
            // A null stock is shown as 0, e.g. "Main ( 0 ) Items".
            if (stocksItems.getStock() == null) {
                name.add(stocksItems.getWarehouse_name() + " ( " + "0" + " ) Items");
            } else {
                name.add(stocksItems.getWarehouse_name() + " ( " + stocksItems.getStock() + " ) Items");
            }

        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, name);
        warehouse_id.setAdapter(adapter);
        warehouse_id.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes the same list the labels were built from, so it
                // picks that row's warehouse id.
                from_warehouse_id_string = String.valueOf(stocksItems_modelArrayList.get(position).getWarehouseId());
            }
        });


    }

    /**
     * Redraws the total for the shown quantity plus one without writing the quantity back;
     * unparsable text counts as 0, so it prices one unit.
     */
    public void ADD_Plus_simple(TextView tv_qty) {
        int qrt = 0;
        try {
            String value = tv_qty.getText().toString();
            qrt = Integer.parseInt(value);
            System.out.println(qrt);
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
        qrt = qrt + 1;
        makeprice_add(qrt);
    }

    /**
     * Increments the shown quantity and redraws the total; unparsable text is treated as 0, giving
     * 1. The caller checks the stock limit.
     */
    public void ADD_Plus(TextView tv_qty) {
        int qrt = 0;
        try {
            String value = tv_qty.getText().toString();
            qrt = Integer.parseInt(value);
            System.out.println(qrt);
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
        qrt = qrt + 1;
        tv_qty.setText("" + qrt);
        makeprice_add(qrt);
    }
    /**
     * Rewrites the quantity in normalised form and reprices it without changing it: "05" becomes
     * 5, and text that is not an integer becomes 0.
     */
    public void ADD_Plus_simplenew(TextView tv_qty) {
        int qrt = 0;
        try {
            String value = tv_qty.getText().toString();
            qrt = Integer.parseInt(value);
            System.out.println(qrt);
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }

        tv_qty.setText("" + qrt);
        makeprice_add(qrt);
    }

    /**
     * Decrements without a lower bound; the - button calls it only when the quantity is above 0.
     */
    public void ADD_sub(TextView tv_qty) {
        int qrt = 0;
        try {
            String value = tv_qty.getText().toString();
            qrt = Integer.parseInt(value);
            System.out.println(qrt);
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
        qrt = qrt - 1;
        tv_qty.setText("" + qrt);
        makeprice_add(qrt);
    }

    /**
     * The total is quantity times unit price, e.g. 3 at 120 gives "Rs : 360". With unit_price 0
     * the previous total is shown unchanged.
     */
    public void makeprice_add(int qrt) {
        if (unit_price != 0) {
            current_price = qrt * unit_price;
        }
        TextView tvItemPricetest = view.findViewById(R.id.tvItemPricetest);
        tvItemPricetest.setText("Rs : " + current_price);
    }


    /**
     * Adds the current selection as a cart line. A cart entry whose product id matches the
     * variant's product id gets the line appended. Otherwise a new entry keyed by the shown
     * product's id is created, which also covers an empty cart. New entries are keyed by
     * model.getId() while matching uses the variant's product id, so the two must agree for later
     * lines to join the same entry.
     */
    public void savedata() {
        // A copy, so that picking the same variant again adds a line of its own instead of
        // changing the one already in the cart.
        finalMainVarients_Model = Tools.gson.fromJson(Tools.gson.toJson(finalMainVarients_Model), MainVarients_Model.class);
        Boolean add = false;
        ArrayList<MainVarients_Model> mainVarients_modelArrayList = new ArrayList<>();
        if (pos_order_modelArrayList.size() != 0) {
            for (int i = 0; i < pos_order_modelArrayList.size(); i++) {
                PosOrding_Model posOrding_model = pos_order_modelArrayList.get(i);
                // Every matching entry is updated and the whole cart is saved each time; price,
                // warehouse and quantity are stamped onto the copied variant just before it is
                // appended.
                if (posOrding_model.getProduct_id().contentEquals(finalMainVarients_Model.getProduct_id())) {
                    finalMainVarients_Model.setPrice(String.valueOf(unit_price));
                    finalMainVarients_Model.setWareid(from_warehouse_id_string);
                    finalMainVarients_Model.setQrtorder(tv_qty.getText().toString());
                    ArrayList<MainVarients_Model> Variants_mainArrayList = posOrding_model.getMainVarients_modelArrayList();
                    Variants_mainArrayList.add(finalMainVarients_Model);
                    pos_order_modelArrayList.get(i).setMainVarients_modelArrayList(Variants_mainArrayList);
                    // As in the branches below, the badge shows the number of products.
                    numberrrorder.setText("" + pos_order_modelArrayList.size());
                    add = true;
                    String Pos_order = Tools.gson.toJson(pos_order_modelArrayList);
                    Tools.SaveOrderchartdata_Pos(context, Pos_order);
                }
            }
            if (!add) {
                finalMainVarients_Model.setPrice(String.valueOf(unit_price));
                finalMainVarients_Model.setWareid(from_warehouse_id_string);
                finalMainVarients_Model.setQrtorder(tv_qty.getText().toString());
                mainVarients_modelArrayList.add(finalMainVarients_Model);
                // A new entry starts with a one-line variant list; the whole cart is then
                // serialised with Tools.gson and saved.
                pos_order_modelArrayList.add(new PosOrding_Model(model.getId() + "", model, mainVarients_modelArrayList));
                numberrrorder.setText("" + pos_order_modelArrayList.size());
                String Pos_order = Tools.gson.toJson(pos_order_modelArrayList);
                Tools.SaveOrderchartdata_Pos(context, Pos_order);
            }
        } else {
            finalMainVarients_Model.setPrice(String.valueOf(unit_price));
            finalMainVarients_Model.setWareid(from_warehouse_id_string);
            finalMainVarients_Model.setQrtorder(tv_qty.getText().toString());
            mainVarients_modelArrayList.add(finalMainVarients_Model);
            pos_order_modelArrayList.add(new PosOrding_Model(model.getId() + "", model, mainVarients_modelArrayList));
            numberrrorder.setText("" + pos_order_modelArrayList.size());
            String Pos_order = Tools.gson.toJson(pos_order_modelArrayList);
            Tools.SaveOrderchartdata_Pos(context, Pos_order);
        }
    }



    /**
     * Lets the user type a quantity; the dialog starts with the current quantity and states the
     * variant's total stock as the limit.
     */
    public void showDialog(TextView tv_qty) {
        View v = LayoutInflater.from(context).inflate(R.layout.input_qrt_layout, null);
        AlertDialog deleteDialog = new AlertDialog.Builder(context).create();
        deleteDialog.setView(v);
        TextView maxvalue = v.findViewById(R.id.maxvalue);
        TextView stockalter = v.findViewById(R.id.stockalter);
        TextInputEditText tvItemQRTnew = v.findViewById(R.id.tvItemQRTnew);
        tvItemQRTnew.setText(tv_qty.getText().toString());
        maxvalue.setText("Enter Quantity " + finalMainVarients_Model.getTotatqrt());
        v.findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String qrt_string = tvItemQRTnew.getText().toString();
                // Empty input closes the dialog without any change.
                if (qrt_string != null && !qrt_string.equalsIgnoreCase("")) {
                    int qrt_string2 = Tools.ConvertString(qrt_string);
                    int price_string = Tools.ConvertString(finalMainVarients_Model.getTotatqrt());
                    // Values up to the variant's stock are accepted, as with +: with stock 5,
                    // typing 5 is allowed and 6 rejected.
                    if (qrt_string2 <= price_string) {
                        // Accepted input is copied to tv_qty, then normalised and priced by
                        // ADD_Plus_simplenew; a value that is too large keeps the dialog open with
                        // the warning shown.
                        tv_qty.setText(tvItemQRTnew.getText().toString());
                        ADD_Plus_simplenew(tv_qty);
                        deleteDialog.dismiss();
                    } else {
                        stockalter.setVisibility(View.VISIBLE);
                        Tools.ShowMessage(context, "Stock not avaible");
                    }
                } else {
                    deleteDialog.dismiss();
                }
            }
        });
        v.findViewById(R.id.crossclose).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                deleteDialog.dismiss();
            }
        });
        // Shows or hides the stock warning while the user types, using the same limit as the done
        // button.
        tvItemQRTnew.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int qrt_string = Tools.ConvertString(tvItemQRTnew.getText().toString());
                int price_string = Tools.ConvertString(finalMainVarients_Model.getTotatqrt());
                if (qrt_string <= price_string) {
                    stockalter.setVisibility(View.GONE);
                } else {
                    stockalter.setVisibility(View.VISIBLE);
                }
            }
        });
        deleteDialog.show();
    }
}
