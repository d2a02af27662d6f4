/*
 * Shows one gate pass as a printable page and lets the seller export it to PDF or mark it
 * dispatched. The constructor wires the two buttons first. It then either renders the gate pass it
 * was given or, when an order model is passed, fetches that order's gate passes from
 * order/gatepass and renders the first one. DataView fills the header fields and adds one table
 * row per item, and the dispatch request reuses the same endpoint with the current gate pass id.
 * The ordersItem, dispatched, mainlayout and progressDialog fields are shared by the rendering
 * code and by the request callbacks.
 */
package com.QuareTo.NetworkRequest.Gatepass;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.model.GatePass.GatePass_Model;
import com.QuareTo.model.GatePass.GatepassItem;
import com.QuareTo.model.GatePass.ItemsItem;
import com.QuareTo.model.POs.OrderitemModel;
import com.QuareTo.utils.IntTypeAdapter;
import com.QuareTo.utils.PdfGeneratornew;
import com.QuareTo.utils.Tools;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GatePass_View {
    Context context;
    View view;
    RelativeLayout mainlayout;
    AppCompatButton sharebutton,dispatched;
    /**
     * The gate pass on screen. The constructor sets it, the order path replaces it with the first
     * fetched gate pass, and the dispatch request reads its id.
     */
    GatepassItem ordersItem;
    OrderitemModel OrderitemModel;
    /**
     * Reused by both requests: each request overwrites it, and its callbacks dismiss the current
     * one.
     */
    Dialog progressDialog;

    private Bitmap myBitmap;
    private String fileName;

    public GatePass_View(Context context, View view, GatepassItem ordersItem,OrderitemModel model) {
        this.context=context;
        this.view=view;
        this.ordersItem=ordersItem;
        this.OrderitemModel=model;

        mainlayout = view.findViewById(R.id.mainlayout);
        // This must run before DataView, which reads the dispatched field assigned here so it can
        // hide the button for a pass already dispatched.
        clicking();

        // A non-null order model selects the fetch path; otherwise the passed gate pass is
        // rendered at once without any request.
        if (model != null) GatePAssgateView_order();
        else DataView(ordersItem);
    }

  
    public void clicking(){
        AppCompatButton CreatePdf = view.findViewById(R.id.CreatePdf);
         dispatched = view.findViewById(R.id.dispatched);

        //Click on CreatePdf
        CreatePdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreatePdf();
            }
        }); 
        dispatched.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is hidden as soon as the request is queued, so further taps can't
                // send it again before the reply. The response handler shows it again only when
                // Boolean comes back false.
                GatePAssgate_dispatched();
                dispatched.setVisibility(View.GONE);
            }
        });
    }

    public void CreatePdf() {
        // saveImageToPDF itself reports whether the PDF was saved.
        LinearLayout pdfpage = view.findViewById(R.id.cardviewwwinvoicee);
        // Drawing cache is enabled on the card before the card and the scroll view capture are
        // passed to saveImageToPDF under the name GatePass.
        pdfpage.setDrawingCacheEnabled(true);

        NestedScrollView scrollView = view.findViewById(R.id.scrollviewm);
        PdfGeneratornew Invoicegenerator = new PdfGeneratornew(context);
        Invoicegenerator.saveImageToPDF(pdfpage, Invoicegenerator.getScrollViewScreenShot(scrollView), "GatePass");

    }


//    Order Gatepass view page

    @SuppressLint("SetTextI18n")
    public void DataView(GatepassItem ordersItem){

        TextView Sellername = view.findViewById(R.id.Sellername);
        Sellername.setText(""+ Varibles.registerUserModel.getBussinessName());
        TextView Phoneno = view.findViewById(R.id.phoneee);
        TextView Ordertype=view.findViewById(R.id.tvType);
        TextView Orderno=view.findViewById(R.id.tvInvoiceNo);
        // Order type and id are filled only when the gate pass carries an order; otherwise the
        // layout's existing text stays.
        if(ordersItem.getOrder()!=null){
            Ordertype.setText(ordersItem.getOrder().getOrderType());
            Orderno.setText(""+ordersItem.getOrder().getOrderId());
        }


        TextView Paandi_name = view.findViewById(R.id.Paandi_name);
        TextView Paandi_newName = view.findViewById(R.id.Paandi_newName);

        TextView gatePassDate = view.findViewById(R.id.tvGatepassDate);
        TextView gatepass = view.findViewById(R.id.tvGatePass);

        gatePassDate.setText(Tools.date(ordersItem.getCreatedAt()));
        gatepass.setText(ordersItem.getGatePassNumber());
        // An exact, case-sensitive comparison with "Dispatched", for both the list and order paths.
        if (ordersItem.getStatus().contentEquals("Dispatched")) {
            dispatched.setVisibility(View.GONE);
        }


        TableLayout tableLayout = view.findViewById(R.id.datatableview);
        // Rows are appended, not replaced, so each DataView call adds one row per item to whatever
        // the table already holds.
        for (int i = 0; i < ordersItem.getItems().size(); i++) {
            ItemsItem d = ordersItem.getItems().get(i);

            // The label is the product name, extended with the variant's value and unit when there
            // is a variant. For example, product Rice with variant 5 and kg gives "Rice/5/kg".
            String name = "" + d.getProduct().getName();
            if (d.getVariant() != null) {
                name = name + "/" + d.getVariant().getValue() + "/" + d.getVariant().getUnit();
            }

            // The inventory fields are written inside the loop, so they are set once per item with
            // the same values, and never when the gate pass has no items.
            if(ordersItem.getInventory()!=null){
                Phoneno.setText("Pandi Name: "+ ordersItem.getInventory().getPandiName());
                Paandi_newName.setText(""+ordersItem.getInventory().getPandiName());
            }
            if(ordersItem.getInventory()!=null){

                Paandi_name.setText("Pandi Number: " + ordersItem.getInventory().getPandiNumber());
            }
            // The row is inflated with a null parent and then added to the table. The warehouse
            // column repeats the gate pass's single warehouse name on every row.
            TableRow tbrow = (TableRow) LayoutInflater.from(context).inflate(R.layout.gatepass_row, null);

            TextView item = tbrow.findViewById(R.id.item);
            item.setText("" + name);
            TextView qrty = tbrow.findViewById(R.id.qrty);
            qrty.setText("" + d.getQty());
            TextView warehouse = tbrow.findViewById(R.id.warehouse);
            warehouse.setText("" + ordersItem.getWarehouse().getName());
            tableLayout.addView(tbrow);
        }
        tableLayout.requestLayout();

    }


//    Gatepass view for an order

    public void GatePAssgateView_order(){
        // The page stays hidden while loading, is shown only on a 200 reply, and is hidden again
        // on a network error.
        mainlayout.setVisibility(View.GONE);
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String url = WebLink.Web_link + "order/gatepass";
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Log.d("userpara.orderr", "" + s);

                        try {
                            JSONObject obj = new JSONObject(s);
                            // Unlike the list request, Boolean is not checked here; any 200 reply
                            // shows the page.
                            if (obj.optInt("status_code") == 200) {
                                mainlayout.setVisibility(View.VISIBLE);


                                GatePass_Model model = new GsonBuilder().registerTypeAdapter(int.class, new IntTypeAdapter())
                                        .registerTypeAdapter(Integer.class, new IntTypeAdapter()).create().fromJson(s, GatePass_Model.class);

                                // Only the first gate pass of the order is used. It is stored in
                                // ordersItem so a later dispatch tap sends its id. With an empty
                                // list the page still becomes visible but keeps the layout's
                                // default content.
                                if(model.getGatepass().size()!=0){
                                    ordersItem = model.getGatepass().get(0);
                                    DataView(model.getGatepass().get(0));
                                }



                            }


                        } catch (JSONException e) {
                            Log.d("userpara.orderr", "" + e.getMessage().toString());
                            Tools.ShowMessage(context, e.getMessage().toString());
                        }
                        Log.d("userpara.orderr", "" + s);
                        progressDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // hide the progress dialog
                        Tools.ShowMessage(context, error.getMessage());
                        System.out.println("VolleyError " + error);
                        progressDialog.dismiss();
                        mainlayout.setVisibility(View.GONE);
                    }
                }) {
            //adding parameters to send
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> parms = new HashMap<>();
                // OrderitemModel here is the field holding the order model, not the type. Only
                // order_id carries a real value; the other two ids are the text "null".
                parms.put("order_id", String.valueOf(OrderitemModel.getId()));
                parms.put("seller_id", "null");
                parms.put("gate_pass_id", "null");
                Log.d("pos.orderr", new Gson().toJson(parms).toString());
                return parms;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        // The same 100000 ms timeout and default retries and backoff as the other requests.
        request.setRetryPolicy(new DefaultRetryPolicy(100000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);

    }


//    Dispatched by Seller

    public void GatePAssgate_dispatched(){
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String url = WebLink.Web_link + "order/gatepass";
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Log.d("userpara.orderr", "" + s);

                        try {
                            JSONObject obj = new JSONObject(s);
                            // The message is shown only for status 200, while the Boolean check
                            // runs for any parsed reply. A false Boolean brings back the
                            // dispatched button that was hidden on tap. If Boolean is missing,
                            // getBoolean throws and the button stays hidden.
                            if (obj.optInt("status_code") == 200) {
                                Tools.ShowMessage(context, obj.optString("message"));
                            }
                            if(!obj.getBoolean("Boolean")){
                                dispatched.setVisibility(View.VISIBLE);
                            }


                        } catch (JSONException e) {
                            Log.d("userpara.orderr", "" + e.getMessage().toString());
                            Tools.ShowMessage(context, e.getMessage().toString());
                        }
                        Log.d("userpara.orderr", "" + s);
                        progressDialog.dismiss();
                        // Runs after every reply that reaches onResponse, parsed or not, but not
                        // in the error callback.
                        mainlayout.setVisibility(View.VISIBLE);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // hide the progress dialog
                        Tools.ShowMessage(context, error.getMessage());
                        System.out.println("VolleyError " + error);
                        progressDialog.dismiss();
                    }
                }) {
            //adding parameters to send
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> parms = new HashMap<>();
                parms.put("order_id", "null");
                parms.put("seller_id", "null");
                // This needs ordersItem to be set. In the order path that happens only after the
                // fetch has returned at least one gate pass.
                parms.put("gate_pass_id", String.valueOf(ordersItem.getId()));
                Log.d("pos.orderr", new Gson().toJson(parms).toString());
                return parms;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        request.setRetryPolicy(new DefaultRetryPolicy(100000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);

    }


}
