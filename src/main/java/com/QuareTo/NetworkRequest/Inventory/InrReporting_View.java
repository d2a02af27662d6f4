/*
 * Loads a stock report for one seller and warehouse over a date range and renders it as a table
 * inside the supplied view. InrReportin_transaction posts the filters with Volley, turns each
 * entry of the response's stock_report array into an InrReporting_Model with Gson, and passes the
 * collected list to loaddata_dataview. That method adds one name row per product, then lets
 * tableRow_make add one detail row per stock line under it and write the product's totals into the
 * name row. The constructor wires the PDF button, which captures the scroll view through
 * PdfGeneratornew. Every id this class looks up must exist in the view passed to the constructor.
 */
package com.QuareTo.NetworkRequest.Inventory;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.model.Inventory.InrReporting_Model;
import com.QuareTo.model.Inventory.SubSubVariantsItem;
import com.QuareTo.model.Inventory.SubVariantsItem;
import com.QuareTo.model.Inventory.VariantItem;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InrReporting_View {

    /**
     * Root view that every findViewById in this class searches: the data table, seller labels,
     * scroll view and PDF button.
     */
    View view;
    Context context;
    String currentDatefrom;
    String currentDateto;
    String seller_id;

    /**
     * Shown when the request starts and dismissed by whichever Volley listener runs, so both
     * listeners must keep their dismiss call.
     */
    Dialog progressDialog;
    AppCompatButton CreatePdf;
    private Bitmap bitmap;

    /**
     * clicking runs from here, so the view must already contain the CreatePdf button when the
     * object is built.
     */
    public InrReporting_View(Context context,View view,String currentDatefrom,String currentDateto,String seller_id
           ,String p_id,String variant_id, String sub_variant_id, String sub_sub_variant_id, String warehouse_id) {
        this.context = context;
        this.view = view;
        this.currentDatefrom = currentDatefrom;
        this.currentDateto = currentDateto;
        this.seller_id = seller_id;
        this.p_id = p_id;
        this.variant_id = variant_id;
        this.sub_variant_id = sub_variant_id;
        this.sub_sub_variant_id = sub_sub_variant_id;
        this.warehouse_id = warehouse_id;
        clicking();
    }

    public void InrReportin_transaction() {
        // A fresh list is built on each call, but loaddata_dataview appends rows to the table, so
        // a second call adds rows below the ones already shown.
        List<InrReporting_Model> modelArrayList_orgianl = new ArrayList<>();

        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String stock_url = WebLink.Web_link + "inventory_transactions/stock/report";

        StringRequest request = new StringRequest(Request.Method.POST, stock_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("userpara.transaction", "" + response);
                try {
                    JSONObject object = new JSONObject(response);
                    // optInt yields 0 when status_code is absent, so only an explicit 200 is
                    // parsed; any other code shows no message and leaves the list empty.
                    if (object.optInt("status_code") == 200) {
                        // getBoolean throws JSONException when the Boolean key is missing, which
                        // the catch below turns into a message.
                        if (object.getBoolean("Boolean")) {
                            JSONArray array = object.optJSONArray("stock_report");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object1 = array.getJSONObject(i);
                                // IntTypeAdapter is registered for both primitive and boxed int,
                                // so every int field of the model is read through it.
                                Gson gsonBuilder = new GsonBuilder()
                                        .registerTypeAdapter(int.class, new IntTypeAdapter())
                                        .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                        .create();

                                InrReporting_Model stoke =
                                        gsonBuilder.fromJson(object1.toString(), InrReporting_Model.class);

                                modelArrayList_orgianl.add(stoke);
                            }
                        } else {
                            String string = object.optString("message");
                            Tools.ShowMessage(context, string);
                        }
                    }
                } catch (JSONException e) {
                    Log.d("userpara.transaction", "" + e.getMessage().toString());
                    Tools.ShowMessage(context, "" + e.getMessage().toString());
                }

                // Runs after the try and catch whatever the outcome, so entries parsed before an
                // exception are still shown and the scroll view appears even with an empty list.
                loaddata_dataview(modelArrayList_orgianl);
                Log.d("userpara.transaction", "" + response);
                progressDialog.dismiss();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The progress dialog is also dismissed on network failure, so the spinner never
                // stays up after an error.
                Tools.ShowMessage(context, error.getMessage());
                System.out.println("VolleyError " + error);
                progressDialog.dismiss();

            }
        }) {
            // Volley calls this when it builds the POST body and sends the map as form fields.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("from", currentDatefrom);
                params.put("to", currentDateto);
                params.put("seller_id", seller_id);
                params.put("warehouse_id", warehouse_id);
                Log.d("userpara.transaction", "" + new Gson().toJson(params).toString());
                return params;
            }
        };

        RequestQueue requestQueue = Tools.getRequestQueue(context);
        // The first attempt may wait 100000 ms, that is 100 seconds, before Volley's default retry
        // count and backoff apply.
        request.setRetryPolicy(new DefaultRetryPolicy(100000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }


    /**
     * Each product's name row is added before tableRow_make appends its detail rows, which keeps
     * the rows of each product grouped under its own name row.
     */
    public void loaddata_dataview(List<InrReporting_Model> modelArrayList) {
        TableLayout tableLayout1 = view.findViewById(R.id.datatableview);
        for (int g = 0; g < modelArrayList.size(); g++) {
            InrReporting_Model inrReporting_model = modelArrayList.get(g);
            String name = inrReporting_model.getName();
            String level = inrReporting_model.getLevel();
            TableRow tableRow = (TableRow) LayoutInflater.from(context).inflate(R.layout.inv_reportings_name_row, null);
            TextView Name = (TextView) tableRow.findViewById(R.id.name);
            Name.setText("" + name);
            tableLayout1.addView(tableRow);
            tableRow_make(tableLayout1, tableRow, modelArrayList.get(g).getVariant(), level);
        }
        tableLayout1.requestLayout();

        TextView selername = view.findViewById(R.id.selername);
        TextView shoppaddress = view.findViewById(R.id.shoppaddress);
        // Reads the static Varibles.registerUserModel, so the registered user must be loaded
        // before the report is shown.
        selername.setText(Varibles.registerUserModel.getBussinessName());
        shoppaddress.setText(Varibles.registerUserModel.getAddress());
        NestedScrollView scrollviewmm = view.findViewById(R.id.scrollviewm);
        scrollviewmm.setVisibility(View.VISIBLE);
    }

    /**
     * level picks how far into the tree is read: L1 shows each variant, L2 each sub-variant of
     * every variant, and L3 each sub-sub-variant of every sub-variant. Any other level adds no
     * rows but still writes zero totals. The totals are written after each variant, so after the
     * last one they hold the sums over the whole product. With an empty variant list the loop
     * never runs and the name row's total fields are left unset.
     */
    public void tableRow_make(TableLayout tableLayout1, TableRow tableRow, List<VariantItem> modelArrayList, String level) {

        int dinamicstock_in = 0;
        int dinamicstock_out = 0;
        int dinamicstock_open = 0;

        for (int f = 0; f < modelArrayList.size(); f++) {
            VariantItem inrReporting_model = modelArrayList.get(f);

            if (level.contentEquals("L1")) {
                String name = inrReporting_model.getValue() + " " + inrReporting_model.getUnit();
                // Values pass through strings and Integer.parseInt, so each field must hold a
                // whole number in int range.
                String initial = "" + inrReporting_model.getInitial();
                String stock_in = "" + inrReporting_model.getStock_in();
                String stock_out = "" + inrReporting_model.getStock_out();


                // Running totals cover every detail row of this product across all its variants.
                dinamicstock_in = dinamicstock_in + Integer.parseInt(stock_in);
                dinamicstock_out = dinamicstock_out + Integer.parseInt(stock_out);
                dinamicstock_open = dinamicstock_open + Integer.parseInt(initial);


                int int_stock_in = Integer.parseInt(stock_in);
                int int_stock_out = Integer.parseInt(stock_out);
                int int_initial = Integer.parseInt(initial);

                TableRow tableRow1 = (TableRow) LayoutInflater.from(context).inflate(R.layout.inv_reportings_row, null);
                TextView In = (TextView) tableRow1.findViewById(R.id.In);
                TextView Out = (TextView) tableRow1.findViewById(R.id.Out);
                TextView Name = (TextView) tableRow1.findViewById(R.id.name);
                TextView Final = (TextView) tableRow1.findViewById(R.id.Final);

                TextView Open = (TextView) tableRow1.findViewById(R.id.Open);
                In.setText("" + stock_in);
                Out.setText("" + stock_out);
                Name.setText("" + name);
                Open.setText("" + int_initial);

                // Closing stock is opening plus in minus out: opening 4, in 7 and out 2 show 9.
                Final.setText("" + (int_stock_in + int_initial - int_stock_out));


                tableLayout1.addView(tableRow1);
            }

            if (level.contentEquals("L2")) {
                List<SubVariantsItem> subVariants = inrReporting_model.getSubVariants();
                for (int g = 0; g < subVariants.size(); g++) {
                    SubVariantsItem subVariantsItem = subVariants.get(g);
                    // The label starts from the parent variant's value and unit; the custom value
                    // and unit are added only when both are non-null.
                    String name = inrReporting_model.getValue() + " " + inrReporting_model.getUnit();
                    if (subVariantsItem.getCustomValue() != null && subVariantsItem.getCustomUnit() != null) {
                        name = name + " " + subVariantsItem.getCustomValue() + " " + subVariantsItem.getCustomUnit();
                    }
                    // A null colour becomes an empty string, so the row then shows the name
                    // followed by a trailing space.
                    String color = subVariantsItem.getColor() != null ? "" + subVariantsItem.getColor() : "";
                    String initial = "" + subVariantsItem.getInitial();
                    String stock_in = "" + subVariantsItem.getStock_in();
                    String stock_out = "" + subVariantsItem.getStock_out();


                    int int_initial = Integer.parseInt(initial);

                    dinamicstock_open = dinamicstock_open + int_initial;
                    dinamicstock_in = dinamicstock_in + Integer.parseInt(stock_in);
                    dinamicstock_out = dinamicstock_out + Integer.parseInt(stock_out);

                    int int_stock_in = Integer.parseInt(stock_in);
                    int int_stock_out = Integer.parseInt(stock_out);

                    TableRow tableRow1 = (TableRow) LayoutInflater.from(context).inflate(R.layout.inv_reportings_row, null);
                    TextView Name = (TextView) tableRow1.findViewById(R.id.name);
                    TextView In = (TextView) tableRow1.findViewById(R.id.In);
                    TextView Out = (TextView) tableRow1.findViewById(R.id.Out);
                    TextView Final = (TextView) tableRow1.findViewById(R.id.Final);
                    TextView Open = (TextView) tableRow1.findViewById(R.id.Open);
                    // Example: variant 500 g, custom 2 pcs and colour Red give the label 500 g 2
                    // pcs Red.
                    Name.setText("" + name + " " + color);
                    Open.setText("" + int_initial);
                    In.setText("" + stock_in);
                    Out.setText("" + stock_out);

                    int amount_1 = int_stock_in + int_initial - int_stock_out;
                    Final.setText("" + amount_1);
                    tableLayout1.addView(tableRow1);

                }
            }

            if (level.contentEquals("L3")) {
                List<SubVariantsItem> subVariants = inrReporting_model.getSubVariants();
                for (int g = 0; g < subVariants.size(); g++) {
                    SubVariantsItem subVariantsItem = subVariants.get(g);
                    String name__ = inrReporting_model.getValue() + " " + inrReporting_model.getUnit();
                    // Unlike L2, the custom value and unit are appended here with no null check.
                    name__ = name__ + " " + subVariantsItem.getCustomValue() + " " + subVariantsItem.getCustomUnit();
                    List<SubSubVariantsItem> subSubVariants = subVariantsItem.getSubSubVariants();
                    // colour is reset once per sub-variant, and a sub-sub-variant with a null
                    // colour keeps the colour of the one before it in the same sub-variant.
                    String color = "";
                    for (int q = 0; q < subSubVariants.size(); q++) {

                        SubSubVariantsItem subSubVariantsItem = subSubVariants.get(q);
                        if (subSubVariantsItem.getColor() != null) {
                            color = "" + subSubVariantsItem.getColor();
                        }
                        String initial = "" + subSubVariantsItem.getInitial();
                        String stock_in = "" + subSubVariantsItem.getStock_in();
                        String stock_out = "" + subSubVariantsItem.getStockOut();


                        dinamicstock_in = dinamicstock_in + Integer.parseInt(stock_in);
                        dinamicstock_out = dinamicstock_out + Integer.parseInt(stock_out);
                        dinamicstock_open = dinamicstock_open + Integer.parseInt(initial);


                        int int_initial = Integer.parseInt(initial);
                        int int_stock_in = Integer.parseInt(stock_in);
                        int int_stock_out = Integer.parseInt(stock_out);

                        TableRow tableRow1 = (TableRow) LayoutInflater.from(context).inflate(R.layout.inv_reportings_row, null);
                        TextView Name = (TextView) tableRow1.findViewById(R.id.name);
                        TextView In = (TextView) tableRow1.findViewById(R.id.In);
                        TextView Open = (TextView) tableRow1.findViewById(R.id.Open);
                        TextView Out = (TextView) tableRow1.findViewById(R.id.Out);
                        TextView Final = (TextView) tableRow1.findViewById(R.id.Final);
                        Name.setText("" + name__ + " " + color);
                        In.setText("" + stock_in);
                        Out.setText("" + stock_out);
                        Open.setText("" + int_initial);

                        int amount_1 = int_stock_in + int_initial - int_stock_out;
                        Final.setText("" + amount_1);
                        tableLayout1.addView(tableRow1);

                    }
                }
            }

            // The header total is opening + in - out over everything counted so far, as on the
            // rows. For example, opening 10, in 5 and out 3 gives 12.
            int dinamic_final = dinamicstock_open + dinamicstock_in - dinamicstock_out;

            // The sum fields live in the product's name row passed in, not in the detail rows just
            // added.
            TextView sum_In = (TextView) tableRow.findViewById(R.id.sum_In);
            TextView sum_Out = (TextView) tableRow.findViewById(R.id.sum_Out);
            TextView Finaltotal = (TextView) tableRow.findViewById(R.id.Finaltotal);
            TextView finalOpen = (TextView) tableRow.findViewById(R.id.finalOpen);


            sum_In.setText("" + dinamicstock_in);
            sum_Out.setText("" + dinamicstock_out);
            Finaltotal.setText("" + dinamic_final);
            finalOpen.setText("" + dinamicstock_open);
        }
    }


    /**
     * Called from the constructor, so the button responds as soon as the object exists.
     */
    public void clicking() {
        CreatePdf = view.findViewById(R.id.CreatePdf);
        CreatePdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreatePdf_file();
            }
        });
    }

    public void CreatePdf_file() {
        // The button is hidden before the capture so it does not appear in the PDF image.
        CreatePdf.setVisibility(View.GONE);

        NestedScrollView scrollView = view.findViewById(R.id.scrollviewm);
        LinearLayout screencshot = view.findViewById(R.id.screencshot);

        PdfGeneratornew pdfGenerator = new PdfGeneratornew(context);
        //Fetching the Bitmap from the screenView
        Bitmap bitmap2 = pdfGenerator.getScrollViewScreenShot(scrollView);

        //Generating the PDF File using generated Bitmap
        pdfGenerator.saveImageToPDF(screencshot, bitmap2, "Reports");

        // The Handler is created on the thread handling the click, and after 1000 ms it shows the
        // button again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CreatePdf.setVisibility(View.VISIBLE);


            }
        }, 1000);

    }

    private Bitmap LoadBitmap(View v, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        v.draw(c);
        return bitmap;
    }

    private void createPdf() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        float hight = displaymetrics.heightPixels;
        float width = displaymetrics.widthPixels;


        int convertHighet = (int) hight, convertWidth = (int) width;


        PdfDocument document = new PdfDocument();
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(convertWidth, convertHighet, 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);

        Canvas canvas = page.getCanvas();

        Paint paint = new Paint();
        canvas.drawPaint(paint);


        bitmap = Bitmap.createScaledBitmap(bitmap, convertWidth, convertHighet, true);

        paint.setColor(Color.BLUE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        document.finishPage(page);

        // write the document content

        String directory_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/Agritrade/";
        File file = new File(directory_path);
        if (!file.exists()) {
            file.mkdirs();
        }
        String targetPdf = directory_path + "/";
        File filePath = new File(targetPdf, System.currentTimeMillis() + ".pdf");

        try {
            document.writeTo(new FileOutputStream(filePath));
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "Something wrong: " + e.toString(), Toast.LENGTH_LONG).show();

        }
        // close the document
        document.close();
        Toast.makeText(context, "successfully pdf created", Toast.LENGTH_SHORT).show();
    }


    String p_id;
    String variant_id;
    String sub_variant_id;
    String sub_sub_variant_id;
    String warehouse_id;


}
