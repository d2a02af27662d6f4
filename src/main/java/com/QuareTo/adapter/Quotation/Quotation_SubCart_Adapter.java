/*
 * Shows the variants of one cart product, each with an editable unit price and plus/minus quantity
 * buttons, and writes every change back to the saved quotation cart. Each change goes through
 * updatecashearray, which reloads the saved quotation list, puts this adapter's variant list at
 * index postion_final and saves the whole list as JSON. pricechange then rereads that saved list
 * and writes the grand total over all products into the shared label. Because the save has to
 * happen first, the steps run in that order: model update, save, then the total. Delete removes a
 * variant from storage and rebuilds the parent list from storage, choosing the cart by type_view.
 */
package com.QuareTo.adapter.Quotation;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.adapter.Pos.Pos_Cart_Adapter;
import com.QuareTo.model.AddPoduct.MainVarients_Model;
import com.QuareTo.model.POs.PosOrding_Model;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;

import java.util.ArrayList;

public class Quotation_SubCart_Adapter extends RecyclerView.Adapter<Quotation_SubCart_Adapter.MyViewHolder> {

    Gson gson = new Gson();
    private ArrayList<MainVarients_Model> OfferList;
    Context context;
    RecyclerView pos_cartrecyelview;
    TextView textView_main_pos;
    int full_talat = 0;
    int current_price = 0;
    /**
     * Set from the variant's price on every plus or minus tap. makeprice_add computes a total only
     * while this is nonzero.
     */
    int unit_price = 100;
    String type_view;

    View viewnewwwww_parent;
    /**
     * Index of this product in the saved quotation list. updatecashearray and changeprice replace
     * the variant list stored at this index.
     */
    int postion_final;

    public Quotation_SubCart_Adapter(int postion_final, View viewnewwwww_parent, Context context, ArrayList<MainVarients_Model> OfferList
            , TextView textView_main_pos,String type_view
                                     ) {


        this.OfferList = OfferList;
        this.context = context;
        this.textView_main_pos = textView_main_pos;
        this.type_view=type_view;

        this.viewnewwwww_parent=viewnewwwww_parent;
        this.postion_final=postion_final;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_item_edit,parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final MainVarients_Model productList_model = OfferList.get(position);
        // The old watcher is removed before setText. Otherwise, filling in this row's price would
        // fire the watcher of the row bound before and save its price under that row's position.
        if (holder.priceWatcher != null) {
            holder.priceitemtvnew.removeTextChangedListener(holder.priceWatcher);
            holder.priceWatcher = null;
        }


        // The label skips any part whose text is literally "null". For example, color "Red",
        // attribute "XL" and unit "null" give "Red XL".
        if (productList_model.getAttributeValue() != null && productList_model.getColor() != null) {
            String talakt = "";
            if (!productList_model.getColor().contentEquals("null")) {
                talakt = talakt + productList_model.getColor();
            }
            if (!productList_model.getAttributeValue().contentEquals("null")) {
                talakt = talakt + " " + productList_model.getAttributeValue();
            }
            if (!productList_model.getUnitValue().contentEquals("null")) {
                talakt = talakt + " " + productList_model.getUnitValue();
            }

            holder.title.setText(talakt);
            String price = productList_model.getPrice();
            String qty = productList_model.getQrtorder();


            // Row total as a bare number, for example price "50" and quantity "3" give "150".
            // Price edits and button taps later rewrite this label as "Rs " followed by the total.
            int talat = Integer.parseInt(price) * Integer.parseInt(qty);

            full_talat = full_talat + talat;


            holder.priceitemtv.setText("" + talat);
            holder.tv_qty.setText(productList_model.getQrtorder());
            // The price text is set before the watcher is attached, so filling the field during a
            // bind does not trigger a save.
            holder.priceitemtvnew.setText(price);
            holder.priceWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    String code = String.valueOf(s);

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String code = String.valueOf(editable);
                    // Every non-empty edit stores the new price and recomputes the totals. An
                    // empty field only shows a message and leaves the stored price as it was.
                    if (code.length() >= 1) {

                        changeprice_edit(OfferList, position, code,holder);


                    }else {
                        Tools.ShowMessage(context,"not less than");
                    }


                }
            };
            holder.priceitemtvnew.addTextChangedListener(holder.priceWatcher);


        }
        holder.fab_ic_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the shown quantity and the stock are read as text through
                // Tools.ConvertString. An increment is allowed only while the quantity is below
                // the stock, so a stock of 5 stops at 5.
                int qty = Tools.ConvertString(holder.tv_qty.getText().toString());
                int stockqty = Tools.ConvertString(productList_model.getTotatqrt());
                unit_price = Integer.parseInt(stringremove(productList_model.getPrice()));
                if (qty < stockqty) {
                    ADD_Plus(OfferList, position, holder.tv_qty, holder.priceitemtv);
                } else {
                    Tools.ShowMessage(context, "Stock not avaible");
                }
            }
        });


        holder.fab_qty_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unit_price = Integer.parseInt(stringremove(productList_model.getPrice()));
                // Decrements only while the shown quantity is above 1 (the server refuses 0).
                if (Tools.ConvertString(holder.tv_qty.getText().toString()) > 1) {
                    ADD_sub(OfferList, position, holder.tv_qty, holder.priceitemtv);

                }


            }
        });
        // The delete icon is hidden in every row, even though its listener is still set below.
        holder.deletebin.setVisibility(View.GONE);
        holder.deletebin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Delete(position);
            }
        });


    }
    @Override
    public int getItemCount() {
        return OfferList.size();
    }


    /**
     * The quantity is read from the row's TextView, not the model. Unparsable text counts as 0, so
     * the first tap gives 1. The cart is saved before the total is recomputed from it, e.g. 450 + 50
     * = 500.
     */
    public void ADD_Plus(ArrayList<MainVarients_Model> OfferList, int position, TextView qty_tv, TextView priceitemtv) {

        String new_qty = qty_tv.getText().toString();

        int newqty = 0;
        try {
            newqty = Integer.parseInt(new_qty);
            System.out.println(newqty);
        } catch (NumberFormatException exception) {
            exception.printStackTrace();
        }
        newqty = newqty + 1;
        OfferList.get(position).setQrtorder(String.valueOf(newqty));
        updatecashearray(OfferList,position);

        // the grand total, from the saved cart (this adapter holds one product only)
        pricechange();
        qty_tv.setText("" + newqty);

        int price=Integer.parseInt(stringremove(OfferList.get(position).getPrice()));

        makeprice_add(newqty, priceitemtv,price);


    }

    /**
     * Mirror of ADD_Plus: saves qty − 1, then shows the new total.
     */
    public void ADD_sub(ArrayList<MainVarients_Model> OfferList, int position, TextView qty_tv, TextView priceitemtv) {


        String new_qty = qty_tv.getText().toString();


        int newqty = 0;
        try {
            newqty = Integer.parseInt(new_qty);
            System.out.println(newqty);
        } catch (NumberFormatException exception) {
            exception.printStackTrace();
        }
        newqty = newqty - 1;
        OfferList.get(position).setQrtorder(String.valueOf(newqty));
        updatecashearray(OfferList, position);

        qty_tv.setText("" + newqty);


        int price=Integer.parseInt(stringremove(OfferList.get(position).getPrice()));

        makeprice_add(newqty, priceitemtv,price);

        // pricechange reads the saved cart, which updatecashearray has already written. So calling
        // it after the label updates gives the same total as in ADD_Plus.
        pricechange();


    }

    /**
     * Shows newqty × price with an "Rs " prefix, for example 4 × 125 gives "Rs 500". It shows "Rs
     * 0" when unit_price is 0.
     */
    public void makeprice_add(int newqty, TextView priceitemtv,int price) {

        int main_price=0;
        if (unit_price!=0) {
            main_price = (newqty) * (price);
        }
        Log.d("checker", ": "+String.valueOf(newqty)+'*'+price+" :"+main_price);

        priceitemtv.setText("Rs "+ main_price);

    }
    /**
     * Replaces the whole variant list of the saved product at postion_final with this adapter's
     * list, then writes the full quotation cart back as JSON. postion_final must be a valid index
     * in the saved list, or get throws IndexOutOfBoundsException.
     */
    public void updatecashearray(ArrayList<MainVarients_Model> OfferList,int postionfile) {


        ArrayList<PosOrding_Model> OfferList_pos=Tools.loadcheckoutdata_Quotation(context);

        OfferList_pos.get(postion_final).setMainVarients_modelArrayList(OfferList);
        Tools.SaveOrderchartdata_Quotation(context,Tools.gson.toJson(OfferList_pos));


    }


    /**
     * The storage update removes the variant from the adapter's own list, since that list is
     * passed in. The refresh then shows one row fewer, and the parent list is rebuilt from storage
     * after that.
     */
    public void Delete(int position){
        updatecashearray_delete(OfferList, position);
        notifyDataSetChanged();
        load_parentdatanew();

    }
    /**
     * Rebuilds the outer cart list from storage with a new Pos_Cart_Adapter. type_view "pos" loads
     * the POS cart, and any other value loads the quotation cart. The total label and the list are
     * found by id inside the parent view.
     */
    public void load_parentdatanew(){
        ArrayList<PosOrding_Model> OfferList =new ArrayList<>();
        TextView textView_main_pos = viewnewwwww_parent.findViewById(R.id.tvItemPricetest);

        if (type_view.contentEquals("pos")) {
            OfferList.addAll(Tools.loadcheckoutdata_Pos(context));
        }else {
            OfferList.addAll(Tools.loadcheckoutdata_Quotation(context));

        }
        RecyclerView pos_cartrecyelview = (RecyclerView) viewnewwwww_parent.findViewById(R.id.pos_cartrecyelview);
        Pos_Cart_Adapter pos_cart_adapter = new Pos_Cart_Adapter(viewnewwwww_parent,context, OfferList,textView_main_pos,type_view);
        pos_cartrecyelview.setLayoutManager(new LinearLayoutManager(context));
        pos_cartrecyelview.setAdapter(pos_cart_adapter);

    }
    /**
     * Finds the saved product whose product id matches the variant at postionfile and removes that
     * variant from this adapter's list. It then attaches the shortened list to that product, or
     * drops the product entirely when no variants remain. The list is read from the POS store, and
     * the result is saved to the POS or quotation store according to type_view.
     */
    public void updatecashearray_delete(ArrayList<MainVarients_Model> OfferList,int postionfile) {



        ArrayList<PosOrding_Model> OfferList_pos=Tools.loadcheckoutdata_Pos(context);


            for (int i=0;i<OfferList_pos.size();i++){

            if (OfferList_pos.get(i).getProduct_id().contentEquals(OfferList.get(postionfile).getProduct_id())) {

                OfferList.remove(postionfile);

                OfferList_pos.get(i).setMainVarients_modelArrayList(OfferList);

                if (OfferList_pos.get(i).getMainVarients_modelArrayList().size() == 0) {
                    OfferList_pos.remove(i);
                    if (type_view.contentEquals("pos")) {

                        Tools.SaveOrderchartdata_Pos(context,Tools.gson.toJson(OfferList_pos));

                    }else {
                        Tools.SaveOrderchartdata_Quotation(context,Tools.gson.toJson(OfferList_pos));

                    }
                } else {
                    if (type_view.contentEquals("pos")) {
                        Tools.SaveOrderchartdata_Pos(context,Tools.gson.toJson(OfferList_pos));

                    }else {
                        Tools.SaveOrderchartdata_Quotation(context,Tools.gson.toJson(OfferList_pos));

                    }
                }

            }

            }


    }

    /**
     * Stores the new price text and saves the product at postion_final the same way
     * updatecashearray does, but does not refresh any total.
     */
    public void changeprice(String scannedCode, int postionfile) {

        OfferList.get(postionfile).setPrice(String.valueOf(scannedCode));


        ArrayList<PosOrding_Model> OfferList_pos=Tools.loadcheckoutdata_Quotation(context);

        OfferList_pos.get(postion_final).setMainVarients_modelArrayList(OfferList);
        Tools.SaveOrderchartdata_Quotation(context,Tools.gson.toJson(OfferList_pos));


    }

    /**
     * For example, price "120" with quantity "3" shows "Rs 360", then the cart is saved and the
     * grand total redrawn. Text that is not a plain integer makes parseInt throw after setPrice
     * has already changed the list.
     */
    public void changeprice_edit(ArrayList<MainVarients_Model> OfferList, int position, String price,MyViewHolder holder) {

        OfferList.get(position).setPrice(String.valueOf(price));
        int pricr=Integer.parseInt(stringremove(OfferList.get(position).getPrice()));

        int total=Integer.parseInt(OfferList.get(position).getQrtorder())*pricr;
        holder.priceitemtv.setText("Rs "+total);

        updatecashearray(OfferList,position);
        pricechange();
    }
    // recomputes the quotation total from the saved cart
    public void pricechange(){
        ArrayList<PosOrding_Model> OfferList = Tools.loadcheckoutdata_Quotation(context);

        // A local sum that starts at zero on every call. For example, saved variants of 2 × 50 and
        // 1 × 300 give "Rs :400".
        int full_talat=0;
        for (int i=0;i<OfferList.size();i++) {
            PosOrding_Model model=OfferList.get(i);
            for (int j = 0; j < model.getMainVarients_modelArrayList().size(); j++) {

                MainVarients_Model model2=(MainVarients_Model) model.getMainVarients_modelArrayList().get(j);
                // Prices may be stored with the "Rs " prefix, so it is removed before parsing.
                int price=Integer.parseInt(stringremove(model2.getPrice()));

                int talat = Integer.parseInt(model2.getQrtorder()) * price;

                full_talat = full_talat + talat;

            }
        }

        textView_main_pos.setText("Rs :" + full_talat);

    }

    /**
     * Removes every "Rs " in the text, for example "Rs 250" becomes "250". Text without the prefix
     * comes back unchanged.
     */
    public String stringremove(String price) {
        return price.replace("Rs ","");

    }





    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView title,priceitemtv;
        EditText priceitemtvnew;
        /**
         * Kept on the holder so the next bind can detach it before reusing the row.
         */
        TextWatcher priceWatcher;
        TextView tv_qty;
        ImageView deletebin;
        ImageView fab_ic_add;
        ImageView fab_qty_sub;
        public MyViewHolder(View view) {
            super(view);

            title = (TextView) view.findViewById(R.id.title);
            deletebin=(ImageView) view.findViewById(R.id.deletebin);
            priceitemtv = (TextView) view.findViewById(R.id.priceitemtv);
            priceitemtvnew = (EditText) view.findViewById(R.id.priceitemtvnew);
            tv_qty = (TextView) view.findViewById(R.id.tv_qty);
            fab_ic_add = (ImageView) view.findViewById(R.id.fab_ic_add);
            fab_qty_sub = (ImageView) view.findViewById(R.id.fab_qty_sub);

        }


    }

}
