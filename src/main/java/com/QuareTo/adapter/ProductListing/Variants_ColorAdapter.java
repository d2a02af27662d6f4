/*
 * Shows one row per colour variant of a single product and size, and keeps three stores in step as
 * quantities change. The rows' quantities live in the static list Varibles.arrayListfinaltest,
 * keyed by Variantsid, colour and size, which also feeds the two summary labels passed in from
 * outside. The plus button, the minus button and the quantity dialog each change the row's text
 * first and then update that shared list. Add_product_arry then mirrors the new quantity into
 * arrayListcheckout, saves the whole list as JSON through Tools.SaveOrderchartdata, and refreshes
 * the cart badge on HomeActivity.bottomNavigationView.
 */
package com.QuareTo.adapter.ProductListing;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;
import com.QuareTo.model.CheckOut.CheckOut_Model;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.model.MainUser.VariantItem;
import com.QuareTo.model.ProductDetails.VariantsColor_Model;
import com.QuareTo.utils.Tools;
import com.beloo.widget.chipslayoutmanager.util.log.Log;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Adapter for one product at one size; sizename, Variantsid and the product are fixed per
 * instance, while each row is a colour.
 */
public class Variants_ColorAdapter extends RecyclerView.Adapter<Variants_ColorAdapter.MyViewHolder> {
    /**
     * Row data, one model per colour; getItemCount returns its size, and binding may rename a
     * row's colour in place.
     */
    private ArrayList<VariantsColor_Model> arrayList;
    List<VariantItem> Variant;
    /**
     * The product on show: its user decides whether the buttons act, and its id finds or creates
     * this product's checkout entry.
     */
    ProductsItem productList_modeledit;
    /**
     * With a colour and a size, this id forms the key of entries in Varibles.arrayListfinaltest;
     * the key is used when an entry is matched, updated or removed.
     */
    String Variantsid;
    Context context;
    /**
     * Summary labels outside the list; every bind and every quantity change rewrites both.
     */
    TextView pricetotal, priceitem;
    Gson gson = new Gson();
    /**
     * Image URL loaded into every row's picture; rows have no image of their own.
     */
    String imagemain = "";
    /**
     * add and sub move these by intprice and by one; the labels are computed from the shared list
     * instead.
     */
    int totalprice, totalitems;
    /**
     * Checkout entries, one per product, each holding that product's chosen variants; every save
     * writes the whole list as JSON.
     */
    ArrayList<CheckOut_Model> arrayListcheckout = new ArrayList<>();
    int intprice;
    /**
     * Size shared by all rows here; with a row's colour it looks quantities up in the shared list.
     */
    String sizename;
    boolean changepricenext = false;
    Variants_Adapter_Selector variantsall_adaptertest;
    boolean Handlerbooln = false;


    public Variants_ColorAdapter(ProductsItem productList_modeledit, Variants_Adapter_Selector variantsall_adaptertest, List<VariantItem> variantItems, String id, String name, Context context, ArrayList<VariantsColor_Model> arrayList, String imagemap, TextView prtotal, TextView priceitem) {
        this.productList_modeledit = productList_modeledit;
        this.Variant = variantItems;
        this.arrayList = arrayList;
        this.context = context;
        this.imagemain = imagemap;
        this.pricetotal = prtotal;
        this.priceitem = priceitem;
        this.sizename = name;
        this.Variantsid = id;
        this.variantsall_adaptertest = variantsall_adaptertest;
        // The checkout is read once, here; anything saved later by another adapter instance is not
        // seen by this list until a new adapter is built.
        arrayListcheckout.addAll(Tools.loadcheckoutdata(context));

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.color_variant_item, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "NonConstantResourceId"})
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        VariantsColor_Model productList_model = arrayList.get(position);
        // The rename is written into the model before finddata runs, so the lookup and any later
        // entries use "Standard" as the colour key.
        if (productList_model.getColorname().contentEquals("0 Standard")) {
            productList_model.setColorname("Standard");
        }
        // The price must be a plain integer string, or binding throws. intprice is a single field,
        // so it holds the price of the row bound last; add and sub read it from there.
        intprice = Integer.parseInt(productList_model.getPrice());
        // Both counts are derived from the whole shared list, not from this row, so binding any
        // row refreshes the totals for every selection.
        String typeitem = findtypeeitem();
        String totla_quntity = String.valueOf(findtotalqrt());
        priceitem.setText("Product Value(" + " " + typeitem + " type " + totla_quntity + " items)");
        String totalpriceiteam = String.valueOf(findtotalprice(intprice));
        pricetotal.setText("Rs : " + totalpriceiteam);
        // Shows the shared list's quantity for this size and colour, or "0" when there is no
        // match; check_avaible below may replace it with the checkout's value.
        holder.tv_qty.setText(finddata(sizename, productList_model.getColorname()));
        holder.priceitemtv.setText("Rs " + intprice);


        changepricenext = true;
        holder.priceitemtv.setText("Rs " + intprice);

        // A colour named "all" gets a blank title; any other name is shown as it is.
        if (!productList_model.getColorname().contentEquals("all")) {
            String first = productList_model.getColorname();
            holder.title.setText(first);
        } else {
            holder.title.setText(" ");
        }
        // Clicks do nothing when the product has no user and show a message when the user is the
        // current one; Varibles.user_id must parse as an integer or the click throws.
        holder.fab_ic_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (productList_modeledit.getUser() != null) {
                    if (productList_modeledit.getUser().getId() != Integer.parseInt(Varibles.user_id)) {
                        int QRT = Tools.ConvertString(holder.tv_qty.getText().toString());
                        int MAXQRTTotla = Tools.ConvertString(productList_model.getFullQrt());
                        // add_fun must run first: it sets the new text and the shared entry, and
                        // the text it sets is the quantity then sent to the checkout.
                        add_fun(holder.tv_qty, productList_model);
                        String qty = holder.tv_qty.getText().toString();
                        Add_product_arry(productList_model, productList_modeledit, qty);
                    } else {
                        Tools.ShowMessage(context, "You Can't Buy Your Own Product");
                    }
                }
            }
        });
        // Same guards as the plus button; the decrement goes ahead only when the shown text does
        // not equal the row's MOQ value.
        holder.fab_qty_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (productList_modeledit.getUser() != null) {
                    if (productList_modeledit.getUser().getId() != Integer.parseInt(Varibles.user_id)) {
                        if (!holder.tv_qty.getText().equals(productList_model.getMOQtotla())) {
                            sub_fun(holder.tv_qty, productList_model);
                            String qty = holder.tv_qty.getText().toString();
                            Add_product_arry(productList_model, productList_modeledit, qty);

                            if (holder.tv_qty.getText().equals(productList_model.getMOQtotla())) {

                                // Sweeps every checkout product and drops each variant whose
                                // quantity parses to 0, saving and updating the badge after each
                                // removal; remove(vcs--) steps back so the element shifted into
                                // the slot is still checked.
                                for (int dfv = 0; dfv < arrayListcheckout.size(); dfv++) {
                                    CheckOut_Model   mainproductModel = arrayListcheckout.get(dfv);

                                    for (int vcs = 0; vcs < mainproductModel.getArrayListfinaltest().size(); vcs++) {
                                        VariantsColor_Model vd=  mainproductModel.getArrayListfinaltest().get(vcs);
                                        if(Integer.parseInt(vd.getQrt())==0){
                                            mainproductModel.getArrayListfinaltest().remove(vcs--);
                                            String productjson = gson.toJson(arrayListcheckout);//converting arraylist to json form
                                            Tools.SaveOrderchartdata(context, productjson);
                                            Tools.addtochat(HomeActivity.bottomNavigationView, Tools.loadcheckoutdata(context).size());
                                        }

                                    }


                                }


                            }
                        } else {
                            Tools.ShowMessage(context, "Product Quantity Must be As per MoQ");
                        }
                    } else {
                        Tools.ShowMessage(context, "You Can't Buy Your Own Product");
                    }
                }
            }
        });
        // Tapping the quantity opens the typed-entry dialog, behind the same user guards as the
        // buttons.
        holder.tv_qty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (productList_modeledit.getUser() != null) {
                    if (productList_modeledit.getUser().getId() != Integer.parseInt(Varibles.user_id)) {

                        showDialog(holder.tv_qty, productList_model);
                    } else {
                        Tools.ShowMessage(context, "You Can't Buy Your Own Product");
                    }
                }
            }
        });


        // Only rows carrying a product id restore their quantity from the checkout; both id
        // arguments are the same parsed Variantsid, which must be numeric.
        if (productList_model.getProductid() != null) {
            check_avaible(Integer.parseInt(productList_model.getVariantsid()), holder.tv_qty, Integer.parseInt(productList_model.getProductid()), Integer.parseInt(productList_model.getVariantsid()));
        }
        Picasso.get().load(imagemain).into(holder.colorimage);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Returns the value plus one as text, for example "5" gives "6"; when the value is not an
     * integer it returns null, and add_fun then shows that as text.
     */
    public String add(String value) {
        String result = null;
        try {
            result = String.valueOf(Integer.parseInt(value) + 1);
            totalprice = totalprice + intprice;
            totalitems = totalitems + 1;

        } catch (NumberFormatException nfe) {
            System.out.println("Could not parse " + nfe);
        }
        return result;
    }

    /**
     * Decrements but never below zero, so "3" gives "2" and "0" stays "0"; text that is not an
     * integer comes back unchanged.
     */
    public String sub(String value) {
        try {
            int i = Integer.parseInt(value);
            if (i != 0) {
                i--;
                value = String.valueOf(i);
                totalprice = totalprice - intprice;
                totalitems = totalitems - 1;
            }


        } catch (NumberFormatException nfe) {
            System.out.println("Could not parse " + nfe);
        }
        return value;
    }

    public void add_fun(TextView tv_qty, VariantsColor_Model productList_model) {
        String qty;
        qty = tv_qty.getText().toString();
        // The first press from 0 jumps straight to the minimum order: with MOQ "10", 0 becomes 10,
        // and the next press gives 11.
        if (qty.contentEquals("0")) {
            qty = productList_model.getMOQtotla();
        } else {
            qty = add(qty);
        }

        tv_qty.setText("" + qty);
        // Records the new quantity under this colour and size, creating the shared entry if none
        // exists yet.
        addintoarray_add(productList_model, productList_model.getColorname(), qty, sizename);
        String typeitem = findtypeeitem();
        String totla_quntity = String.valueOf(findtotalqrt());
        priceitem.setText("Product Value(" + " " + typeitem + " type " + totla_quntity + " items)");
        String totalpriceiteam = String.valueOf(findtotalprice(intprice));
        pricetotal.setText("Rs : " + totalpriceiteam);
    }

    /**
     * Records whatever quantity the caller already wrote into tv_qty, with no MOQ or stock bound;
     * the dialog and check_avaible use it after setting the text.
     */
    public void add_fundirect(TextView tv_qty, VariantsColor_Model productList_model) {
        String productCount = tv_qty.getText().toString();

        tv_qty.setText("" + productCount);

        addintoarray_add(productList_model, productList_model.getColorname(), tv_qty.getText().toString(), sizename);
        String typeitem = findtypeeitem();
        String totla_quntity = String.valueOf(findtotalqrt());
        priceitem.setText("Product Value(" + " " + typeitem + " type " + totla_quntity + " items)");
        String totalpriceiteam = String.valueOf(findtotalprice(intprice));
        pricetotal.setText("Rs : " + totalpriceiteam);
    }

    public void sub_fun(TextView tv_qty, VariantsColor_Model productList_model) {
        String Qty = tv_qty.getText().toString();
        // For example "1" becomes "0", and addintoarray_sub then removes the matching shared
        // entry.
        Qty = sub(Qty);
        tv_qty.setText(Qty);
        // The shared list and the summary labels are updated on every decrement; the caller
        // passes the new value on to the checkout.
        addintoarray_sub(productList_model.getColorname(), Qty, sizename);
        String typeitem = findtypeeitem();
        String totla_quntity = String.valueOf(findtotalqrt());
        priceitem.setText("Product Value(" + " " + typeitem + " type " + totla_quntity + " items)");
        String totalpriceiteam = String.valueOf(findtotalprice(intprice));
        pricetotal.setText("Rs : " + totalpriceiteam);
    }

    /**
     * Matches by this adapter's Variantsid, colour and size. Every matching entry receives the new quantity,
     * and the return says whether any matched.
     */
    public Boolean checkstatus(String productColorItem, String date, String size) {
        Boolean bl = false;
        for (int i = 0; i < Varibles.arrayListfinaltest.size(); i++) {
            VariantsColor_Model productList_model = Varibles.arrayListfinaltest.get(i);
            if (productList_model != null) {
                // Logs each shared entry as JSON under the tag "datanewcheck" while matching.
                Log.d("datanewcheck", Tools.gson.toJson(productList_model));
                if (productList_model.getVariantsid().contentEquals(Variantsid) && productList_model.getColorname().contentEquals(productColorItem) && productList_model.getSize().contentEquals(size)) {
                    Varibles.arrayListfinaltest.get(i).setQrt(date);
                    bl = true;
                }
            }
        }
        return bl;
    }

    /**
     * A new shared entry is created only when none matches this Variantsid, colour and size. Ids and items are
     * copied from whichever variant levels the row has.
     */
    public void addintoarray_add(VariantsColor_Model productList_model, String productColorItem, String date, String size) {

        Boolean bl = checkstatus(productColorItem, date, size);

        if (!bl) {
            // The product id comes from this adapter's product, which is what selectionsOfProduct
            // later filters on; quantity, size and Variantsid come from the arguments.
            VariantsColor_Model productList_model_new = new VariantsColor_Model(productList_model.getFullQrt(), productList_modeledit.getId() + "", productList_model.getMOQtotla(), productList_model.getPrice(), productColorItem, date, size, Variantsid);
            // Each variant level is copied only when the row has it, so the id fields for absent
            // levels stay as the constructor left them.
            if (productList_model.getVariantItem() != null) {
                productList_model_new.setVariant_id(productList_model.getVariantItem().getId() + "");
                productList_model_new.setVariantItem(productList_model.getVariantItem());
            }
            if (productList_model.getSubVariantsItem() != null) {
                productList_model_new.setSub_variant_id(productList_model.getSubVariantsItem().getId() + "");
                productList_model_new.setSubVariantsItem(productList_model.getSubVariantsItem());
            }
            if (productList_model.getSubSubVariantsItem() != null) {
                productList_model_new.setSub_sub_variant_id(productList_model.getSubSubVariantsItem().getId() + "");
                productList_model_new.setSubSubVariantsItem(productList_model.getSubSubVariantsItem());
            }
            Varibles.arrayListfinaltest.add(productList_model_new);
        }
    }

    /**
     * Writes the new quantity to every entry matching Variantsid, colour and size, and removes it
     * once it parses to 0; remove(i--) keeps the next entry from being skipped.
     */
    public void addintoarray_sub(String productColorItem, String date, String size) {
        for (int i = 0; i < Varibles.arrayListfinaltest.size(); i++) {
            VariantsColor_Model productList_model = Varibles.arrayListfinaltest.get(i);
            if (productList_model.getVariantsid().contentEquals(Variantsid)) {
                if (productList_model.getColorname().contentEquals(productColorItem)) {
                    if (productList_model.getSize().contentEquals(size)) {
                        Varibles.arrayListfinaltest.get(i).setQrt(date);

                        // The quantity must parse as an integer or this throws; unlike checkstatus
                        // there is no null check on entries here.
                        if (Integer.parseInt(Varibles.arrayListfinaltest.get(i).getQrt()) == 0) {
                            Varibles.arrayListfinaltest.remove(i--);
                        }
                    }

                }
            }
        }
    }

    /**
     * Matches only colour and size, not Variantsid, so an entry with the same colour and size
     * under another Variantsid also counts; the last match in list order wins, otherwise "0".
     */
    public String finddata(String size, String productColorItem) {
        String data = "0";
        for (int i = 0; i < Varibles.arrayListfinaltest.size(); i++) {
            VariantsColor_Model productList_model = Varibles.arrayListfinaltest.get(i);
            if (productList_model != null) {
                if (productList_model.getColorname().contentEquals(productColorItem)) {
                    if (productList_model.getSize().contentEquals(size)) {

                        data = productList_model.getQrt();
                    }
                }

            }
        }
        return data;
    }

    /**
     * Counts distinct sizes among entries whose quantity is not "0": entries M:2, M:3 and L:0 give
     * "1".
     */
    public String findtypeeitem() {
        ArrayList<String> quantityType = new ArrayList<>();
        for (int i = 0; i < Varibles.arrayListfinaltest.size(); i++) {
            VariantsColor_Model productList_model = Varibles.arrayListfinaltest.get(i);
            if (!productList_model.getQrt().contentEquals("0")) {
                quantityType.add(productList_model.getSize());
            }
        }
        Set<String> set = new HashSet<>();

        // add the elements of ArrayList to the HashSet
        set.addAll(quantityType);

        // clear the ArrayList
        quantityType.clear();

        // add all the unique elements of the HashSet to the ArrayList
        quantityType.addAll(set);
        return quantityType.size() + "";
    }

    /**
     * Sums every non-null quantity in the shared list, for example 2 + 3 + 0 gives 5; a quantity
     * that is not an integer throws.
     */
    public int findtotalqrt() {
        ArrayList<String> quantityType = new ArrayList<>();
        int totalqrt = 0;
        for (int i = 0; i < Varibles.arrayListfinaltest.size(); i++) {
            VariantsColor_Model productList_model = Varibles.arrayListfinaltest.get(i);
            if (productList_model.getQrt() != null) {
                totalqrt = totalqrt + Integer.parseInt(productList_model.getQrt());
            }
        }
        return totalqrt;
    }

    public int findtotalprice(int intprice) {
        ArrayList<String> quantityType = new ArrayList<>();
        int totalprice = 0;
        for (int i = 0; i < Varibles.arrayListfinaltest.size(); i++) {
            VariantsColor_Model productList_model = Varibles.arrayListfinaltest.get(i);
        }
        return totalprice;
    }

    // ----------------------show dialog boxes---------------------//
    public void showDialog(TextView tv_qty, VariantsColor_Model productList_model) {
        LayoutInflater li = LayoutInflater.from(context);
        // Inflated with no parent because the dialog takes the view through setView.
        View promptsView = li.inflate(R.layout.input_qrt_layout, null);
        final AlertDialog deleteDialog = new AlertDialog.Builder(context).create();
        deleteDialog.setView(promptsView);
        TextView textView = promptsView.findViewById(R.id.maxvalue);
        TextView stockalter = promptsView.findViewById(R.id.stockalter);
        final TextInputEditText tvItem_QRT_new = promptsView.findViewById(R.id.tvItemQRTnew);

        tvItem_QRT_new.setText(tv_qty.getText().toString());
        textView.setText("Enter Quantity " + productList_model.getFullQrt());


        Button done = promptsView.findViewById(R.id.done);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String res = tvItem_QRT_new.getText().toString();
                // Empty input closes the dialog with a message and changes nothing; any other text
                // is applied as typed.
                if (res != null && !res.equalsIgnoreCase("")) {
                    int QRT = Tools.ConvertString(res);
                    int MAXQRTTotla = Tools.ConvertString(productList_model.getFullQrt());
                    // Order matters: the text is set first, add_fundirect reads it into the shared
                    // list, and only then is the checkout updated with the same value.
                    tv_qty.setText(tvItem_QRT_new.getText().toString());
                    add_fundirect(tv_qty, productList_model);
                    Add_product_arry(productList_model, productList_modeledit, tvItem_QRT_new.getText().toString());
                    deleteDialog.dismiss();
                } else {
                    deleteDialog.dismiss();
                    Tools.ShowMessage(context, "No Value");
                }
            }
        });


        // The close button only dismisses the dialog; the quantity is left as it was.
        Button nodelete = promptsView.findViewById(R.id.crossclose);
        nodelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog.dismiss();
            }
        });


        tvItem_QRT_new.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The stock warning shows once the typed value reaches the full quantity: with
                // full "50", typing 49 hides it and typing 50 shows it. It does not block Done.
                if (Tools.ConvertString(tvItem_QRT_new.getText().toString()) < Tools.ConvertString(productList_model.getFullQrt())) {
                    stockalter.setVisibility(View.GONE);
                } else {
                    stockalter.setVisibility(View.VISIBLE);
                }
            }
        });

        deleteDialog.show();
    }

    /**
     * Holds the row's views, looked up once when the holder is created so binding does not search
     * the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView priceitemtv, tv_qty, title;
        ImageView fab_ic_add, fab_qty_sub;
        ShapeableImageView colorimage;

        public MyViewHolder(View view) {
            super(view);
            priceitemtv = view.findViewById(R.id.priceitemtv);
            tv_qty = view.findViewById(R.id.tv_qty);
            title = view.findViewById(R.id.title);
            fab_ic_add = view.findViewById(R.id.fab_ic_add);
            fab_qty_sub = view.findViewById(R.id.fab_qty_sub);
            colorimage = view.findViewById(R.id.colorimage);


        }
    }

    public void get_Find_IDVariantsColor_Model(VariantsColor_Model productList_model) {

        productList_model.getSubSubVariantsItem();


    }

    //    ***********************Arry CheckOut ******************
    public void Add_product_arry(VariantsColor_Model productList_model_new, ProductsItem productList_model_new2, String data) {
        // With nothing selected ("-" on a row still at 0) there is nothing to put in the cart.
        if (Varibles.arrayListfinaltest.size() == 0) {
            return;
        }
        // Empty checkout path: entry 0 of Varibles.arrayListfinaltest is the selection. Only the
        // first non-null level is copied, checked in the order variant, sub variant, sub-sub
        // variant.
        if (arrayListcheckout.size() == 0) {
            if (productList_model_new.getVariantItem() != null) {
                Varibles.arrayListfinaltest.get(0).setVariantsid(productList_model_new.getVariantItem().getId() + "");
                Varibles.arrayListfinaltest.get(0).setVariantItem(productList_model_new.getVariantItem());
                Varibles.arrayListfinaltest.get(0).setPrice(productList_model_new.getVariantItem().getActualPrice() + "");
            } else if (productList_model_new.getSubVariantsItem() != null) {
                Varibles.arrayListfinaltest.get(0).setVariantsid(productList_model_new.getSubVariantsItem().getId() + "");
                Varibles.arrayListfinaltest.get(0).setSubVariantsItem(productList_model_new.getSubVariantsItem());
                Varibles.arrayListfinaltest.get(0).setPrice(productList_model_new.getSubVariantsItem().getActualPrice() + "");
            } else if (productList_model_new.getSubSubVariantsItem() != null) {
                Varibles.arrayListfinaltest.get(0).setVariantsid(productList_model_new.getSubSubVariantsItem().getId() + "");
                Varibles.arrayListfinaltest.get(0).setSubSubVariantsItem(productList_model_new.getSubSubVariantsItem());
                Varibles.arrayListfinaltest.get(0).setPrice(productList_model_new.getSubSubVariantsItem().getActualPrice() + "");
            }

            // The new entry is built from the whole shared list, with no filter by product,
            // whereas the no-match path at the end uses selectionsOfProduct.
            CheckOut_Model mainproductModel = new CheckOut_Model(productList_modeledit, Varibles.arrayListfinaltest);
            arrayListcheckout.add(mainproductModel);
            String productjson = gson.toJson(arrayListcheckout);//converting arraylist to json form
            Tools.SaveOrderchartdata(context, productjson);
            Tools.addtochat(HomeActivity.bottomNavigationView, Tools.loadcheckoutdata(context).size());
        } else {
            // checkadd records whether any entry for this product was updated or extended; if none
            // was, a new product entry is added below.
            boolean checkadd = false;
            for (int i = 0; i < arrayListcheckout.size(); i++) {
                CheckOut_Model mainproductModel = arrayListcheckout.get(i);

                if (productList_modeledit.getId() == mainproductModel.getProductList_modeledit().getId()) {
                    boolean noproduct = true;

                    for (int j = 0; j < mainproductModel.getArrayListfinaltest().size(); j++) {
                        VariantsColor_Model variantsColor_model = mainproductModel.getArrayListfinaltest().get(j);

                        // The stored variant's id comes from its deepest level present, since each
                        // later if overwrites the earlier one. The new row's id comes from the
                        // same level: a stored sub variant 7 and a row whose sub_variant_id is "7"
                        // match.
                        int idnew = 0, idold = 0;
                        if (variantsColor_model.getVariantItem() != null) {
                            idnew = variantsColor_model.getVariantItem().getId();
                            idold = Integer.parseInt(productList_model_new.getVariant_id());
                        }
                        if (variantsColor_model.getSubVariantsItem() != null) {
                            idnew = variantsColor_model.getSubVariantsItem().getId();
                            idold = Integer.parseInt(productList_model_new.getSub_variant_id());
                        }
                        if (variantsColor_model.getSubSubVariantsItem() != null) {
                            idnew = variantsColor_model.getSubSubVariantsItem().getId();
                            idold = Integer.parseInt(productList_model_new.getSub_sub_variant_id());
                        }

                        // An idold of 0 means the stored variant had none of the three levels, so
                        // it is never matched.
                        if (idold != 0) {
                            if (idnew == idold) {
                                arrayListcheckout.get(i).getArrayListfinaltest().get(j).setQrt(data);
                                // A quantity of 0 removes only this variant from the product entry
                                // at i in the checkout.
                                if (Integer.parseInt(arrayListcheckout.get(i).getArrayListfinaltest().get(j).getQrt()) == 0) {
                                    arrayListcheckout.get(i).getArrayListfinaltest().remove(j--);
                                }
                                // Drops this product's variants that carry no level at all, then
                                // returns the whole checkout as JSON for saving.
                                String productjson = removedatafrom();
                                Tools.SaveOrderchartdata(context, productjson);
                                checkadd = true;
                                noproduct = false;
                            }

                        }

                    }
                    // When none of this product's stored variants matched, the row is appended
                    // with the new quantity.
                    if (noproduct == true) {
                        productList_model_new.setQrt(data);
                        arrayListcheckout.get(i).getArrayListfinaltest().add(productList_model_new);
                        String productjson = gson.toJson(arrayListcheckout);
                        Tools.SaveOrderchartdata(context, productjson);
                        checkadd = true;
                    }
                    // A product left with no variant leaves the checkout.
                    if (mainproductModel.getArrayListfinaltest().isEmpty()) {
                        arrayListcheckout.remove(i--);
                        Tools.SaveOrderchartdata(context, gson.toJson(arrayListcheckout));
                        Tools.addtochat(HomeActivity.bottomNavigationView, Tools.loadcheckoutdata(context).size());
                    }

                }
            }
            // No checkout entry has this product's id, so one is made from this product's shared
            // selections and saved, and the badge is refreshed.
            if (checkadd == false) {
                CheckOut_Model mainproductModel = new CheckOut_Model(productList_modeledit, selectionsOfProduct());
                arrayListcheckout.add(mainproductModel);
                String productjson = gson.toJson(arrayListcheckout);//converting arraylist to json form
                Tools.SaveOrderchartdata(context, productjson);
                Tools.addtochat(HomeActivity.bottomNavigationView, Tools.loadcheckoutdata(context).size());
            }


        }
    }


    /**
     * Returns a new list of the shared entries whose product id equals this product's id; null
     * entries are skipped. Entries made by addintoarray_add carry this id.
     */
    private ArrayList<VariantsColor_Model> selectionsOfProduct() {
        ArrayList<VariantsColor_Model> selections = new ArrayList<>();
        for (VariantsColor_Model model : Varibles.arrayListfinaltest) {
            if (model != null && String.valueOf(productList_modeledit.getId()).equals(model.getProductid())) {
                selections.add(model);
            }
        }
        return selections;
    }

    /**
     * Only entries for this product are touched; remove(j--) keeps the index on the element that
     * shifted down.
     */
    public String removedatafrom() {
        for (int i = 0; i < arrayListcheckout.size(); i++) {
            CheckOut_Model mainproductModel = arrayListcheckout.get(i);
            if (productList_modeledit.getId() == mainproductModel.getProductList_modeledit().getId()) {
                for (int j = 0; j < mainproductModel.getArrayListfinaltest().size(); j++) {
                    VariantsColor_Model variantsColor_model = mainproductModel.getArrayListfinaltest().get(j);
                    if (variantsColor_model.getVariantItem() == null && variantsColor_model.getSubVariantsItem() == null && variantsColor_model.getSubSubVariantsItem() == null) {
                        arrayListcheckout.get(i).getArrayListfinaltest().remove(j--);
                    }
                }

            }
        }
        return gson.toJson(arrayListcheckout);
    }

    /**
     * Restores a row's quantity from this product's checkout entry. Stored variants are matched by
     * Variantsid, the last match wins, and add_fundirect then replays it into the shared list and
     * the labels. A non-match resets the text to "0" only until a match has been found.
     */
    public void check_avaible(int variantid, TextView tv_qty, int id, int variantnew) {
        boolean check = false;
        for (int i = 0; i < arrayListcheckout.size(); i++) {
            CheckOut_Model mainproductModel = arrayListcheckout.get(i);

            if (mainproductModel.getProductList_modeledit().getId() == id) {
                for (int j = 0; j < mainproductModel.getArrayListfinaltest().size(); j++) {
                    VariantsColor_Model variantsColor_model = mainproductModel.getArrayListfinaltest().get(j);
                    if (Integer.parseInt(variantsColor_model.getVariantsid()) == variantid) {
                        check = true;
                        tv_qty.setText(variantsColor_model.getQrt());
                        add_fundirect(tv_qty, variantsColor_model);
                    } else {
                        if (check == false) {
                            tv_qty.setText("0");
                        }
                    }
                }
            }

        }
    }
}
