/*
 * Runs the checkout screen and the order lists reached from it, all through one root view.
 * loadRecyleview shows the stored cart in a list, writes the cart total into the price label and
 * wires the two buttons. The order button posts the cart and that label's total to the order
 * endpoint. On success it notifies the seller through a Firebase token lookup, clears the stored
 * cart and opens the success screen. The other request methods post to the buyer-order,
 * seller-order, reorder and quotation endpoints, parse the returned arrays with Gson and bind them
 * to one shared list view. Every request goes through the Volley queue from Tools, shows a
 * progress dialog kept in a shared field, and sends the device's Wi-Fi address where an IP field
 * is asked for.
 */
package com.QuareTo.NetworkRequest.ECommerce;

import android.app.Dialog;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.NetworkRequest.Postrequest.NotficationSend;
import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;
import com.QuareTo.adapter.Checkout.BuyerOrdersAdapter;
import com.QuareTo.adapter.Checkout.CheckoutAdapter;
import com.QuareTo.adapter.Pos.Quatationorder_Adapter;
import com.QuareTo.adapter.SellerOrder.Myonlineorder_Adapter;
import com.QuareTo.chatapp.Notifications.Token;
import com.QuareTo.fragment.CheckOut.CheckOutSuccessfull;
import com.QuareTo.fragment.Home.Home_Fragment;
import com.QuareTo.model.CheckOut.CheckOut_Model;
import com.QuareTo.model.POs.Buyer;
import com.QuareTo.model.POs.OrderitemModel;
import com.QuareTo.model.POs.Quotations_Model;
import com.QuareTo.model.POs.Seller;
import com.QuareTo.model.ProductDetails.VariantsColor_Model;
import com.QuareTo.utils.IntTypeAdapter;
import com.QuareTo.utils.Tools;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckOut_View {
    /**
     * Context used for views, preferences-backed helpers in Tools, the Wi-Fi service and every
     * request; it must stay valid while a request is pending, because the callbacks use it to show
     * messages and open fragments.
     */
    Context context;
    Gson gson = new Gson();
    /**
     * Root view of the hosting screen; every findViewById here searches under it, so the screen
     * must contain the ids each method looks up.
     */
    View view;
    /**
     * Price label cached once at construction. toatlitemprice writes "Rs :" plus the total into
     * it, and CreateUserOrder parses that text back into total_amount and net_amount.
     */
    TextView textView;
    /**
     * One dialog slot shared by every request method. Each call replaces it, and its callbacks
     * dismiss whatever dialog the field holds when the response arrives.
     */
    Dialog progressDialog;
    public CheckOut_View(Context context,View view) {
        this.context = context;
        this.view = view;
        textView=view.findViewById(R.id.tvItemPricetest);
    }
    /**
     * Wires the buttons first, then binds the cart list and fills the price label. The label must
     * be filled before the order button is pressed, because CreateUserOrder reads its total from
     * that text.
     */
    public void loadRecyleview() {
        clickbutton();
        RecyclerView mRecyclerView = view.findViewById(R.id.checkoutrecyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        Restert_Array();
        CheckoutAdapter mAdapter = new CheckoutAdapter(view, context, Tools.loadcheckoutdata(context));
        mRecyclerView.setAdapter(mAdapter);
        toatlitemprice(Tools.loadcheckoutdata(context));
    }

    public void Restert_Array() {
        Tools.loadcheckoutdata(context);
    }

    /**
     * Sums price times quantity over one entry's variants, both parsed from strings. For example,
     * ("250","2") and ("100","3") give 500 + 300 = 800. An entry whose price or quantity does not
     * parse as an int is printed and skipped, and an empty list gives "0". The sum is an int, so a
     * very large total wraps.
     */
    public String Priceee(ArrayList<VariantsColor_Model> arrayList) {
        int totalamount = 0;
        int totalamount_priceandquantity = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            VariantsColor_Model item_data = arrayList.get(i);
            String item_id = item_data.getPrice();
            String item_qty = item_data.getQrt();
            try {
                int price = Integer.parseInt(item_id);
                int quantity = Integer.parseInt(item_qty);
                totalamount_priceandquantity = price * quantity;
                totalamount += totalamount_priceandquantity;
            } catch (NumberFormatException e) {
                System.out.println("Could not parse " + e);
            }
        }
        return String.valueOf(totalamount);
    }
    /**
     * Adds up the parsed quantities of the variants the same way. ("2","3") gives "5", and an
     * unparsable quantity is skipped rather than failing the sum.
     */
    public String Qrty(ArrayList<VariantsColor_Model> arrayList) {
        int totalamount = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            VariantsColor_Model item_data = arrayList.get(i);
            item_data.getPrice();
            String item_qty = item_data.getQrt();
            try {
                int quantity = Integer.parseInt(item_qty);
                totalamount += quantity;
            } catch (NumberFormatException e) {
                System.out.println("Could not parse " + e);
            }
        }
        return String.valueOf(totalamount);
    }
    /**
     * Adds the Priceee total of every cart entry and shows it as "Rs :" plus the number. For
     * example, entries worth 800 and 150 show "Rs :950", and an empty cart shows "Rs :0". Parsing
     * Priceee's output back with Integer.parseInt cannot fail, because Priceee always returns a
     * String.valueOf of an int.
     */
    public void toatlitemprice(ArrayList<CheckOut_Model> arrayList){
        int totalitem = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            CheckOut_Model item_data = arrayList.get(i);
            int totalamount = Integer.parseInt(Priceee(item_data.getArrayListfinaltest()));
            int qty=Integer.parseInt(Qrty(item_data.getArrayListfinaltest()));
            totalitem += totalamount;
        }
        // This local lookup uses the same id as the field set in the constructor, so the field
        // sees the text written here.
        TextView textView=view.findViewById(R.id.tvItemPricetest);
        textView.setText("Rs :"+totalitem);

    }
    /**
     * Places the marketplace order for the whole stored cart. clickbutton only calls it when the
     * cart is non-empty, and sendnotifications depends on that because it reads the first cart
     * entry.
     */
    public void CreateUserOrder(){
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String getUserapi=WebLink.Web_link+"order";
        StringRequest request = new StringRequest(Request.Method.POST, getUserapi, new Response.Listener<String>() {
            @Override
            public void onResponse(String strResponse) {
                Log.d("userpara.orderr",""+strResponse);
                try {
                    JSONObject object=new JSONObject(strResponse);
                    // The message is shown for any status_code of 200, whether or not Boolean is
                    // true. Any other status shows nothing and only dismisses the dialog.
                    // getBoolean throws when Boolean is missing, which lands in the catch below.
                    if (object.optInt("status_code")==200) {
                        if (object.getBoolean("Boolean")){
                            // Runs in this order: notify the seller while the cart is still
                            // stored, because sendnotifications reads the seller token from the
                            // first cart entry, then clear the cart, then open the success screen
                            // with the raw response.
                            sendnotifications();
                            removetochatf();
                            Bundle myBundle=new Bundle();
                            myBundle.putString("response",strResponse);
                            Tools.openfragmentanimationlefttoright(context,new CheckOutSuccessfull(),myBundle);

                        }
                    Tools.ShowMessage(context,object.optString("message"));

                    }
                } catch (JSONException e) {
                    Log.d("userpara.orderr",""+e.getMessage().toString());
                    Tools.ShowMessage(context,e.getMessage().toString());

                }

                Log.d("userpara.orderr",""+strResponse);
                // Reached after both the success and the parse-error branches, so the spinner
                // closes whatever the reply was.
                progressDialog.dismiss();
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String mesasge= error.getMessage();
                        Tools.ShowMessage(context,mesasge);
                        System.out.println("VolleyError " + error);
                        progressDialog.dismiss();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("action","confirm");
                // wifiIpAddress can return null, and the string concatenation then sends the text
                // "null".
                params.put("buyer_ip",""+wifiIpAddress(context));

                params.put("buyer_id",Varibles.user_id );
                // The literal string "null" is sent as the seller id. Per-product ownership
                // travels in the products array instead.
                params.put("seller_id","null");

                params.put("customer_name", Varibles.registerUserModel.getName().toString());
                params.put("customer_number", Varibles.registerUserModel.getPhone().toString());

                params.put("delivery_address","addresss");

                params.put("order_type", "marketplace");
                params.put("order_from", "mob");


                params.put("payment_method", "cash");
                // Int_priceavaaible strips the "Rs :" prefix that toatlitemprice wrote.
                // total_amount and net_amount are equal because freight and discount are sent as
                // "0".
                params.put("total_amount", ""+Int_priceavaaible(textView.getText().toString()));
                params.put("freight_charges", "0");
                params.put("discount","0");
                params.put("net_amount", ""+ Int_priceavaaible(textView.getText().toString()));

                // Concatenating with "" turns the JSONArray into its JSON text, so the whole
                // products structure travels as one form field string.
                params.put("products",""+load_array_productsnew());
                Gson gson1 = new Gson();
                Log.d("userpara.orderr",gson1.toJson(params).toString());
                return params;
            }};
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        // The first attempt gets 100 s and no retry is made, so up to about 100 s can pass
        // before onErrorResponse. A timed-out confirm is not sent a second time.
        request.setRetryPolicy
                (new DefaultRetryPolicy(100000, 0, 1.0f));
        requestQueue.add(request);
    }
    /**
     * Sends the "new order" push to the owner of the first cart entry's product. The key comes
     * from that owner's firebase_token with carriage returns and line feeds removed, because a
     * stray newline would make the key match no child. The cart must be non-empty, since the first
     * entry is read with get(0).
     */
    public void sendnotifications(){
        //send notifications

        String finalSendto = Tools.loadcheckoutdata(context).get(0).getProductList_modeledit().getUser().getFirebase_token()
                .replaceAll("\\r|\\n", "");


        // The query matches only the Tokens child keyed by the seller's id (the firebase_token of
        // the seller), whose push token the notification goes to. One notification is sent per
        // matching child, so none is sent if no such child exists. The listener reads the data
        // once, and later changes to that child send nothing more.
        FirebaseDatabase.getInstance().getReference("Tokens").orderByKey().equalTo(finalSendto)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        Token token;
                        for (DataSnapshot snaphsot : dataSnapshot.getChildren()) {
                            // Each matching child is read into a Token. Its token is the push
                            // target, while the two firebase_token values passed below identify
                            // sender and receiver.
                            token = snaphsot.getValue(Token.class);


                            new NotficationSend(context, view, "New Order Received", "You have received a new online order. Tap here to view" , "Website", Varibles.registerUserModel.getFirebase_token(), finalSendto, token.getToken()).sendNofication();
                        }

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

    }
    /**
     * Builds the products payload from the stored cart, one object per cart entry, in the shape
     * [{"p_id":id,"info":[{"v_id","sub_v_id","sub_sub_v_id","qty","price"}]}]. The info list has
     * one object per chosen variant combination. An empty cart gives an empty array.
     */
    public JSONArray load_array_productsnew(){
        ArrayList<CheckOut_Model> arrayList=Tools.loadcheckoutdata(context);
        JSONArray jsonArray=new JSONArray();
        for (int i = 0; i < arrayList.size(); i++) {
            JSONObject jsonObject=new JSONObject();
            CheckOut_Model item_data = arrayList.get(i);
            try {
                jsonObject.put("p_id",item_data.getProductList_modeledit().getId());
                JSONArray jsonArrayinfo=new JSONArray();
                for (int x = 0; x < item_data.getArrayListfinaltest().size(); x++) {
                    JSONObject jsonObjectinfo=new JSONObject();
                    VariantsColor_Model variantsModeltest=item_data.getArrayListfinaltest().get(x);
                    // Each of the three variant levels is optional. A missing level is sent as the
                    // string "null", not a JSON null, so every info object always carries all five
                    // keys.
                    if ( variantsModeltest.getVariantItem()!=null){
                        jsonObjectinfo.put("v_id",variantsModeltest.getVariantItem().getId());
                    }else {
                        jsonObjectinfo.put("v_id","null");
                    }
                    if ( variantsModeltest.getSubVariantsItem()!=null){
                        jsonObjectinfo.put("sub_v_id",variantsModeltest.getSubVariantsItem().getId());
                    }else {
                        jsonObjectinfo.put("sub_v_id","null");
                    }
                    if ( variantsModeltest.getSubSubVariantsItem()!=null){
                        jsonObjectinfo.put("sub_sub_v_id",variantsModeltest.getSubSubVariantsItem().getId());
                    }else {
                        jsonObjectinfo.put("sub_sub_v_id","null");
                    }
                     jsonObjectinfo.put("qty",variantsModeltest.getQrt());
                     jsonObjectinfo.put("price",variantsModeltest.getPrice());
                     jsonArrayinfo.put(jsonObjectinfo);

                }

               jsonObject.put("info",jsonArrayinfo);
               // The product object is added only after its info list is complete. A JSONException
               // partway through therefore drops that whole product instead of sending it
               // half-built.
               jsonArray.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }
    /**
     * Turns the price label text back into an int. For example, "Rs :950" becomes "950" and then
     * 950, and "Rs 40" becomes 40. Text with any other prefix or a non-numeric remainder throws
     * NumberFormatException.
     */
    public int Int_priceavaaible(String valueitemprice){
        return Integer.parseInt(valueitemprice.replace("Rs :","").replace("Rs ",""));
    }



    /**
     * Both buttons must be in the root view. Add-more-items returns to the home fragment, and the
     * order button checks the stored cart before ordering so that an empty cart only shows a
     * message.
     */
    public void clickbutton() {
        Button button = view.findViewById(R.id.createorderr);
        Button buttonadditem = view.findViewById(R.id.addMoreItems);
        buttonadditem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tools.simpleloadFragment(context,new Home_Fragment(),new Bundle());
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the stored cart again at click time rather than using the list bound in
                // loadRecyleview, so changes made since binding decide whether the order is
                // placed.
                if (Tools.loadcheckoutdata(context).size()!=0){
                    CreateUserOrder();
                }else {
                    Tools.ShowMessage(context,"empty cart");
                }
            }
        });
    }

    /**
     * Shows the success-styled dialog with no title bar and wrap-content size. Tapping outside or
     * pressing back can dismiss it, because it is cancelable.
     */
    public void showDialog(Context context) {
        final Dialog dialog = new Dialog(context,R.style.success_order_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog);

        dialog.show();
    }

    /**
     * Clears the stored cart by saving the string "empty" and resets the cart count shown on the
     * home screen's bottom navigation to 0. It relies on HomeActivity's static
     * bottomNavigationView being set.
     */
    public void removetochatf() {
        Tools.SaveOrderchartdata(context, "empty");

        int order = 0;
        Tools.addtochat(HomeActivity.bottomNavigationView, order);

    }
    /**
     * Loads the current user's marketplace orders as a buyer and binds them with
     * BuyerOrdersAdapter. The list is created before the request and filled in the callback.
     */
    public void UserOderget() {

        List<OrderitemModel> myList = new ArrayList<OrderitemModel>();
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String getorderapi=WebLink.Web_link+"orders/buyer";
        StringRequest request = new StringRequest(Request.Method.POST, getorderapi, new Response.Listener<String>() {
            @Override
            public void onResponse(String strResponse) {
                Log.d("userpara.orderr",""+strResponse);
                try {
                    JSONObject object=new JSONObject(strResponse);
                    // A status_code other than 200 shows nothing. The list stays empty and is
                    // still bound below, which clears any earlier rows.
                    if (object.optInt("status_code")==200) {
                        if (object.optBoolean("Boolean")){

                            JSONArray orderjsonArray= object.optJSONArray("orders");
                            View textView=view.findViewById(R.id.noproducttext);
                            // The empty-orders text is only ever made visible here, never hidden,
                            // so a later non-empty load keeps it visible if an earlier one showed
                            // it.
                            if (orderjsonArray.length()==0){
                                textView.setVisibility(View.VISIBLE);
                            }

                            for (int x = 0; x < orderjsonArray.length(); x++) {
                                JSONObject calenderObject = orderjsonArray.getJSONObject(x);

                                final GsonBuilder gsonBuilder = new GsonBuilder();
                                // Registers the shared int adapter for both the primitive and the
                                // boxed type, so every int field of the model is read through
                                // IntTypeAdapter.
                                gsonBuilder.registerTypeAdapter(int.class, new IntTypeAdapter());
                                gsonBuilder.registerTypeAdapter(Integer.class, new IntTypeAdapter());
                                final Gson gson = gsonBuilder.create();
                                OrderitemModel dateContainer = gson.fromJson(calenderObject.toString(), OrderitemModel.class);

                                myList.add(dateContainer);
                            }
                        }
                        else {
                            Tools.ShowMessage(context,object.optString("message"));
                        }

                    }
                } catch (JSONException e) {
                    Log.d("userpara.orderr",""+e.getMessage().toString());
                    Tools.ShowMessage(context,e.getMessage().toString());


                }
                // Binding runs after the try, so on a JSON error whatever was parsed before the
                // failure is still shown.
                BuyeorderloadRecyleview(myList);
                Log.d("userpara.orderr",""+strResponse);
                progressDialog.dismiss();
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String mesasge= error.toString();
                        Tools.ShowMessage(context,mesasge);
                        System.out.println("VolleyError " + error.getMessage());
                        progressDialog.dismiss();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("action","view");
                params.put("buyer_id",Varibles.user_id );
                params.put("order_from", "mob");
                params.put("user_ip",""+wifiIpAddress(context));
                params.put("order_type", "marketplace");
                Gson gson = new Gson();
                Log.d("userpara.orderr",gson.toJson(params).toString());
                return params;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        // One retry with a backoff multiplier of 1.0 keeps each attempt at 100 s, so up to about
        // 200 s can pass before onErrorResponse.
        request.setRetryPolicy
                (new DefaultRetryPolicy(100000, 1, 1.0f));
        requestQueue.add(request);
    }

    /**
     * Loads orders placed with the current user as seller. iswhatsupp picks the "pos" order type
     * when true and "marketplace" when false, and the same flag is passed to Myonlineorder_Adapter
     * so the rows match the kind of list requested.
     */
    public void SellerOderget(Boolean iswhatsupp) {

        List<OrderitemModel> myList = new ArrayList<OrderitemModel>();
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String getorderapi=WebLink.Web_link+"orders/seller";
        StringRequest request = new StringRequest(Request.Method.POST, getorderapi, new Response.Listener<String>() {
            @Override
            public void onResponse(String strResponse) {
                Log.d("userpara.orderr",""+strResponse);
                try {
                    JSONObject object=new JSONObject(strResponse);
                    if (object.optInt("status_code")==200) {
                        if (object.optBoolean("Boolean")){

                            JSONArray orderjsonArray= object.optJSONArray("orders");
                            View textView=view.findViewById(R.id.noproducttext);
                            if (orderjsonArray.length()==0){
                                textView.setVisibility(View.VISIBLE);
                            }

                            for (int x = 0; x < orderjsonArray.length(); x++) {
                                JSONObject calenderObject = orderjsonArray.getJSONObject(x);

                                Gson gson = new GsonBuilder()
                                        .setPrettyPrinting()
                                        .serializeNulls()
                                        .registerTypeAdapter(int.class, new IntTypeAdapter())
                                        .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                        .create();
                                OrderitemModel orderitemModel = gson.fromJson(calenderObject.toString(), OrderitemModel.class);
                                // buyer and seller are parsed separately from the nested objects
                                // and set on the model. If a key is absent, optJSONObject gives
                                // null, the concatenation makes the text "null", and Gson reads
                                // that as a null Buyer or Seller.
                                Buyer buyer=gson.fromJson(""+calenderObject.optJSONObject("buyer"), Buyer.class);
                                Seller seller=gson.fromJson(""+calenderObject.optJSONObject("seller"), Seller.class);
                                orderitemModel.setBuyer(buyer);
                                orderitemModel.setSeller(seller);

                                myList.add(orderitemModel);
                            }
                        }
                        else {
                            Tools.ShowMessage(context,object.optString("message"));
                        }

                    }
                } catch (JSONException e) {
                    Log.d("userpara.orderr",""+e.getMessage().toString());
                    Tools.ShowMessage(context,e.getMessage().toString());
                }
                // As in UserOderget, binding happens after the try, so errors still leave a bound,
                // possibly empty, list.
                UserorderloadRecyleview(myList,iswhatsupp);
                Log.d("userpara.orderr",""+strResponse);
                progressDialog.dismiss();
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String mesasge= error.toString();
                        Tools.ShowMessage(context,mesasge);
                        System.out.println("VolleyError " + error.getMessage());
                        progressDialog.dismiss();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("action","view");
                params.put("seller_id",Varibles.user_id);
                if (iswhatsupp){
                    params.put("order_type", "pos");
                }else {
                    params.put("order_type", "marketplace");
                }
                Gson gson = new Gson();
                Log.d("userpara.orderr",gson.toJson(params).toString());
                return params;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        // Same timing as the buyer list: two attempts of 100 s each at most.
        request.setRetryPolicy
                (new DefaultRetryPolicy(100000, 1, 1.0f));
        requestQueue.add(request);
    }

    /**
     * Binds seller orders, and the flag selects how Myonlineorder_Adapter treats them. Each call
     * sets a new layout manager and adapter, which replaces any earlier list in the view.
     */
    public void UserorderloadRecyleview(List<OrderitemModel> orderitemModelList,Boolean iswhatapp) {
        RecyclerView mRecyclerView = view.findViewById(R.id.recyclerviewMyorders);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        Myonlineorder_Adapter mAdapter = new Myonlineorder_Adapter(context, view, orderitemModelList,iswhatapp);
        mRecyclerView.setAdapter(mAdapter);
    }
    /**
     * Binds buyer orders into the same recyclerviewMyorders view, replacing any adapter set there
     * before.
     */
    public void BuyeorderloadRecyleview(List<OrderitemModel> orderitemModelList) {
        RecyclerView mRecyclerView = view.findViewById(R.id.recyclerviewMyorders);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        BuyerOrdersAdapter mAdapter = new BuyerOrdersAdapter(context, view, orderitemModelList);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Reorders an earlier order by id through the same order endpoint with action "reorder". On
     * success it clears the stored cart and opens the success screen with the response. Unlike
     * CreateUserOrder, it sends no seller notification.
     */
    public void BuyerReorderOderget(String orderid) {
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String getCateapi=WebLink.Web_link+"order";
        StringRequest request = new StringRequest(Request.Method.POST, getCateapi, new Response.Listener<String>() {
            @Override
            public void onResponse(String strResponse) {
                Log.d("userpara.ReorderOderget",""+strResponse);
                try {
                    JSONObject object=new JSONObject(strResponse);
                    if (object.optInt("status_code")==200) {
                        // getBoolean throws when Boolean is missing, so such a reply shows the
                        // exception message instead of the server message.
                        if (object.getBoolean("Boolean")){
                            removetochatf();
                            Bundle myBundle=new Bundle();
                            myBundle.putString("response",strResponse);
                            Tools.openfragmentanimationlefttoright(context,new CheckOutSuccessfull(),myBundle);
                        }
                        Tools.ShowMessage(context,object.optString("message"));
                    }
                } catch (JSONException e) {
                    Log.d("userpara.ReorderOderget",""+e.getMessage().toString());
                    Tools.ShowMessage(context,e.getMessage().toString());

                }
                Log.d("userpara.ReorderOderget",""+strResponse);
                progressDialog.dismiss();
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String mesasge= error.getMessage();
                        Tools.ShowMessage(context,mesasge);
                        System.out.println("VolleyError " + error.getMessage());
                        progressDialog.dismiss();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("action","reorder");
                params.put("order_id",orderid);
                params.put("order_from", "mob");
                params.put("user_ip",""+wifiIpAddress(context));
                params.put("order_type", "marketplace");
                Gson gson = new Gson();
                Log.d("userpara.ReorderOderget",gson.toJson(params).toString());
                return params;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        // No retry here either, so a timed-out reorder is not submitted a second time.
        request.setRetryPolicy
                (new DefaultRetryPolicy(100000, 0, 1.0f));
        requestQueue.add(request);
    }
    protected String wifiIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        int ipAddress = wifiManager.getConnectionInfo().getIpAddress();

        // Convert little-endian to big-endian if needed
        if (ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN)) {
            ipAddress = Integer.reverseBytes(ipAddress);
        }

        // Four bytes come out only when the high byte is non-zero. With no connection the address
        // is 0, toByteArray gives a single byte, getByAddress throws UnknownHostException, and
        // null is returned.
        byte[] ipByteArray = BigInteger.valueOf(ipAddress).toByteArray();

        String ipAddressString = null;
        try {
            ipAddressString = InetAddress.getByAddress(ipByteArray).getHostAddress();
        } catch (UnknownHostException ex) {
            Log.e("WIFIIP", "Unable to get host address.");
            ipAddressString = null;
        }

        return ipAddressString;
    }

    /**
     * Loads the quotations where the current user is the seller and binds them with
     * Quatationorder_Adapter. It keeps the same status, Boolean and empty-text handling as the
     * order lists.
     */
    public void Quatation_SellerOderget() {
        List<Quotations_Model> myList = new ArrayList<Quotations_Model>();
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String getCateapi=WebLink.Web_link+"quotation";
        StringRequest request = new StringRequest(Request.Method.POST, getCateapi, new Response.Listener<String>() {
            @Override
            public void onResponse(String strResponse) {
                Log.d("userpara.orderr",""+strResponse);
                try {
                    JSONObject object=new JSONObject(strResponse);
                    if (object.optInt("status_code")==200) {
                        if (object.optBoolean("Boolean")){

                            // The JSON key here is "quotations", not "orders", and each element is
                            // read into a Quotations_Model with the same int adapters.
                            JSONArray orderjsonArray= object.optJSONArray("quotations");
                            View textView=view.findViewById(R.id.noproducttext);
                            if (orderjsonArray.length()==0){
                                textView.setVisibility(View.VISIBLE);
                            }

                            for (int x = 0; x < orderjsonArray.length(); x++) {
                                JSONObject calenderObject = orderjsonArray.getJSONObject(x);

                                final GsonBuilder gsonBuilder = new GsonBuilder();
                                gsonBuilder.registerTypeAdapter(int.class, new IntTypeAdapter());
                                gsonBuilder.registerTypeAdapter(Integer.class, new IntTypeAdapter());
                                final Gson gson = gsonBuilder.create();
                                Quotations_Model dateContainer = gson.fromJson(calenderObject.toString(), Quotations_Model.class);

                                myList.add(dateContainer);
                            }
                        }
                        else {
                            Tools.ShowMessage(context,object.optString("message"));
                        }

                    }
                    // Unlike the order lists, binding sits inside the try, so a JSON error leaves
                    // the previous adapter in place instead of showing a partial list.
                    QuatationorderloadRecyleview(myList);
                } catch (JSONException e) {
                    Log.d("userpara.orderr",""+e.getMessage().toString());

                    Tools.ShowMessage(context,e.getMessage().toString());

                }
                Log.d("userpara.orderr",""+strResponse);
                progressDialog.dismiss();
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String mesasge= error.toString();
                        Tools.ShowMessage(context,mesasge);
                        System.out.println("VolleyError " + error.getMessage());
                        progressDialog.dismiss();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("action","view");
                params.put("seller_id",Varibles.user_id);
                Gson gson = new Gson();
                Log.d("userpara.orderr",gson.toJson(params).toString());

                return params;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        // One retry of 100 s, so up to about 200 s can pass before the error callback.
        request.setRetryPolicy
                (new DefaultRetryPolicy(100000, 1, 1.0f));
        requestQueue.add(request);
    }
    /**
     * Shares recyclerviewMyorders with the order lists, so showing quotations replaces whichever
     * order adapter was bound there.
     */
    public void QuatationorderloadRecyleview(List<Quotations_Model> orderitemModelList) {
        RecyclerView mRecyclerView = view.findViewById(R.id.recyclerviewMyorders);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        Quatationorder_Adapter mAdapter = new Quatationorder_Adapter(context, view, orderitemModelList);
        mRecyclerView.setAdapter(mAdapter);
    }
}
