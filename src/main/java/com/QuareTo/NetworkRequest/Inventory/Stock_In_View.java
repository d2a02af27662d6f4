/*
 * Runs a stock-in form for one product variant. It fills in the supplier and product details,
 * keeps a total amount in step with quantity, unit cost and freight, lets the user split the
 * quantity across warehouses, and posts the transaction. The constructor binds the views and calls
 * setData to wire the fields and buttons, then stock_in_inventory to wire the warehouse rows, then
 * Data_Warehouse to fetch the warehouses for the dropdown. Picking a dropdown entry sets
 * Warehouses_id and Warehouses_name, which the add link copies into
 * multi_warehouse_modelArrayList. senddata checks the form, and Stock_In_Warehouse sends those
 * rows as a JSON array with the other fields.
 */
package com.QuareTo.NetworkRequest.Inventory;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.adapter.Inventory_Adapter.Multi_Warehouse_Adapter;
import com.QuareTo.fragment.Inventory.InventoryStockInOut_Fragment;
import com.QuareTo.fragment.Inventory.StockInOut_Fragmnet;
import com.QuareTo.model.AddPoduct.MainVarients_Model;
import com.QuareTo.model.Inventory.Multi_Warehouse_model;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.model.WareHouse.StocksItems_Model;
import com.QuareTo.utils.IntTypeAdapter;
import com.QuareTo.utils.PhoneTextFormatter;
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
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Stock_In_View {

     TextInputEditText BarCode,noitem, Packageitem, BuyingCost, SalePrice, Skutv, SupplierNumberstockin, SupplierName, LowStockAlert, ReservedStock, TotalQuantity, UnitCost, TotalAmount, FreightCharges;

    String V_id, P_id;
    ProductsItem productList_modeledit;
    MainVarients_Model mainVarients_modeledit;
    String titlenew;

    View view;
    Context context;
    AppCompatButton btnFinishneww;
    AppCompatButton savevariants;
    /**
     * True when the last submit came from Save and Add More and false when it came from Finish;
     * the success handler reads it to choose its messages.
     */
    Boolean check_vairble=false;
    /**
     * Both requests assign this field, so it holds whichever spinner was shown last.
     */
    Dialog progressDialog;
    MaterialAutoCompleteTextView Warehouse_dropdown;
    /**
     * Warehouse rows the user has added so far; the form sends them and also uses them to work out
     * how much quantity is still unassigned.
     */
    ArrayList<Multi_Warehouse_model> multi_warehouse_modelArrayList = new ArrayList<>();
    /**
     * Warehouses returned by the server, in the same order as the dropdown labels, so a dropdown
     * position indexes straight into this list.
     */
    ArrayList<StocksItems_Model> stocksItems_modelArrayList = new ArrayList<>();
    int enter_qtry = 0;
    /**
     * TotalQuantity_int is the quantity field's value (used for the amount); the quantity not yet
     * assigned to a warehouse is that minus the rows added (worked out when a row is added).
     */
    int final_qrty = 0, TotalQuantity_int = 0, UnitCost_int = 0, subTotal = 0, FreightCharges_int = 0, avaible_TotalQuantity_int = 0, ADD_totaly = 0;
    int finalposition;

    /**
     * Both stay null until a dropdown entry is picked, and the add link refuses a row while the id
     * is null.
     */
    String Warehouses_id, Warehouses_name;

    /**
     * The model arguments may be null, in which case the form falls back to the models stored in
     * Varibles by an earlier instance.
     */
    public Stock_In_View(Context context, View view, ProductsItem productList_mode, MainVarients_Model mainVarients_model, String titlenew) {
        this.context = context;
        this.view = view;
        this.productList_modeledit = productList_mode;
        this.mainVarients_modeledit = mainVarients_model;
        this.titlenew = titlenew;
        // A non-null variant model replaces the shared copies, so later instances built without
        // models reuse these.
        if (mainVarients_model == null) {
            this.mainVarients_modeledit= Varibles.mainVarients_modeledit;
            this.productList_modeledit=Varibles.productList_modeledit;
        } else{
            Varibles.mainVarients_modeledit= mainVarients_model;
            Varibles.productList_modeledit=productList_mode;
        }
           // The finish button must be bound before setData runs, because setData attaches its
           // click listener.
           btnFinishneww = view.findViewById(R.id.btnFinishneww);
        Warehouse_dropdown = view.findViewById(R.id.Warehouse_dropdown);

        // setData binds the quantity, cost and supplier fields that the later steps and the submit
        // code read, so it has to run first.
        setData();
        stock_in_inventory(view);
        Data_Warehouse();


    }

    /**
     * Reads the supplier name and number stored in Varibles and shows them with the product title,
     * count and image. It then binds the amount fields and attaches the button and text listeners
     * that keep the cached integers and the total in step.
     */
    public void setData() {
        String DisplayName_view= Varibles.DisplayName;
        String contactNumber_view= Varibles.contactNumber;

        SupplierName = view.findViewById(R.id.SupplierName);
        SupplierNumberstockin = view.findViewById(R.id.SupplierNumberstockin);
        // The mask "03#########" has 11 characters, the same as the minimum number length that
        // senddata checks.
        SupplierNumberstockin.addTextChangedListener(new PhoneTextFormatter(SupplierNumberstockin, "03#########"));

        SupplierName.setText(DisplayName_view);
        SupplierNumberstockin.setText(contactNumber_view);

        ((TextView) view.findViewById(R.id.title)).setText(titlenew);
        ((TextView) view.findViewById(R.id.numberofitems)).setText(mainVarients_modeledit.getTotatqrt());
        ((TextView) view.findViewById(R.id.titleproduct)).setText(""+productList_modeledit.getName());

        ImageView image = view.findViewById(R.id.imgProduct);
        String picurl = String.valueOf(productList_modeledit.getImage());
        // The stored image value is a relative name, and the image base URL is put in front of it.
        picurl = WebLink.PRODUCT_IMAGE_URL + picurl;
        Tools.displayImageOriginal(context, image, picurl);


        SupplierName = view.findViewById(R.id.SupplierName);
        SupplierNumberstockin = view.findViewById(R.id.SupplierNumberstockin);

        TotalQuantity = view.findViewById(R.id.TotalQuantity);
        UnitCost = view.findViewById(R.id.UnitCost);
        FreightCharges = view.findViewById(R.id.FreightCharges);
        TotalAmount = view.findViewById(R.id.TotalAmount);

        ((AppCompatButton) view.findViewById(R.id.SaveaddMore)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set only after senddata returns, but it still applies, because
                // Volley delivers the response later on the main thread, after this click handler
                // ends.
                senddata();
                check_vairble=true;
            }
        });

        btnFinishneww.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                check_vairble=false;
                 senddata();
            }
        });
    // The three watchers share one formula. Each one caches its own field as an int and recomputes
    // the total from the other two cached values. For example, a quantity of 10, a unit cost of 50
    // and freight of 5 give 10 × 50 + 5 = 505 in TotalAmount.
    FreightCharges
            .addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (charSequence.toString().length() >= 1) {
                        if (charSequence.toString() != null) {
                            String add_FreightCharges = String.valueOf(charSequence);
                            FreightCharges_int = Integer.parseInt(add_FreightCharges);
                            subTotal = UnitCost_int * TotalQuantity_int + FreightCharges_int;
                            TotalAmount.setText("" + subTotal);
                        }
                    } else {
                        // With freight cleared, the amount is unit cost × quantity.
                        FreightCharges_int = 0;
                        subTotal = UnitCost_int * TotalQuantity_int;
                        TotalAmount.setText("" + subTotal);
                    }
                }
                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
    TotalQuantity
            .addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // An empty quantity field is treated as 0, so the total falls back to the
                    // freight alone.
                    if (charSequence.toString().length() >= 1) {
                        if (charSequence.toString() != null) {
                            String add_TotalQuantity = String.valueOf(charSequence);
                            TotalQuantity_int = Integer.parseInt(add_TotalQuantity);
                            subTotal = UnitCost_int * TotalQuantity_int + FreightCharges_int;
                            TotalAmount.setText("" + subTotal);
                        }
                    } else {
                        TotalQuantity_int = 0;
                        subTotal = UnitCost_int * TotalQuantity_int + FreightCharges_int;
                        TotalAmount.setText("" + subTotal);
                    }
                }
                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
    UnitCost
            .addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // An empty unit cost counts as 0, leaving only the freight in the total.
                    if (charSequence.toString().length() >= 1) {
                        if (charSequence.toString() != null) {
                            String add_UnitCost = String.valueOf(charSequence);
                            UnitCost_int = Integer.parseInt(add_UnitCost);
                            subTotal = UnitCost_int * TotalQuantity_int + FreightCharges_int;
                            TotalAmount.setText("" + subTotal);
                        }
                    } else {
                        UnitCost_int = 0;
                        subTotal = UnitCost_int * TotalQuantity_int + FreightCharges_int;
                        TotalAmount.setText("" + subTotal);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

    }
    /**
     * The checks run in order, and only the first failure is shown. The supplier name needs at
     * least 4 characters, the number at least 11, and at least one warehouse row must be added.
     * Freight is not checked.
     */
    public void senddata() {


         String SupplierName_C = String.valueOf(SupplierName.getText().toString());
        String SupplierNumberstockin_C = String.valueOf(SupplierNumberstockin.getText().toString());

        String TotalQuantity_C = String.valueOf(TotalQuantity.getText().toString());
        String UnitCost_C = String.valueOf(UnitCost.getText().toString());
        String TotalAmount_C = String.valueOf(TotalAmount.getText().toString());
        if (SupplierName_C.length() < 4) {
            Tools.ShowMessage(context, "Add Supplier Name");
        } else if (SupplierNumberstockin_C.length() < 11) {
            Tools.ShowMessage(context, "Add Supplier number");
        } else if (TotalQuantity_C.length() < 1) {
            Tools.ShowMessage(context, "Add TotalQuantity");
        } else if (UnitCost_C.length() < 1) {
            Tools.ShowMessage(context, "Add UnitCost");
        } else if (TotalAmount_C.length() < 1) {
            Tools.ShowMessage(context, "Add TotalAmount");
        } else if (multi_warehouse_modelArrayList.size()==0) {
            Tools.ShowMessage(context, "Add Warehouses");
        }else{
            Stock_In_Warehouse();
        }
    }
    /**
     * Makes the field neither focusable nor clickable, which stops the user from editing it by
     * touch.
     */
    public void setEditFalse(TextInputEditText id) {
        id.setFocusable(false);
        id.setClickable(false);
    }
    /**
     * Writes the product id, variant id and stock type into the static model shared with
     * InventoryStockInOut_Fragment, then opens StockInOut_Fragmnet.
     */
    public void addstocktestnew(String titlenew) {
        Bundle bundle = new Bundle();
        bundle.putString("stock_type", titlenew);
        InventoryStockInOut_Fragment.stockInOut_model.setProduct_id(P_id);
        InventoryStockInOut_Fragment.stockInOut_model.setVariant_id(V_id);
        InventoryStockInOut_Fragment.stockInOut_model.setStock_status(titlenew);

        Tools.simpleloadFragment(context, new StockInOut_Fragmnet(), new Bundle());
    }
    /**
     * Fills the form with fixed sample values; the watchers recompute the total as each field is
     * set, and the last line then overwrites it.
     */
    public void setTextTesting() {
        SupplierName.setText("SupplierName5");
        SupplierNumberstockin.setText("03001234567");

        TotalQuantity.setText("10");
        UnitCost.setText("50");
        FreightCharges.setText("5");
        TotalAmount.setText("500");

    }

    /**
     * Posts the stock-in transaction together with every warehouse row. A reply with status_code
     * 200 and Boolean true counts as success; Boolean false shows an error dialog, and any other
     * status shows a short message.
     */
    public void Stock_In_Warehouse() {
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        // While the request runs, the finish button stays hidden so it cannot be tapped again;
        // both the success and the error callbacks show it again.
        btnFinishneww.setVisibility(View.GONE);
        RequestQueue queue = Tools.getRequestQueue(context);
        String url = WebLink.Web_link + "inventory_transaction";
        Log.d("Update_variant", url);
        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                btnFinishneww.setVisibility(View.VISIBLE);
                Log.d("Update_variant", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status_code = jsonObject.getInt("status_code");
                    if (status_code == 200) {
                        boolean aBoolean = jsonObject.optBoolean("Boolean");
                        if (aBoolean) {
                            // The two branches differ only by the extra short message when Save
                            // and Add More was used. Both go back to the stock list when the form
                            // was opened from it, else one screen back.
                            if (check_vairble){
                                Tools.ShowMessage(context, jsonObject.getString("message"));
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "stockin");

                                Tools.showSuccesfull_dialogbox(context, jsonObject.getString("message"));
                                String backStateName1 = InventoryStockInOut_Fragment.class.getName();
                                // popBackStackImmediate with flags 0 pops down to the entry named
                                // after InventoryStockInOut_Fragment and leaves it on top. When no
                                // such entry exists it returns false, and the code goes back one
                                // screen instead.
                                if (!((AppCompatActivity) context).getSupportFragmentManager().popBackStackImmediate(backStateName1, 0))
                                    Tools.backFrgamnet(context);

                            }else {
                                Tools.showSuccesfull_dialogbox(context, jsonObject.getString("message"));
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "stockin");
                                String backStateName1 = InventoryStockInOut_Fragment.class.getName();
                                if (!((AppCompatActivity) context).getSupportFragmentManager().popBackStackImmediate(backStateName1, 0))
                                    Tools.backFrgamnet(context);
                            }

                        }else {
                            Tools.showError_dialogbox(context, jsonObject.getString("message"));
                        }
                    }else {
                        Tools.ShowMessage(context, jsonObject.getString("message"));
                    }
                } catch (JSONException e1) {
                    progressDialog.dismiss();
                    Log.d("Update_variant", "" + e1.getMessage().toString());
                    Tools.ShowMessage(context, "" + e1.getMessage().toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Tools.ShowMessage(context, error.toString());
                Log.d("Update_variant", error.toString());
                progressDialog.dismiss();
                btnFinishneww.setVisibility(View.VISIBLE);

            }
        }) {
            // Volley calls this when it builds the request body, so the values are read from the
            // fields when the request is sent, not when it is queued.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                // The stock status, action, address and note are sent as fixed strings; only the
                // product, variant, supplier and amount values come from the form.
                params.put("stock_status", "in");
                params.put("action", "add");
                params.put("seller_id", Varibles.user_id);

                params.put("p_id", ""+productList_modeledit.getId());
                params.put("variant_id", mainVarients_modeledit.getVariant_id());
                params.put("sub_variant_id", mainVarients_modeledit .getSub_variant_id());
                params.put("sub_sub_variant_id", mainVarients_modeledit.getSub_sub_variant_id());
                params.put("supplier_name",  SupplierName
                        .getText().toString());
                params.put("supplier_number",   SupplierNumberstockin
                        .getText().toString());

                params.put("supplier_address", "add");

                params.put("unit_cost",  UnitCost
                        .getText().toString());
                params.put("total_amount",  TotalAmount
                        .getText().toString());
                params.put("note", "add");

                params.put("stock_quantiy", TotalQuantity
                        .getText().toString());


                // An empty freight field is sent as "0" rather than as an empty string.
                if ( String.valueOf(FreightCharges.getText().toString()).length() == 0)
                    params.put("freight_charges", "0");
                else
                    params.put("freight_charges",     FreightCharges
                            .getText().toString());



                // The warehouse rows travel as the text form of a JSON array, each element holding
                // id, qty and name.
                params.put("warehouse_id", load_object_wares_data().toString());
                Log.d("inventorytransactionin", Tools.gson.toJson(params));

                return params;
            }
        };
        // The timeout is 60 seconds, with no retry and a backoff multiplier of 1.0. A POST that
        // times out is therefore not sent a second time.
        strReq.setRetryPolicy(new DefaultRetryPolicy(1000 * 60, 0, 1.0f));
        queue.add(strReq);
    }

    /**
     * Connects the warehouse list to multi_warehouse_modelArrayList and wires the add link. A row
     * is added only when a quantity is typed, a warehouse is picked, and the new quantity fits in
     * what is still unassigned.
     */
    public void stock_in_inventory(View view) {


        TextInputEditText WarehouseQuantity_edit = view.findViewById(R.id.WarehouseQuantity);
        RecyclerView multi_warehouseList_adapter_recyclerview = view.findViewById(R.id.recyclerproduct_warehouse);

        // The adapter calls back with the index of the row the user removed.
        final Multi_Warehouse_Adapter multi_warehouse_adapter = new Multi_Warehouse_Adapter(context, multi_warehouse_modelArrayList, new Multi_Warehouse_Adapter.producthighlights_mListener() {
            @Override
            public void onClickAtOKButtonnew(int data) {
                // Dropping the row frees its quantity, so the same amount can be allocated again.
                multi_warehouse_modelArrayList.remove(data);
                Tools.ShowMessage(context, "Successful Remove");
            }
        });
        multi_warehouseList_adapter_recyclerview.setHasFixedSize(true);
        multi_warehouseList_adapter_recyclerview.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        multi_warehouseList_adapter_recyclerview.setAdapter(multi_warehouse_adapter);

        TextView add_Warehouse = view.findViewById(R.id.add_Warehouse);
        add_Warehouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Despite its name, toDate holds the typed warehouse quantity, and that same text
                // is stored in the new row.
                String toDate = WarehouseQuantity_edit.getText().toString();

                if (toDate.length() >= 1) {
                    if (toDate != null) {
                        int ToDate_int = Tools.ConvertString(String.valueOf(toDate));
                        // Allocations come out of the quantity still unassigned. For example, with
                        // 10 in all and 4 added, 6 remain, and a later entry of 7 is refused
                        // because it would go below zero.
                        int final_add = TotalQuantity_int - ToDate_int;
                        for (Multi_Warehouse_model row : multi_warehouse_modelArrayList)
                            final_add -= Tools.ConvertString(row.getStock_quantiy());
                        if (Warehouses_id == null) {
                            Tools.ShowMessage(context, "Select Warehouse");
                        } else if (final_add >= 0) {
                         // Warehouses_id and Warehouses_name hold whatever the dropdown last set.
                         Multi_Warehouse_model warehouse_model=   new Multi_Warehouse_model(Warehouses_id, toDate, Warehouses_name);
                            multi_warehouse_modelArrayList.add(warehouse_model);
                            // Clearing the field after a successful add means the next row starts
                            // from an empty entry.
                            WarehouseQuantity_edit.getText().clear();
                            multi_warehouse_adapter.notifyDataSetChanged();
                            Tools.ShowMessage(context, "Successful Add");

                        } else {
                            Tools.ShowMessage(context, "full Qtry");
                        }
                    }
                } else {
                    Tools.ShowMessage(context, "Enter Qtry");
                }
            }
        });

    }


    /**
     * Turns each warehouse row into an object with keys id, qty and name, keeping the list order.
     * An empty list gives an empty array.
     */
    public JSONArray load_object_wares_data() {
        JSONArray multi_warehouse_jsonarray = new JSONArray();
        for (int i = 0; i < multi_warehouse_modelArrayList.size(); i++) {

            final Multi_Warehouse_model order_data = multi_warehouse_modelArrayList.get(i);
            JSONObject jsonParam_order = new JSONObject();

            try {
                String cont_product_id = order_data.getWarehouse_id();
                String cont_product_qrt = order_data.getStock_quantiy();
                String cont_product_title = order_data.getWasre_title();

                jsonParam_order.put("id", cont_product_id);
                jsonParam_order.put("qty", cont_product_qrt);
                jsonParam_order.put("name", cont_product_title);


            } catch (JSONException e) {
                e.printStackTrace();
            }
            multi_warehouse_jsonarray.put(jsonParam_order);
        }
        return multi_warehouse_jsonarray;
    }

    /**
     * Asks the server for the warehouses that hold this variant, identified by the seller and the
     * three variant ids, and fills the dropdown from the reply.
     */
    public void Data_Warehouse() {

        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);

        RequestQueue queue = Tools.getRequestQueue(context);
        String url = WebLink.Web_link + "store/item/warehouse";
        Log.d("Update_variant", url);
        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Update_variant", response);
                progressDialog.dismiss();

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status_code = jsonObject.getInt("status_code");
                    if (status_code == 200) {
                        boolean aBoolean = jsonObject.optBoolean("Boolean");
                        if (aBoolean) {

                            // optJSONArray returns null when item_stocks is missing, and the loop
                            // condition then skips the parsing.
                            JSONArray jsonArray = jsonObject.optJSONArray("item_stocks");
                            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                // IntTypeAdapter is registered for both int and Integer, so every
                                // integer field of StocksItems_Model is read through it.
                                Gson gson = new GsonBuilder()
                                        .registerTypeAdapter(int.class, new IntTypeAdapter())
                                        .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                        .create();
                                StocksItems_Model obj_data = gson.fromJson(obj.toString(), StocksItems_Model.class);
                                // New entries are appended to the list and the list is never
                                // cleared, so calling this method again adds duplicates.
                                stocksItems_modelArrayList.add(obj_data);
                            }
                            Tools.ShowMessage(context, jsonObject.getString("message"));
                        }
                    } else {
                        Tools.ShowMessage(context, jsonObject.getString("message"));
                    }
                } catch (JSONException e1) {
                    Log.d("Update_variant", "" + e1.getMessage().toString());
                    Tools.ShowMessage(context, "" + e1.getMessage().toString());
                }
                // The dropdown is filled only when at least one warehouse was loaded, even after a
                // failed reply.
                if (stocksItems_modelArrayList.size() > 0) {
                    setAdapter_packageing(stocksItems_modelArrayList);
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Tools.ShowMessage(context, error.toString());
                Log.d("Update_variant", error.toString());

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("action", "view");
                params.put("seller_id", Varibles.user_id);
                params.put("variant_id",mainVarients_modeledit.getVariant_id());
                params.put("sub_variant_id", mainVarients_modeledit.getSub_variant_id());
                params.put("sub_sub_variant_id", mainVarients_modeledit.getSub_sub_variant_id());


                return params;
            }
        };
        // Unlike the transaction POST, this lookup allows one retry within its 60-second timeout.
        strReq.setRetryPolicy(new DefaultRetryPolicy(1000 * 60, 1, 1.0f));
        queue.add(strReq);
    }

    /**
     * Builds labels such as "Main ( 12 ) Items" in list order, showing 0 when a warehouse has no
     * stock value. A tapped position maps to the same index in the list passed in.
     */
    public void setAdapter_packageing(final ArrayList<StocksItems_Model> stocksItems_modelArrayList ) {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < stocksItems_modelArrayList.size(); i++) {
            StocksItems_Model data = stocksItems_modelArrayList.get(i);
            if (data.getStock() == null) {
                list.add(data.getName() + " ( 0 )" + " " + "Items");
            } else {
                list.add(data.getName() + " ( " + data.getStock() + " )" + " " + "Items");
            }
        }


        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, list);
        Warehouse_dropdown.setAdapter(adapter);
        Warehouse_dropdown.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // The id is kept as a string because the warehouse row and the request parameters hold
            // text.
            Warehouses_id=String.valueOf(stocksItems_modelArrayList.get(position).getId());
            Warehouses_name=stocksItems_modelArrayList.get(position).getName();
        }
    });


    }

}
