/*
 * Binds the variant rows of one checkout entry and keeps them in step with the checkout data that
 * Tools saves as JSON. Each quantity change or delete loads that saved list, edits the entry at
 * Parent_position and writes the whole list back. Every total shown is then recomputed from the
 * saved data by findfinal_Price, not from OfferList. Plus and minus clicks set unit_price from the
 * clicked row before calling ADD_Plus or ADD_sub, which rely on it for the row price. A delete
 * also rebuilds the parent checkout list from the saved data.
 */
package com.QuareTo.adapter.Checkout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;
import com.QuareTo.model.AddPoduct.MainVarients_Model;
import com.QuareTo.model.CheckOut.CheckOut_Model;
import com.QuareTo.model.ProductDetails.VariantsColor_Model;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Shows the variants of one checkout entry (the one at Parent_position in the saved checkout
 * data), shows the whole saved cart's total in textView_main_pos (the cart total label that the
 * order is placed with), and writes quantity edits and deletions back to the saved data.
 */
public class Order_SubCart_Adapter extends RecyclerView.Adapter<Order_SubCart_Adapter.MyViewHolder> {
    /**
     * Row index i is also used as the index of the variant in the saved entry at Parent_position,
     * so both lists must hold the variants in the same order.
     */
    private final ArrayList<MainVarients_Model> OfferList;
    Context context;
    TextView textView_main_pos;
    Gson gson = new Gson();
    /**
     * Index of this entry in the saved checkout list; each write reloads the list and edits the
     * entry at this index.
     */
    int Parent_position;
    int full_talat = 0;
    int current_price = 0;
    /**
     * Starts at 100, but every plus or minus click first overwrites it with the clicked row's
     * price, so makeprice_add prices the row that was clicked.
     */
    int unit_price = 100;
    RecyclerView pos_cartrecyelview;

    public Order_SubCart_Adapter(View viewnewwwww_parent, int parent_position, Context context, ArrayList<MainVarients_Model> Offer_List, TextView textView_main_pos) {
        this.OfferList = Offer_List;
        this.context = context;
        this.textView_main_pos = textView_main_pos;
        this.Parent_position = parent_position;
        this.viewnewwwww_parent = viewnewwwww_parent;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_item, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Parent layout that holds tvItemPricetest and checkoutrecyclerview; load_parentdatanew looks
     * both up here after a delete.
     */
    View viewnewwwww_parent;

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final MainVarients_Model productList_model = OfferList.get(position);
        // Title, price and quantity are set only when both attribute value and color are non-null;
        // otherwise these views keep whatever text they already had.
        if (productList_model.getAttributeValue() != null && productList_model.getColor() != null) {
            // Joins color, attribute value and unit value with spaces, skipping any part that is
            // empty or the literal text "null"; for example "Red", "XL" and an empty unit give
            // "Red XL", and a skipped color leaves a leading space.
            String testfull = "";
            if (!productList_model.getColor().contentEquals("") && !productList_model.getColor().contentEquals("null")) {
                testfull = productList_model.getColor();
            }
            if (!productList_model.getAttributeValue().contentEquals("") && !productList_model.getAttributeValue().contentEquals("null")) {
                testfull = testfull + " " + productList_model.getAttributeValue();
            }
            if (productList_model.getUnitValue() != null && !productList_model.getUnitValue().contentEquals("") && !productList_model.getUnitValue().contentEquals("null")) {
                testfull = testfull + " " + productList_model.getUnitValue();
            }
            holder.title.setText(testfull);

            // Row price is the price times the ordered quantity, both parsed as int; "120" and "3"
            // show "Rs 360". Non-numeric text throws NumberFormatException.
            holder.priceitemtv.setText("Rs " + (Integer.parseInt(productList_model.getPrice()) * Integer.parseInt(productList_model.getQrtorder())));
            full_talat = full_talat + (Integer.parseInt(productList_model.getPrice()) * Integer.parseInt(productList_model.getQrtorder()));
            holder.tv_qty.setText(productList_model.getQrtorder());
        }
        holder.fab_ic_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plus is allowed only while the shown quantity is below the available total, both
                // read through Tools.ConvertString.
                int qty = Tools.ConvertString(holder.tv_qty.getText().toString());
                int totl_qty = Tools.ConvertString(productList_model.getTotatqrt());
                unit_price = Integer.parseInt(productList_model.getPrice());

                if (qty < totl_qty) {
                    ADD_Plus(OfferList, position, holder.tv_qty, holder.priceitemtv);
                } else {
                    Tools.ShowMessage(context, "Product Quantity Not Available");
                }

            }
        });
        holder.fab_qty_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Minus is blocked when the shown quantity equals the minimum order quantity. The
                // two are compared as strings, not as numbers.
                if (!holder.tv_qty.getText().toString().contentEquals(productList_model.getMoqorder())) {
                    unit_price = Integer.parseInt(productList_model.getPrice());

                    ADD_sub(OfferList, position, holder.tv_qty, holder.priceitemtv);
                } else {
                    Tools.ShowMessage(context, "Product Quantity Must be As per MoQ");
                }
            }
        });
        holder.deletebin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Delete(position);
            }
        });
        // Recomputed from the saved data on every bind, so the label covers every checkout entry,
        // not only this one.
        textView_main_pos.setText("Rs :" + findfinal_Price(Tools.loadcheckoutdata(context)));

    }

    @Override
    public int getItemCount() {
        return OfferList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title, priceitemtv;
        ImageView fab_ic_add, fab_qty_sub, deletebin;
        TextView tv_qty;

        public MyViewHolder(View view) {
            super(view);

            title = (TextView) view.findViewById(R.id.title);
            deletebin = (ImageView) view.findViewById(R.id.deletebin);

            priceitemtv = (TextView) view.findViewById(R.id.priceitemtv);
            tv_qty = (TextView) view.findViewById(R.id.tv_qty);
            fab_ic_add = (ImageView) view.findViewById(R.id.fab_ic_add);
            fab_qty_sub = (ImageView) view.findViewById(R.id.fab_qty_sub);

        }

    }

    /**
     * Unparsable quantity text counts as 0 and becomes 1. The model is updated first, then the
     * saved data, then the views. The saved write must come before findfinal_Price, which reloads
     * that data.
     */
    public void ADD_Plus(final ArrayList<MainVarients_Model> OfferList, final int position, TextView textview_qty, TextView textView_Price) {

        String qty = textview_qty.getText().toString();
        int qty_int = 0;
        try {
            qty_int = Integer.parseInt(qty);
            System.out.println(qty_int);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        qty_int = qty_int + 1;
        OfferList.get(position).setQrtorder(String.valueOf(qty_int));

        updatecashearray("" + qty_int,position);
        textview_qty.setText("" + qty_int);
        makeprice_add(qty_int, textView_Price);
        full_talat = full_talat + unit_price;
        textView_main_pos.setText("Rs :" + findfinal_Price(Tools.loadcheckoutdata(context)));

    }


    /**
     * Mirrors ADD_Plus but subtracts one, so "4" becomes 3. There is no lower bound here; the
     * minimum order check in the click handler is the only guard.
     */
    public void ADD_sub(final ArrayList<MainVarients_Model> OfferList, final int position, TextView textview_qty, TextView textView_Price) {
        String qty = textview_qty.getText().toString();
        int qty_int = 0;
        try {
            qty_int = Integer.parseInt(qty);
            System.out.println(qty_int);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        qty_int = qty_int - 1;
        OfferList.get(position).setQrtorder(String.valueOf(qty_int));
        updatecashearray("" + qty_int,position);
        textview_qty.setText("" + qty_int);
        makeprice_add(qty_int, textView_Price);
        full_talat = full_talat - unit_price;
        textView_main_pos.setText("Rs :" + findfinal_Price(Tools.loadcheckoutdata(context)));

    }

    /**
     * With unit_price at 0, current_price keeps its previous value and the label repeats the last
     * computed price. Otherwise quantity 3 at 250 shows "Rs 750".
     */
    public void makeprice_add(int qty, TextView textView_Price) {
        if (unit_price != 0) {
            current_price = qty * unit_price;
        }
        textView_Price.setText("Rs " + current_price);
    }

    /**
     * Throws IndexOutOfBoundsException if Parent_position or position is outside the saved lists.
     * The whole list is saved again, not just the changed entry.
     */
    public void updatecashearray(String qty,int position) {
        ArrayList<CheckOut_Model> arrayList = Tools.loadcheckoutdata(context);

        ArrayList<VariantsColor_Model> mainVarients_models = arrayList.get(Parent_position).getArrayListfinaltest();
        mainVarients_models.get(position).setQrt(qty);

        arrayList.get(Parent_position).setArrayListfinaltest(mainVarients_models);
        Tools.SaveOrderchartdata(context, Tools.gson.toJson(arrayList));

    }

    /**
     * The saved data is changed first, because load_parentdatanew builds the parent list from it.
     * Only then is this adapter refreshed.
     */
    public void Delete(int pos) {

        updatecashearray_delete(OfferList,pos);
        load_parentdatanew();
        notifyDataSetChanged();

    }
    /**
     * Reloads the saved data for each of its three uses. It sets the parent total, sets the cart
     * badge to the number of saved entries and gives the parent list a new CheckoutAdapter.
     */
    public void load_parentdatanew(){
        TextView textView_Price=viewnewwwww_parent.findViewById(R.id.tvItemPricetest);
        String toatl_Price=findfinal_Price(Tools.loadcheckoutdata(context));
        textView_Price.setText("Rs :"+toatl_Price);
        Tools.addtochat(HomeActivity.bottomNavigationView,Tools.loadcheckoutdata(context).size());
        RecyclerView   checkoutrecyclerview   = viewnewwwww_parent.findViewById(R.id.checkoutrecyclerview);
        checkoutrecyclerview.setLayoutManager(new LinearLayoutManager(context));
        CheckoutAdapter checkoutAdapter = new CheckoutAdapter(viewnewwwww_parent,context, Tools.loadcheckoutdata(context));
        checkoutrecyclerview.setAdapter(checkoutAdapter);
    }
    /**
     * When the last variant of the entry is removed, the whole entry is dropped, which shifts the
     * index of every later entry down by one.
     */
    public void updatecashearray_delete(ArrayList<MainVarients_Model> OfferList, int position) {

        ArrayList<CheckOut_Model> arrayList = Tools.loadcheckoutdata(context);
        ArrayList<VariantsColor_Model> mainVarients_models = arrayList.get(Parent_position).getArrayListfinaltest();
        mainVarients_models.remove(position);

        if (mainVarients_models.size() == 0) {
            arrayList.remove(Parent_position);

        } else {

            arrayList.get(Parent_position).setArrayListfinaltest(mainVarients_models);
        }
        String json = Tools.gson.toJson(arrayList);

        Tools.SaveOrderchartdata(context, json);

    }

    /**
     * Adds price times quantity for every variant of every saved entry as int. Entries (100, 2)
     * and (50, 3) give "350", and an empty list gives "0".
     */
    public String findfinal_Price(ArrayList<CheckOut_Model> arrayList) {
        int final_Price = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            ArrayList<VariantsColor_Model> models = arrayList.get(i).getArrayListfinaltest();


            for (int j = 0; j < models.size(); j++) {
                int final_count = 0;
                if (j < models.size()) {
                    VariantsColor_Model mainVarients_model = models.get(j);
                    int price = Integer.parseInt(mainVarients_model.getPrice());
                    int qty = Integer.parseInt(mainVarients_model.getQrt());
                    int mult = price * qty;
                    final_count = final_count + mult;
                    final_Price = final_Price + final_count;
                }
            }
        }
        return "" + final_Price;

    }

}
