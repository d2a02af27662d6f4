/*
 * Runs the inventory screen for one product variant inside a layout the caller has already
 * inflated. It shows the product, fills the stock inputs from the chosen variant level, and offers
 * a dropdown of every variant of the product. The constructor runs Click first, which finds the
 * views and fills them. Only then does it run load_recyleview, whose dropdown handler calls
 * setData and needs those views already found. mainVarients_modeledit holds the current variant:
 * the dropdown replaces it, and the save, enable/disable and four navigation buttons read it when
 * tapped. Saving and toggling both post form data to the same "variants" endpoint through Volley
 * and differ only in their "action" value.
 */
package com.QuareTo.NetworkRequest.Inventory;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.fragment.Inventory.Stock_In_Fragmnet;
import com.QuareTo.fragment.Inventory.Stock_out_Fragmnet;
import com.QuareTo.fragment.Inventory.TransationVirents_Fragment;
import com.QuareTo.fragment.WareHouse.WareHtransfer_Fragment;
import com.QuareTo.model.AddPoduct.MainVarients_Model;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.model.MainUser.SubSubVariantsItem;
import com.QuareTo.model.MainUser.SubVariantsItem;
import com.QuareTo.model.MainUser.VariantItem;
import com.QuareTo.utils.Tools;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds references to views inside the layout passed in and writes to them; it adds no view of its
 * own.
 */
public class SingleInvertory_View {
    Context context;
    View view;
    /**
     * First entry of the built variant list. load_recyleview sets it and only checks it for null
     * before attaching the dropdown.
     */
    MainVarients_Model finalMainVarients_Model;
    /**
     * Every variant level of the product, in the order Tools.make_Virent_Level returns them.
     * Dropdown labels are built in the same order, so a label's index is its variant's index here.
     */
    ArrayList<MainVarients_Model> mainVarients_modelArrayList = new ArrayList<>();
    AppCompatButton savevariants, dslbvariant, move;
    MaterialAutoCompleteTextView Variant_id;
    /**
     * The variant being shown and edited. It starts as the constructor argument and is replaced on
     * each dropdown pick; save, enable/disable and navigation all read it at the moment of the
     * tap.
     */
    MainVarients_Model mainVarients_modeledit;
    ProductsItem productList_modeledit;
    String V_id;
    AutoCompleteTextView Packaging;
    int finalposition;
    TextInputEditText Reservedstock, BuyingCost, MoQ, Skutv, lowstck, noitem;
    String P_id, titlenew;

    /**
     * mainVarients_modeledit must not be null, since Click reaches setData, which calls its id
     * getters at once. The dropdown is built only when a product is passed.
     */
    public SingleInvertory_View(Context context, View view, int finalposition, ProductsItem productList_modeledit, MainVarients_Model mainVarients_modeledit, String title) {
        this.context = context;
        this.view = view;
        this.finalposition = finalposition;
        this.productList_modeledit = productList_modeledit;
        this.mainVarients_modeledit = mainVarients_modeledit;
        this.titlenew = title;
        // Must come before load_recyleview, because the dropdown's item handler calls setData,
        // which writes to the inputs and the button that Click looks up.
        Click();
        if (productList_modeledit != null)
            load_recyleview(productList_modeledit);

    }

    /**
     * Wires the buttons, shows the product image and name, and finds the stock inputs, then fills
     * them and attaches packaging suggestions. setData has to run after the inputs and dslbvariant
     * are found, or its writes would have no target.
     */
    public void Click() {
         savevariants = view.findViewById(R.id.savevariants);
         AppCompatButton History = view.findViewById(R.id.historyy);
        dslbvariant = view.findViewById(R.id.dslbvariant);
        // The lambda reads mainVarients_modeledit when tapped, so after a dropdown pick it toggles
        // the newly picked variant, not the one passed in.
        dslbvariant.setOnClickListener(v -> {
            Delete_variant(mainVarients_modeledit);
        });
        AppCompatButton Stock_in = view.findViewById(R.id.addstocktestnew);
        AppCompatButton outstock = view.findViewById(R.id.outstockneww);
        AppCompatButton move = view.findViewById(R.id.move);

        History.setOnClickListener(v -> historyy_waretransfer());

        move.setOnClickListener(v -> Stock_waretransfer());
        Stock_in.setOnClickListener(v -> Stock_in_enventory());
        outstock.setOnClickListener(v -> Stock_out_enventory());


        savevariants.setOnClickListener(v -> {
            update_record();
        });

        TextView producttitle = view.findViewById(R.id.producttitle);
        ImageView proimage = view.findViewById(R.id.imgProduct);
        // String.valueOf turns a null image into the text "null". For an image "a.png" the URL is
        // PRODUCT_IMAGE_URL followed by "a.png".
        String image_name = String.valueOf(productList_modeledit.getImage());
        String image = (WebLink.PRODUCT_IMAGE_URL + image_name);
        Tools.displayImageOriginal(context, proimage, image);
        producttitle.setText(productList_modeledit.getName());
        TextView title = view.findViewById(R.id.title);
        title.setText(titlenew);
        Packaging = view.findViewById(R.id.Packaging);
        Reservedstock = view.findViewById(R.id.Reservedstock);
        BuyingCost = view.findViewById(R.id.BuyingCost);
        MoQ = view.findViewById(R.id.MoQ);
        Skutv = view.findViewById(R.id.Skutv);
        lowstck = view.findViewById(R.id.lowstck);
        noitem = view.findViewById(R.id.noitem);
        setData(mainVarients_modeledit);
        setAdapter_packageing();
    }

    /**
     * Opens the selected variant's own history (every stock in, out and transfer of it), with
     * the same bundle keys as the stock screens.
     */
    public void historyy_waretransfer() {
        Bundle bundle = new Bundle();
        bundle.putString("productList_model", Tools.gson.toJson(productList_modeledit));
        bundle.putString("type", "edit");
        bundle.putString("MainVarients_Model", Tools.gson.toJson(mainVarients_modeledit));
        bundle.putString("title", titlenew);
        Tools.openfragmentanimationToptoBottom(context, new TransationVirents_Fragment(), bundle);
    }

    /**
     * Stops the input from taking focus or clicks while it still shows its text.
     */
    public void setEditFalse(TextInputEditText input_discprice) {
        input_discprice.setFocusable(false);
        input_discprice.setClickable(false);
    }


    /**
     * Opens the stock-out screen. Product and current variant are turned into JSON at tap time and
     * passed under productList_model and MainVarients_Model, with type "edit" and the title.
     */
    public void Stock_out_enventory() {
        String string_p = Tools.gson.toJson(productList_modeledit);
        String string_v = Tools.gson.toJson(mainVarients_modeledit);
        Bundle bundle = new Bundle();
        bundle.putString("productList_model", string_p);
        bundle.putString("type", "edit");
        bundle.putString("MainVarients_Model", string_v);
        bundle.putString("title", titlenew);
        Tools.openfragmentanimationToptoBottom(context, new Stock_out_Fragmnet(), bundle);

    }

    /**
     * Opens the warehouse transfer screen with the same four bundle entries as the stock-in and
     * stock-out screens.
     */
    public void Stock_waretransfer() {

        String string_p = Tools.gson.toJson(productList_modeledit);
        String string_v = Tools.gson.toJson(mainVarients_modeledit);
        Bundle bundle = new Bundle();
        bundle.putString("productList_model", string_p);
        bundle.putString("type", "edit");
        bundle.putString("MainVarients_Model", string_v);
        bundle.putString("title", titlenew);
        Tools.openfragmentanimationToptoBottom(context, new WareHtransfer_Fragment(), bundle);
    }

    /**
     * Opens the stock-in screen. The variant JSON comes from mainVarients_modeledit at tap time,
     * so it follows the dropdown selection.
     */
    public void Stock_in_enventory() {
        String string_p = Tools.gson.toJson(productList_modeledit);
        String string_v = Tools.gson.toJson(mainVarients_modeledit);
        Bundle bundle = new Bundle();
        bundle.putString("productList_model", string_p);
        bundle.putString("type", "edit");
        bundle.putString("MainVarients_Model", string_v);
        bundle.putString("title", titlenew);
        Tools.openfragmentanimationToptoBottom(context, new Stock_In_Fragmnet(), bundle);
    }


    public void setTextTesting() {
        Reservedstock.setText("84");
        lowstck.setText("84");
        Skutv.setText("84");
        MoQ.setText("84");
        BuyingCost.setText("84");
        noitem.setText("84");

    }

    /**
     * Checks four required inputs in order and reports only the first empty one: with Packaging
     * filled and MoQ empty it shows "Add MoQ" and sends nothing. SKU, low stock alert and reserved
     * stock may be empty and go out as empty strings. Text of only spaces counts as filled.
     */
    public void update_record() {
        if (Packaging.getText().toString().length() < 1) {
            Tools.ShowMessage(context, "Add Packaging");
        } else if (MoQ.getText().toString().length() < 1) {
            Tools.ShowMessage(context, "Add MoQ");
        } else if (BuyingCost.getText().toString().length() < 1) {
            Tools.ShowMessage(context, "Add Buying Cost");
        } else if (noitem.getText().toString().length() < 1) {
            Tools.ShowMessage(context, "Add item");
        } else {
            variantsupdate();
        }
    }

    // variants api
    public void variantsupdate() {

        // Sends the current variant's three ids and all seven inputs as form fields with action
        // "edit". The reply is handled in the listener below.
        RequestQueue queue = Tools.getRequestQueue(context);
        String Url = WebLink.Web_link + "variants";
        Log.d("Update_variant", Url);
        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Update_variant", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int Status_code = jsonObject.getInt("status_code");
                            // Success needs status_code 200 and a true "Boolean" field. A 200
                            // reply where that field is false or absent shows nothing, since
                            // optBoolean falls back to false.
                            if (Status_code == 200) {
                                boolean Boolean = jsonObject.optBoolean("Boolean");
                                if (Boolean) {
                                    Tools.ShowMessage(context, jsonObject.getString("message"));
                                    Tools.showSuccesfull_dialogbox(context, jsonObject.getString("message"));

                                }
                            } else {
                                Tools.ShowMessage(context, jsonObject.getString("message"));
                            }
                        } catch (JSONException e) {
                            Log.d("Update_variant", "" + e.getMessage().toString());
                            Tools.ShowMessage(context, e.getMessage().toString());
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Reached for network failures, timeouts after the retry, and non-2xx HTTP
                // replies; the error text is shown as is.
                Tools.ShowMessage(context, error.toString());
                Log.d("Update_variant", error.toString());
            }
        }) {
            //adding parameters to send
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> parmas = new HashMap<>();
                parmas.put("action", "edit");
                // Ids go in as the getters return them; setData treats the text "null" as a level
                // the variant lacks.
                parmas.put("variant_id", mainVarients_modeledit.getVariant_id());
                parmas.put("sub_variant_id", mainVarients_modeledit.getSub_variant_id());
                parmas.put("sub_sub_variant_id", mainVarients_modeledit.getSub_sub_variant_id());
                // Volley calls getParams when it builds the request body, so these reads take the
                // inputs' text at send time.
                parmas.put("packaging", Packaging.getText().toString());
                parmas.put("no_of_items", noitem.getText().toString());
                parmas.put("actual_price", BuyingCost.getText().toString());
                parmas.put("moq", MoQ.getText().toString());
                parmas.put("sku", Skutv.getText().toString());
                parmas.put("low_qty_alert", lowstck.getText().toString());
                parmas.put("reserved_qty", Reservedstock.getText().toString());
                Log.d("Update_variant", Tools.gson.toJson(parmas));
                return parmas;
            }
        };
        // A 60000 ms timeout with one retry and multiplier 1.0: Volley adds timeout × 1.0 for the
        // retry, so the first try waits 60 s and the second 120 s. A retry resends the same POST.
        int socketTimeoutMillis = 60000;
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeoutMillis, 1, 1.0f);
        stringRequest.setRetryPolicy(policy);
        queue.add(stringRequest);

    }

    /**
     * Gives suggestions only. The field still accepts typed text, and update_record only checks
     * that it is not empty.
     */
    public void setAdapter_packageing() {
        ArrayList<String> names_pack = Tools.variant_packagings(context);
        ArrayAdapter adapter_pack = new ArrayAdapter(context, android.R.layout.simple_list_item_1, names_pack);
        Packaging.setAdapter(adapter_pack);
    }

    /**
     * Posts action "del" with the three ids of the given variant. Only a 200 reply changes the
     * local status and the button label. Network errors and unreadable replies are only logged, so
     * the user sees nothing.
     */
    public void Delete_variant(MainVarients_Model mainVarients_model) {


        RequestQueue queue = Tools.getRequestQueue(context);
        String Url = WebLink.Web_link + "variants";
        Log.d("Responseresponse_hotel", Url);
        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("Responseresponse_hotel", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int Status_code = jsonObject.getInt("status_code");
                            if (Status_code == 200) {

                                // "del" switches the variant on or off; the button then offers the
                                // other. The field values and the dropdown stay as they are.
                                mainVarients_model.setStatus(jsonObject.optString("status"));
                                // If the reply has no "status", optString gives "", which is not
                                // "1", so the button reads "Enable".
                                dslbvariant.setText(mainVarients_model.getStatus().contentEquals("1") ? "Disable" : "Enable");
                                Tools.ShowMessage(context, jsonObject.getString("message"));

                            } else {
                                Tools.ShowMessage(context, jsonObject.getString("message"));
                            }

                        } catch (JSONException e) {
                            // Logged under a different tag from the request log above.
                            Log.d("Productlisting", "" + e.getMessage().toString());
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Error.Response", error.toString());
            }
        }) {
            //adding parameters to send
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> parmas = new HashMap<>();

                // The "" + prefix turns a null id into the text "null" instead of a null map
                // value.
                parmas.put("variant_id", "" + mainVarients_model.getVariant_id());
                parmas.put("sub_variant_id", "" + mainVarients_model.getSub_variant_id());
                parmas.put("sub_sub_variant_id", "" + mainVarients_model.getSub_sub_variant_id());
                parmas.put("action", "del");

                return parmas;
            }
        };

        // Same policy as variantsupdate: one retry, after a 60 s timeout.
        int socketTimeoutMillis = 60000;
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeoutMillis, 1, 1.0f);
        stringRequest.setRetryPolicy(policy);
        queue.add(stringRequest);
    }

    /**
     * Fills the inputs level by level: variant, then sub-variant, then sub-sub-variant. Each
     * present level overwrites the last, so the deepest present level wins. For ids "5", "9",
     * "null", the variant's values are written, then replaced by the sub-variant's. A present
     * level whose item is null leaves the earlier values on screen. The id getters must not return
     * null, since contentEquals is called on them.
     */
    public void setData(MainVarients_Model mainVarients_model) {

        if (!mainVarients_model.getVariant_id().contentEquals("null")) {

            setVirents(mainVarients_model.getVariantItem());

        }
        if (!mainVarients_model.getSub_variant_id().contentEquals("null")) {

            setSubVirents(mainVarients_model.getSubVariantsItem());

        }

        if (!mainVarients_model.getSub_sub_variant_id().contentEquals("null")) {

            setSubSubVirents(mainVarients_model.getSubSubVariantsItem());

        }


        TextView fullqrt = view.findViewById(R.id.fullqty);
        fullqrt.setText(mainVarients_model.getTotatqrt());

        // Status "1" (enabled) offers "Disable", any other status "Enable".
        dslbvariant.setText(mainVarients_model.getStatus().contentEquals("1") ? "Disable" : "Enable");


    }

    /**
     * One of three adapters that feed setFields from each level's own item type. A null item
     * leaves the inputs unchanged.
     */
    public void setVirents(VariantItem mainVarients_model) {
        if (mainVarients_model != null) {
            setFields(mainVarients_model.getMoq(), mainVarients_model.getNoOfItems(), mainVarients_model.getPackaging(),
                    mainVarients_model.getActualPrice(), mainVarients_model.getSku(), mainVarients_model.getReservedQty(),
                    mainVarients_model.getLowQtyAlert());
        }
    }

    /**
     * Same mapping for the second level, whose item type has the same seven getters.
     */
    public void setSubVirents(SubVariantsItem mainVarients_model) {
        if (mainVarients_model != null) {
            setFields(mainVarients_model.getMoq(), mainVarients_model.getNoOfItems(), mainVarients_model.getPackaging(),
                    mainVarients_model.getActualPrice(), mainVarients_model.getSku(), mainVarients_model.getReservedQty(),
                    mainVarients_model.getLowQtyAlert());
        }
    }

    /**
     * Deepest level; setData calls it last, so its values are the ones left on screen.
     */
    public void setSubSubVirents(SubSubVariantsItem mainVarients_model) {
        if (mainVarients_model != null) {
            setFields(mainVarients_model.getMoq(), mainVarients_model.getNoOfItems(), mainVarients_model.getPackaging(),
                    mainVarients_model.getActualPrice(), mainVarients_model.getSku(), mainVarients_model.getReservedQty(),
                    mainVarients_model.getLowQtyAlert());
        }
    }

    /**
     * Shows one level's values. A null value clears its field, so no value of an earlier selection
     * is kept.
     */
    private void setFields(Object moq, Object noOfItems, Object packaging, Object actualPrice, Object sku, Object reservedQty, Object lowQtyAlert) {
        // Concatenating with "" turns numbers and other objects into their text, so a MoQ of 10
        // shows as "10".
        MoQ.setText(moq != null ? "" + moq : "");
        noitem.setText(noOfItems != null ? "" + noOfItems : "");
        Packaging.setText(packaging != null ? "" + packaging : "");
        BuyingCost.setText(actualPrice != null ? "" + actualPrice : "");
        Skutv.setText(sku != null ? "" + sku : "");
        Reservedstock.setText(reservedQty != null ? "" + reservedQty : "");
        lowstck.setText(lowQtyAlert != null ? "" + lowQtyAlert : "");
    }


    ///load available variant
    public void load_recyleview(ProductsItem Productsitem) {
        // load array Created Valriants
        mainVarients_modelArrayList.addAll(Tools.make_Virent_Level(Productsitem));
        // Initialize the AutoCompleteTextView
        Variant_id = view.findViewById(R.id.Variant_id);
        TextView priceee = view.findViewById(R.id.priceee);

        // Labels are added in the same order as mainVarients_modelArrayList, one per entry, so
        // each label's index matches its variant's index.
        ArrayList<String> variantNames = new ArrayList<>();
        // Stays 0 when no entry matches the current variant's three ids, so the first label is
        // shown then.
        int selectedIndex = 0;
        for (int i = 0; i < mainVarients_modelArrayList.size(); i++) {
            MainVarients_Model Currentvariant = mainVarients_modelArrayList.get(i);

            // Later checks overwrite earlier ones, so the deepest present level decides the label.
            // With unit "1kg", attribute "Large" and color "Red": variant only gives "1kg", adding
            // a sub-variant gives "1kg Large", and adding a sub-sub-variant gives "1kg / Large /
            // Red". With the attribute "null", the sub-variant label becomes "1kg / Red". An entry
            // with no present level keeps "".
            String sub_variant_id = "";

            if (!Currentvariant.getVariant_id().contentEquals("null")) {
                sub_variant_id = Currentvariant.getUnitValue();
            }
            if (!Currentvariant.getSub_variant_id().contentEquals("null")) {


                if (!Currentvariant.getAttributeValue().contentEquals("null")) {
                    sub_variant_id = Currentvariant.getUnitValue() + " " + Currentvariant.getAttributeValue();
                } else {

                    sub_variant_id = Currentvariant.getUnitValue() + " / " + Currentvariant.getColor();
                }


            }
            if (!Currentvariant.getSub_sub_variant_id().contentEquals("null"))
                sub_variant_id = Currentvariant.getUnitValue() + " / " + Currentvariant.getAttributeValue() + " / " + Currentvariant.getColor();

            variantNames.add(sub_variant_id);
            // All three ids must match; if several entries match, the last match is the one
            // selected.
            if (Currentvariant.getVariant_id().contentEquals(mainVarients_modeledit.getVariant_id())
                    && Currentvariant.getSub_variant_id().contentEquals(mainVarients_modeledit.getSub_variant_id())
                    && Currentvariant.getSub_sub_variant_id().contentEquals(mainVarients_modeledit.getSub_sub_variant_id()))
                selectedIndex = i;
        }
        // The dropdown text shows the label of mainVarients_modeledit, which is not changed here.
        // The fields keep the values of the variant passed to the constructor until the user picks
        // an item.
        if (variantNames.size() >= 1)
            Variant_id.setText(variantNames.get(selectedIndex));


        //  attach the variant list and the selection handler
        if (mainVarients_modelArrayList.size() >= 1) {


            // With an empty list or a null first entry, no adapter or handler is attached.
            finalMainVarients_Model = mainVarients_modelArrayList.get(0);

            if (finalMainVarients_Model != null) {
                ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_list_item_1, variantNames);
                Variant_id.setAdapter(adapter);

                // Maps the picked label back to a variant by its text. If two variants share a
                // label, indexOf returns the first, so the later one cannot be reached. The picked
                // variant becomes mainVarients_modeledit and refills the inputs, dropping any
                // unsaved edits.
                Variant_id.setOnItemClickListener((parent, view, position, id) -> {
                    // To get at the selected object,
                    mainVarients_modeledit = mainVarients_modelArrayList.get(variantNames.indexOf((String) parent.getItemAtPosition(position)));
                    setData(mainVarients_modeledit);
                });
            }
        }
    }
}
