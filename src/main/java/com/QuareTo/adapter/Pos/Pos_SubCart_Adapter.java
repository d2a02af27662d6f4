/*
 * Lists the variants of one product in the saved POS or quotation cart. The user can raise or
 * lower each variant's quantity or remove the variant. Every change is first written into the
 * saved cart through Tools, and only then is the grand total in textView_main_pos worked out again
 * from the saved data. The total would be stale if these steps ran in the other order. A type_view
 * of "pos" selects the POS cart in every load and save; any other value selects the quotation
 * cart. Removing a variant also rebuilds the parent product list inside viewnewwwww_parent.
 */
package com.QuareTo.adapter.Pos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.model.AddPoduct.MainVarients_Model;
import com.QuareTo.model.POs.PosOrding_Model;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;

import java.util.ArrayList;

public class Pos_SubCart_Adapter extends RecyclerView.Adapter<Pos_SubCart_Adapter.MyViewHolder> {


    Gson gson = new Gson();
    Context context;
    /**
     * Running total of this adapter's product: each bind adds that line's price times quantity.
     */
    int full_talat = 0;
    /**
     * This is the grand-total view. The plus and minus handlers rewrite it as "Rs :" followed by
     * the sum over the whole saved cart.
     */
    TextView textView_main_pos;
    /**
     * Holds the last line price worked out by makeprice_add.
     */
    int current_price = 0;
    /**
     * The plus and minus handlers share this value with makeprice_add. Each click sets it from the
     * clicked row's price before it is used.
     */
    int unit_price = 100;
    String type_view;
    View viewnewwwww_parent;
    RecyclerView pos_cartrecyelview;
    /**
     * This is the index of this adapter's product in the saved cart, as given by the parent list.
     */
    int parnetpostion;
    private ArrayList<MainVarients_Model> OfferList;

    public Pos_SubCart_Adapter(int positionnnn,View v,Context context, ArrayList<MainVarients_Model> horizontalList, TextView textView_main_pos, String type_view) {
        this.OfferList = horizontalList;
        this.context = context;
        this.textView_main_pos = textView_main_pos;
        this.type_view = type_view;
        this.viewnewwwww_parent = v;
        this.parnetpostion = positionnnn;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        TextView priceitemtv,tv_qty;
        public ImageView deletebin;
        ImageView fab_ic_add, fab_qty_sub;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            deletebin = view.findViewById(R.id.deletebin);
            priceitemtv = view.findViewById(R.id.priceitemtv);
            tv_qty = view.findViewById(R.id.tv_qty);
            fab_ic_add = view.findViewById(R.id.fab_ic_add);
            fab_qty_sub = view.findViewById(R.id.fab_qty_sub);

        }
    }

    @Override
    public Pos_SubCart_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_item, parent, false);
        return new Pos_SubCart_Adapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int positionn) {
        final MainVarients_Model productList_model = OfferList.get(positionn);

        // The label and price are only filled when both attribute value and color are non-null;
        // the quantity is always filled.
        if (productList_model.getAttributeValue() != null && productList_model.getColor() != null) {
            // The label joins color, attribute value and unit value with spaces and skips empty
            // parts. For example, "Red", "XL" and "" give "Red XL". An empty color leaves a
            // leading space, as in " XL".
            String totaltext = "";

            if (productList_model.getColor() != null && !productList_model.getColor().contentEquals("")) {
                totaltext = productList_model.getColor();
            }

            if (productList_model.getAttributeValue() != null && !productList_model.getAttributeValue().contentEquals("")) {
                totaltext = totaltext + " " + productList_model.getAttributeValue();
            }

            if (productList_model.getUnitValue() != null && !productList_model.getUnitValue().contentEquals("")) {
                totaltext = totaltext + " " + productList_model.getUnitValue();
            }

            // Removes every literal "null" substring from the joined label.
            String removenull = totaltext.replaceAll("null","");
            holder.title.setText(removenull);
            String price = productList_model.getPrice();
            String qqt = productList_model.getQrtorder();
            // Price and quantity must be whole-number strings. A value such as "12.5" makes
            // Integer.parseInt throw.
            int prices = Integer.parseInt(price);
            int qty = Integer.parseInt(qqt);
            // For example, price "120" and quantity "2" give 240, shown as "Rs 240" and added to
            // the running total.
            int totalprice = prices * qty;
            full_talat = full_talat + totalprice;
            holder.priceitemtv.setText("Rs " + totalprice);

        }
        // The click handlers read the quantity back from this text view, not from the model.
        holder.tv_qty.setText(productList_model.getQrtorder());


        holder.fab_ic_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String qty_check = holder.tv_qty.getText().toString();
                int get_one_qty= Tools.ConvertString(qty_check);
                // With a stock of 5, a shown quantity of 4 can rise to 5. At 5 the handler shows
                // the stock message and changes nothing.
                int total_Stock = Tools.ConvertString(productList_model.getTotatqrt());

                // unit_price is taken from this row right before the update, so the total moves by
                // this variant's price. The quantity may rise up to the variant's stock.
                unit_price = Integer.parseInt(productList_model.getPrice());

                if (get_one_qty < total_Stock) {
                    ADD_Plus(OfferList, positionn, holder.tv_qty, holder.priceitemtv);
                } else {
                    Tools.ShowMessage(context, "Stock not avaible");
                }

            }
        });

        holder.fab_qty_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                unit_price = Integer.parseInt(productList_model.getPrice());

                // A line keeps at least 1; the bin removes it.
                if (Tools.ConvertString(holder.tv_qty.getText().toString()) > 1) {
                    ADD_sub(OfferList, positionn, holder.tv_qty, holder.priceitemtv);
                }

            }
        });

        holder.deletebin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is the one captured at bind time. Delete reloads the list, so the
                // remaining rows are rebound with their new positions.
                Delete(positionn);


            }
        });





    }


    @Override
    public int getItemCount() {
        return OfferList.size();
    }




    /**
     * Reads the shown quantity. Text that is not a number counts as 0 and becomes 1. For example,
     * "2" with unit_price 250 becomes 3: the model, the saved cart and the quantity view get "3",
     * the line shows "Rs 750", and the grand total is reloaded.
     */
    public void ADD_Plus(ArrayList<MainVarients_Model> offerList, int position, TextView textView, TextView price_view) {

        String current_qty = textView.getText().toString();
        int to = 0;
        try {
            to = Integer.parseInt(current_qty);
            System.out.println(to);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        to = to + 1;
        offerList.get(position).setQrtorder(String.valueOf(to));
        // The saved cart has to hold the new quantity before loadcart runs below, or the grand
        // total would use the old one.
        updatecashearray(offerList, position);
        textView.setText(to + "");
        makeprice_add(to, price_view);
        // The grand total is recomputed from the saved cart (this adapter holds one product only).
        textView_main_pos.setText("Rs :" + makefinalprice(loadcart()));


    }


    /**
     * Works like ADD_Plus but steps down by one. The minus handler calls it only when the shown
     * quantity is above 1, so the result stays at least 1.
     */
    public void ADD_sub(ArrayList<MainVarients_Model> offerList, int position, TextView tv_qty, TextView tv_qty_price) {
        String current_qty = tv_qty.getText().toString();
        int to = 0;
        try {
            to = Integer.parseInt(current_qty);
            System.out.println(to);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        to = to - 1;
        offerList.get(position).setQrtorder(String.valueOf(to));
        updatecashearray(offerList, position);

        tv_qty.setText(to + "");
        makeprice_add(to, tv_qty_price);

        textView_main_pos.setText("Rs :" + makefinalprice(loadcart()));


    }

    /**
     * The line price is qq times unit_price, e.g. 3 × 250 gives "Rs 750". When unit_price is 0,
     * the line shows "Rs 0".
     */
    public void makeprice_add(int qq, TextView textView) {
        if (unit_price  != 0){
            current_price = qq * unit_price;
        } else {
            current_price = 0;
        }
        textView.setText("Rs " + current_price);
    }

    // writes the changed variant list back into the saved cart of the matching product
    public void updatecashearray(ArrayList<MainVarients_Model> offerList, int position) {

        ArrayList<PosOrding_Model> getcash_data = new ArrayList<>();

        if (type_view.contentEquals("pos")){
            getcash_data.addAll(Tools.loadcheckoutdata_Pos(context));
        }else {
            getcash_data.addAll(Tools.loadcheckoutdata_Quotation(context));
        }


        for (int i = 0; i < getcash_data.size(); i++) {
            String productis = getcash_data.get(i).getProduct_id();
            String productis_model = offerList.get(position).getProduct_id();
            if (productis_model != null && productis.contentEquals(productis_model)) {
                getcash_data.get(i).setMainVarients_modelArrayList(offerList);
                if (getcash_data.get(i).getMainVarients_modelArrayList().size() == 0) {


                    if (type_view.contentEquals("pos")){
                         Tools.SaveOrderchartdata_Pos(context, Tools.gson.toJson(getcash_data).toString());

                    }else {
                         Tools.SaveOrderchartdata_Quotation(context, Tools.gson.toJson(getcash_data).toString());

                    }
                }


                if (type_view.contentEquals("pos")){
                     Tools.SaveOrderchartdata_Pos(context, Tools.gson.toJson(getcash_data).toString());

                }else {
                     Tools.SaveOrderchartdata_Quotation(context, Tools.gson.toJson(getcash_data).toString());

                }







            }
        }


    }




    /**
     * The saved cart is changed first. The parent list is then rebuilt from that saved cart, so
     * the removed variant and its price disappear from the list and from the total.
     */
    public void Delete(int positionn) {

        updatecashearray_delete(OfferList, positionn);
        notifyDataSetChanged();
        load_parentdatanew();
    }

    /**
     * Looks up the total view and the product list by id inside the parent view, then totals the
     * whole saved cart and puts a fresh Pos_Cart_Adapter on the list. That adapter gets
     * tvItemPricetest as its total view and passes it on to every new variant adapter.
     */
    public void load_parentdatanew() {
        TextView textView_main = viewnewwwww_parent.findViewById(R.id.tvItemPricetest);
        ArrayList<PosOrding_Model> getcash_data = new ArrayList<>();

        if (type_view.contentEquals("pos")){
            getcash_data.addAll(Tools.loadcheckoutdata_Pos(context));
        }else {
            getcash_data.addAll(Tools.loadcheckoutdata_Quotation(context));
        }

        String finalprice = makefinalprice(getcash_data);
        // "Rs :" as the other totals, the form the bill and quotation forms strip before parsing.
        textView_main.setText("Rs :" + finalprice);
        RecyclerView recyclerView = viewnewwwww_parent.findViewById(R.id.pos_cartrecyelview);
        Pos_Cart_Adapter mAdapter_renew = new Pos_Cart_Adapter(viewnewwwww_parent, context, getcash_data, textView_main,type_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter_renew);

    }

    /**
     * Removes the variant from this adapter's own list first, then gives that list to the saved
     * product at parnetpostion. parnetpostion must be a valid index into the saved cart and point
     * at this product. When the last variant goes, the whole product is removed from the cart. The
     * cart is saved in both cases.
     */
    public void updatecashearray_delete(ArrayList<MainVarients_Model> offerList, int position) {




        ArrayList<PosOrding_Model> getcash_data = new ArrayList<>();

        if (type_view.contentEquals("pos")){
            getcash_data.addAll(Tools.loadcheckoutdata_Pos(context));
        }else {
            getcash_data.addAll(Tools.loadcheckoutdata_Quotation(context));
        }


            offerList.remove(position);
            getcash_data.get(parnetpostion).setMainVarients_modelArrayList(offerList);
            if (getcash_data.get(parnetpostion).getMainVarients_modelArrayList().size() == 0) {

                getcash_data.remove(parnetpostion);


                if (type_view.contentEquals("pos")){
                    Tools.SaveOrderchartdata_Pos(context, Tools.gson.toJson(getcash_data).toString());

                }else {
                    Tools.SaveOrderchartdata_Quotation(context, Tools.gson.toJson(getcash_data).toString());

                }

            }else {

                if (type_view.contentEquals("pos")){
                    Tools.SaveOrderchartdata_Pos(context, Tools.gson.toJson(getcash_data).toString());

                }else {
                    Tools.SaveOrderchartdata_Quotation(context, Tools.gson.toJson(getcash_data).toString());

                }


            }



        }



    /** The saved cart this adapter edits: the POS cart for type_view "pos", else the quotation cart. */
    private ArrayList<PosOrding_Model> loadcart() {
        // Reads the cart fresh on every call, so it reflects the save made just before.
        return type_view.contentEquals("pos") ? Tools.loadcheckoutdata_Pos(context) : Tools.loadcheckoutdata_Quotation(context);
    }

    /**
     * Adds up price times quantity for every variant of every saved product. For example, 100×2
     * and 50×3 give "350". A price or quantity that is not a whole number makes Integer.parseInt
     * throw.
     */
    public String makefinalprice(ArrayList<PosOrding_Model> getcash_data) {

        int finalprice = 0;
        for (int i = 0; i < getcash_data.size(); i++) {
            PosOrding_Model bobject = getcash_data.get(i);
            ArrayList<MainVarients_Model> mainVarients_modelArrayList = bobject.getMainVarients_modelArrayList();
            for (int j = 0; j < mainVarients_modelArrayList.size(); j++) {
                MainVarients_Model mainVarients_model = mainVarients_modelArrayList.get(j);
                String price = mainVarients_model.getPrice();
                String qqt = mainVarients_model.getQrtorder();
                int prices = Integer.parseInt(price);
                int qty = Integer.parseInt(qqt);
                int totalprice = prices * qty;
                finalprice = finalprice + totalprice;
            }
        }

        return String.valueOf(finalprice);


    }


}
