/*
 * Drives an edit screen for an existing quotation. It turns the quotation's products and variants
 * into cart entries, saves them as the stored quotation cart, and shows them in a list with a
 * total label. As the user types in the discount box, the label is recomputed from the stored
 * cart. The add-more button opens the product picker, and the create button posts an "edit" action
 * whose products and totals are read back from storage. So the request reflects the stored cart at
 * send time, not the list built here; on success the server's quotation replaces the held model
 * and the fragments are cleared back to the sell home tab.
 */
package com.QuareTo.NetworkRequest.Pos;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.adapter.Quotation.Quotation_Cart_Adapter;
import com.QuareTo.fragment.OrderSelling.ALLSellHome_Tab;
import com.QuareTo.fragment.Pos.POSProductsDisplay_fragment;
import com.QuareTo.model.AddPoduct.MainVarients_Model;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.model.POs.PosOrding_Model;
import com.QuareTo.model.POs.QuotationProductsItem;
import com.QuareTo.model.POs.QuotationVariantsItem;
import com.QuareTo.model.POs.Quotations_Model;
import com.QuareTo.utils.IntTypeAdapter;
import com.QuareTo.utils.Tools;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditQuation_View
{
    Context context;
    /**
     * Made fresh on each submit and dismissed in the success and error listeners, so every request
     * hides its own spinner.
     */
    Dialog progressDialog;
    View view;
    /**
     * The quotation being edited; its id, buyer and validity fields feed the request, and a
     * successful edit replaces it with the server's copy.
     */
    Quotations_Model quotations_modeledit;
    /**
     * Total label shared with the list adapter and with the discount watcher, so more than one
     * place writes to it.
     */
    TextView textView_main_pos;
    String text_price;
    /**
     * Order matters here: the total label is looked up first because the list setup writes to it.
     */
    public EditQuation_View(Context context, View view, Quotations_Model quotations_modeledit, String text_price) {
        this.context = context;
        this.view = view;
        this.quotations_modeledit = quotations_modeledit;
        this.text_price = text_price;
        textView_main_pos = view.findViewById(R.id.tvItemPricetest);
        POs_Recyeleview();
        Clicking();
        SHowText_View();
    }
    /**
     * Assigned only in SHowText_View; Edit_POSquotation reads its text, so a submit relies on
     * SHowText_View having run first, which the constructor ensures.
     */
    TextInputEditText Discount;
    /**
     * Last parsed discount; reset to 0 when the box is emptied.
     */
    int Discount_int = 0;
    /**
     * Running sum that maketotal resets to 0 at the start of each call, so repeated calls do not
     * accumulate.
     */
    int full_talat = 0;
    /**
     * Header values come from the shared Varibles.Quotations_Model, not from the constructor's
     * quotations_modeledit. Name and phone keep their layout text when the buyer is null.
     */
    public void SHowText_View(){
        Discount = view.findViewById(R.id.Discount);
        TextView orderuserName = view.findViewById(R.id.name);
        TextView invoivenumber = view.findViewById(R.id.invoivenumber);
        TextView phoneee = view.findViewById(R.id.phoneee);
        TextView dateee = view.findViewById(R.id.date);
        // The discount is filled in before the watcher is attached, so this first fill does not
        // recompute the label.
        Discount.setText(""+Varibles.Quotations_Model.getDiscount());
        invoivenumber.setText("ID: "+Varibles.Quotations_Model.getId());
        if(Varibles.Quotations_Model.getBuyer() != null){
            orderuserName.setText(Varibles.Quotations_Model.getBuyer().getName());
            phoneee.setText(Varibles.Quotations_Model.getBuyer().getPhone());

        }
        dateee.setText(""+ Tools.dateformatchange(Varibles.Quotations_Model.getCreatedAt()));
        Discount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With a stored cart total of 500 and "50" typed, the label shows 450. Clearing
                // the box sets the discount back to 0 and shows "Rs: 500".
                if(s.toString().length() >= 1){
                    if(s.toString() != null){
                        Discount_int = Tools.ConvertString(String.valueOf(s));
                        int minute = changetoatal() - Discount_int;
                        textView_main_pos.setText(""+minute);
                    }
                }else{
                    Discount_int = 0;
                    textView_main_pos.setText("Rs: "+changetoatal());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * Wires the two buttons; neither changes this object's state directly.
     */
    public void Clicking(){
        AppCompatButton addMoreItems = view.findViewById(R.id.addMoreItems);


        addMoreItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Bundle bundle = new Bundle();
                // Opens the product picker with a "Quo" marker under "Display_fragment" in its
                // bundle.
                bundle.putString("Display_fragment","Quo");
                Tools. openfragmentanimationToptoBottom(context,new POSProductsDisplay_fragment(),bundle);
            }
        });
        view.findViewById(R.id.createorderr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Edit_POSquotation();
            }
        });
    }

    /**
     * Builds the cart from the held quotation, stores it, binds the list and writes the first
     * total.
     */
    public void POs_Recyeleview(){

        ArrayList<PosOrding_Model> posOrding_modelArrayList = cart(quotations_modeledit);

        // The cart must be saved before anything reads totals, because changetoatal and
        // load_array_products work only from the stored copy.
        Tools.SaveOrderchartdata_Quotation(context, Tools.gson.toJson(posOrding_modelArrayList));

        RecyclerView posordering_recyelview = view.findViewById(R.id.pos_cartrecyelview);
        Quotation_Cart_Adapter cartondisplayAdapter = new Quotation_Cart_Adapter(view,context,posOrding_modelArrayList,textView_main_pos,"Quotation");
        posordering_recyelview.setLayoutManager(new LinearLayoutManager(context));
        posordering_recyelview.setAdapter(cartondisplayAdapter);
        // The first total uses the in-memory list: price "100" × qty "3" plus price "50" × qty "2"
        // gives "Rs :400".
        textView_main_pos.setText("Rs :"+ maketotal(posOrding_modelArrayList));
    }

    /**
     * The quotation's lines as cart entries (also used by ListQuotationWHouse_View).
     */
    public static ArrayList<PosOrding_Model> cart(Quotations_Model quotations_modeledit){
        ArrayList<PosOrding_Model> posOrding_modelArrayList = new ArrayList<>();
        // Each quotation product becomes one cart entry, and each of its variants becomes one
        // variant model in that entry's list.
        for(int x = 0; x < quotations_modeledit.getQuotationProducts().size(); x++){
            QuotationProductsItem quotationProductsItem = quotations_modeledit.getQuotationProducts().get(x);
            ProductsItem productsModelin = new ProductsItem();
            productsModelin.setName(quotationProductsItem.getName());
            productsModelin.setId(quotationProductsItem.getId());
            productsModelin.setImage(quotationProductsItem.getImage());
            PosOrding_Model posOrding_model = new PosOrding_Model();
            posOrding_model.setModel(productsModelin);
            ArrayList<MainVarients_Model> cartlistbyid__modelArrayList1 = new ArrayList<>();

            for(int xz = 0; xz < quotationProductsItem.getQuotationVariants().size(); xz++){
                QuotationVariantsItem quotationVariantsItem = quotationProductsItem.getQuotationVariants().get(xz);
                MainVarients_Model cartlistbyid__model =  new MainVarients_Model();
                // Fields that are null in the quotation are left unset on the variant model rather
                // than filled with defaults.
                if(quotationVariantsItem.getWarehouseStock() != null) {
                    cartlistbyid__model.setWarehouseStockArrayList(quotationVariantsItem.getWarehouseStock());
                }
                if(quotationVariantsItem.getOrderQty() != null) {
                    cartlistbyid__model.setQrtorder(quotationVariantsItem.getOrderQty());
                }
                // Unit and value are joined with no separator, and only when both are present; the
                // same holds for the custom pair below.
                if(quotationVariantsItem.getUnit() != null && quotationVariantsItem.getValue() != null) {
                    cartlistbyid__model.setUnitValue("" + quotationVariantsItem.getUnit() + quotationVariantsItem.getValue());
                }
                if(quotationVariantsItem.getCustomUnit() != null && quotationVariantsItem.getCustomValue() != null) {
                    cartlistbyid__model.setAttributeValue("" + quotationVariantsItem.getCustomUnit() + quotationVariantsItem.getCustomValue());
                }
                if(quotationVariantsItem.getColor() != null) {
                    cartlistbyid__model.setColor(quotationVariantsItem.getColor());
                }
                // Set without a null check, so a missing product-map id becomes the text "null".
                cartlistbyid__model.setProduct_id(String.valueOf(quotationVariantsItem.getQuotationProductsMapId()));
                if(quotationVariantsItem.getTotalQty() != null) {
                    cartlistbyid__model.setTotatqrt(quotationVariantsItem.getTotalQty());
                }
                if(quotationVariantsItem.getPrice() != null) {
                    cartlistbyid__model.setPrice(quotationVariantsItem.getPrice());
                }
                if(quotationVariantsItem.getVariantId() != null) {
                    cartlistbyid__model.setVariant_id(String.valueOf(quotationVariantsItem.getVariantId()));
                }
                if(quotationVariantsItem.getSubVariantId() != null) {
                    cartlistbyid__model.setSub_variant_id(String.valueOf(quotationVariantsItem.getSubVariantId()));
                }
                // Converted without a null check, so an absent sub-sub id becomes the text "null",
                // which load_array_products then sends as "null".
                cartlistbyid__model.setSub_sub_variant_id(String.valueOf(quotationVariantsItem.getSubSubVariantId()));



                cartlistbyid__modelArrayList1.add(cartlistbyid__model);
            }
            // The entry's product id is the quotation product's productId, while the ProductsItem
            // above carries the quotation line's own id.
            posOrding_model.setProduct_id(String.valueOf(quotationProductsItem.getProductId()));
            posOrding_model.setMainVarients_modelArrayList(cartlistbyid__modelArrayList1);
            posOrding_modelArrayList.add(posOrding_model);

        }
        return posOrding_modelArrayList;
    }

    /**
     * Sums price × ordered quantity over every variant of every entry. Both values are parsed with
     * Integer.parseInt, so a missing or decimal string throws NumberFormatException. An empty list
     * gives 0.
     */
    public int maketotal(ArrayList<PosOrding_Model> posOrding_modelArrayList){
        full_talat = 0;
        for (int x = 0; x < posOrding_modelArrayList.size(); x++){
            ArrayList<MainVarients_Model> cartlistbyid__modelArrayList = posOrding_modelArrayList.get(x).getMainVarients_modelArrayList();
            for(int y = 0; y < cartlistbyid__modelArrayList.size(); y++){
                MainVarients_Model orderDatum = cartlistbyid__modelArrayList.get(y);
                String price = orderDatum.getPrice();
                String quantity = orderDatum.getQrtorder();
                int sub = Integer.parseInt(price) * Integer.parseInt(quantity);
                full_talat = full_talat+sub;

            }
        }

        return full_talat;
    }


    /**
     * Shows a spinner and posts the edit as form fields to the quotation endpoint; the response
     * listeners run later, on Volley's delivery thread.
     */
    public void Edit_POSquotation(){
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String http_link = "";
        http_link = WebLink.Web_link + "quotation";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, http_link,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("userpara.orderr", "" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            int status_code = jsonObject.optInt("status_code");
                            // Only status_code 200 is acted on; any other code shows no message,
                            // and the spinner is still dismissed below.
                            if (status_code == 200) {
                                // When the "Boolean" flag is true, the returned "quotation" object
                                // is parsed with IntTypeAdapter registered for int and Integer
                                // fields. The server message is shown for any 200 response,
                                // whatever the flag.
                                boolean Boolean = jsonObject.getBoolean("Boolean");
                                if(Boolean){
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("quotation");
                                    Gson gson = new GsonBuilder()
                                            .registerTypeAdapter(int.class, new IntTypeAdapter())
                                            .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                            .create();
                                    quotations_modeledit = gson.fromJson(jsonObject1.toString(), Quotations_Model.class);
                                    simpleloadFragment(quotations_modeledit);
                                }
                                String message = jsonObject.optString("message");
                                Tools.ShowMessage(context,message);
                            }
                        }catch (JSONException error)
                        {
                            Log.d("userpara.orderr", "" + error.getMessage().toString());
                            Tools.ShowMessage(context,error.getMessage().toString());

                        }
                        Log.d("userpara.orderr", "" + response);
                        progressDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Tools.ShowMessage(context, ""+error.getMessage());
                        System.out.println("VolleyError " + error);
                        progressDialog.dismiss();
                    }
                }
        ) {
            @Override
            protected Map<String,String> getParams(){
                Map<String,String> params = new HashMap<String, String>();
                params.put("action","edit");
                // The buyer id is always the literal string "null"; the customer is identified
                // only by name and phone, which are empty when there is no buyer.
                params.put("buyer_id", "null");
                params.put("id", String.valueOf(quotations_modeledit.getId()));
                params.put("seller_id", Varibles.user_id);
                params.put("customer_name", quotations_modeledit.getBuyer() != null ? quotations_modeledit.getBuyer().getName() : "");
                params.put("customer_number", quotations_modeledit.getBuyer() != null ? quotations_modeledit.getBuyer().getPhone() : "");
                params.put("products", load_array_products()+"");
                // total_amount is recomputed from the stored cart without the discount, and
                // net_amount is that total less the discount box.
                params.put("total_amount", changetoatal()+"");
                params.put("validity_type", quotations_modeledit.getValidityType());
                params.put("validity_time", quotations_modeledit.getValidityTime());
                params.put("net_amount", (changetoatal() - Tools.ConvertString(Discount.getText().toString()))+"");
                // The discount is sent as the raw box text, not as the parsed number used for
                // net_amount.
                params.put("discount", String.valueOf(Discount.getText().toString()));
                Log.d("quotation.edit",new com.google.gson.Gson().toJson(params).toString());
                return params;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        // Allows up to 100000 ms per attempt, with Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                100000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        requestQueue.add(stringRequest);

    }

    /**
     * Builds the products array from the stored cart. Each entry becomes {"p_id", "info": [...]},
     * and each info item holds the three variant ids, qty and price as strings.
     */
    public JSONArray load_array_products(){
        ArrayList<PosOrding_Model> cartlistbyid_modelArrayList = Tools.loadcheckoutdata_Quotation(context);
        JSONArray jsonArray1 = new JSONArray();
        for(int x = 0; x < cartlistbyid_modelArrayList.size(); x++) {
            JSONObject jsonObject1 = new JSONObject();
            PosOrding_Model cartlistbyid_model = cartlistbyid_modelArrayList.get(x);

            try {
                jsonObject1.put("p_id", cartlistbyid_model.getProduct_id());
                JSONArray jsonArray = new JSONArray();
                for(int y = 0; y < cartlistbyid_model.getMainVarients_modelArrayList().size(); y++) {
                    JSONObject jsonObject = new JSONObject();
                    MainVarients_Model orderDatum = cartlistbyid_model.getMainVarients_modelArrayList().get(y);
                    // A variant id of "null" or "0" is sent as the string "null", so an unset
                    // level and a zero id look the same to the server.
                    if(orderDatum.getVariant_id().contentEquals("null") || orderDatum.getVariant_id().contentEquals("0")) {
                        jsonObject.put("v_id", "null");
                    }else{
                        jsonObject.put("v_id", orderDatum.getVariant_id());
                    }
                    if(orderDatum.getSub_variant_id().contentEquals("null") || orderDatum.getSub_variant_id().contentEquals("0")) {
                        jsonObject.put("sub_v_id", "null");
                    }else{
                        jsonObject.put("sub_v_id", orderDatum.getSub_variant_id());
                    }
                    if(orderDatum.getSub_sub_variant_id().contentEquals("null") || orderDatum.getSub_sub_variant_id().contentEquals("0")) {
                        jsonObject.put("sub_sub_v_id", "null");
                    }else{
                        jsonObject.put("sub_sub_v_id", orderDatum.getSub_sub_variant_id());
                    }
                    jsonObject.put("qty", orderDatum.getQrtorder());
                    jsonObject.put("price", orderDatum.getPrice());
                    jsonArray.put(jsonObject);
                }
                jsonObject1.put("info", jsonArray);
                jsonArray1.put(jsonObject1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray1;
    }

    // Parses a price label such as "Rs :120" back to its number
    public int Int_priceavaaible(String string){
        if (string.contains("Rs :")) {
            string = string.replace("Rs :", "");
        }
        if (string.contains("Rs: ")) {
            string = string.replace("Rs: ", "");
        }
        return Integer.parseInt(string);
    }
    /**
     * Serialises the new model into a bundle and clears the fragment stack using the sell home
     * tab's class name as the target.
     */
    private void simpleloadFragment(Quotations_Model model) {
        String jsofijihives = Tools.gson.toJson(model);
        Bundle bundle = new Bundle();
        bundle.putString("quotations_model",jsofijihives);
        ALLSellHome_Tab fragment = new ALLSellHome_Tab();
        String title = fragment.getClass().getName();
        Tools.Clear_backfragmentwithid_Bundle(context,title);


    }
    /**
     * Computes the same price × quantity sum as maketotal, but from the stored cart and without
     * touching full_talat. An empty or missing cart list gives 0, and any non-integer string
     * throws NumberFormatException.
     */
    public Integer changetoatal() {
        ArrayList<PosOrding_Model> cartlistbyid_modelArrayList = Tools.loadcheckoutdata_Quotation(context);
        int totalPrice = 0;
        for(int x = 0; x < cartlistbyid_modelArrayList.size(); x++) {
            PosOrding_Model cartlistbyid_model = cartlistbyid_modelArrayList.get(x);
            for(int y = 0; y < cartlistbyid_model.getMainVarients_modelArrayList().size(); y++) {
                MainVarients_Model orderDatum = cartlistbyid_model.getMainVarients_modelArrayList().get(y);
                totalPrice = totalPrice + (Integer.parseInt(orderDatum.getQrtorder())*Integer.parseInt(orderDatum.getPrice()));
            }
        }
        return totalPrice;
    }

}
