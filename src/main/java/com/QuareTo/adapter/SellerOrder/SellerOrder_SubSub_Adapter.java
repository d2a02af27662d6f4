/*
 * Shows the variants of one saved POS order, the entry at Parent_position in the order list that
 * Tools stores. Each row has a label built from color, attribute and unit, plus quantity, unit
 * price, line total and a dropdown of warehouses with their stock counts. Picking a warehouse
 * writes its id onto the variant and saves the variant list back into the stored order. Delete
 * removes a variant from both the stored list and this adapter's list, and drops the stored order
 * once it is empty. Every write reloads the whole list from Tools, edits it by index and saves it
 * again as JSON, so Parent_position and row positions must match the stored data.
 */
package com.QuareTo.adapter.SellerOrder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.model.AddPoduct.MainVarients_Model;
import com.QuareTo.model.POs.PosOrding_Model;
import com.QuareTo.model.POs.WarehouseStockItem;
import com.QuareTo.utils.Tools;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SellerOrder_SubSub_Adapter extends RecyclerView.Adapter<SellerOrder_SubSub_Adapter.MyViewHolder> {
    Gson gson = new Gson();
    RecyclerView pos_cartrecyelview;
    int full_talat = 0;
    int current_price = 0;
    /**
     * Used only by makeprice_add as the per-unit price, and it starts at 100.
     */
    int unit_price = 100;
    private ArrayList<MainVarients_Model> OfferList;
    Context context;
    TextView textView_main_pos;
    /**
     * The index of this order inside the list that Tools.loadSaveOrder_status returns.
     */
    int Parent_position;
    /**
     * The parent screen's view, searched by load_parentdatanew for tvItemPricetest and
     * checkoutrecyclerview.
     */
    View viewnewwwww_parent;

    public SellerOrder_SubSub_Adapter(View view, int parent_position, Context context,
                                      ArrayList<MainVarients_Model> ofertypelist,
                                      TextView textView_main_post) {

        this.OfferList = ofertypelist;
        this.context = context;
        this.textView_main_pos = textView_main_post;
        Parent_position = parent_position;
        viewnewwwww_parent = view;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewq = LayoutInflater.from(parent.getContext()).inflate(R.layout.sales_main_item, parent, false);

        return new MyViewHolder(viewq);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder , final int position) {

        MainVarients_Model mainVarients_model = OfferList.get(position);
        // Only variants with a non-null attribute value and color get their views filled and the
        // warehouse picker set. Other rows are bound without touching any view.
        if(mainVarients_model.getAttributeValue()!=null && mainVarients_model.getColor()!=null)
        {

            String color = "";
            // Empty or literal "null" parts are left out of the label. For example, color "Red",
            // attribute "XL" and unit "null" give "Red XL", while an empty color with attribute
            // "XL" gives " XL" with a leading space.
            if(mainVarients_model.getColor().contentEquals("")||mainVarients_model.getColor().contentEquals("null"))
            {
                color = "";
            }
            else {
                color = mainVarients_model.getColor();
            }


            if(mainVarients_model.getAttributeValue().contentEquals("")||mainVarients_model.getAttributeValue().contentEquals("null"))
            {
                color = color + "";
            }
            else {
                color = color+" "+mainVarients_model.getAttributeValue();
            }

            if(mainVarients_model.getUnitValue().contentEquals("")||mainVarients_model.getUnitValue().contentEquals("null"))
            {
                color = color + "";
            }
            else {
                color = color+" "+mainVarients_model.getUnitValue();
            }

            holder.title.setText(color);


            String promotion_price = mainVarients_model.getPrice();
            String qty = mainVarients_model.getQrtorder();
            // Price and quantity must be integer strings. For example, price "250" and qty "3"
            // give 750, shown as "Rs :750".
            int total_amont = Integer.parseInt(promotion_price)*Integer.parseInt(qty);
            // full_talat adds each bound row's line total.
            full_talat = full_talat  + total_amont;
            holder.totalprice.setText("Rs :"+total_amont);
            holder.tvQuantity.setText(mainVarients_model.getQrtorder());
            holder.tvsaleprice.setText(mainVarients_model.getPrice());

            final ArrayList<WarehouseStockItem>  warehouseStockArrayList = mainVarients_model.getWarehouseStockItemarayy();

            // The dropdown strings are built in the same order as warehouseStockArrayList, so the
            // position of the tapped item is also the index of its warehouse.
            ArrayList<String> strings = make_stringlist(mainVarients_model.getWarehouseStockItemarayy());
            ArrayAdapter<String> adapter = new ArrayAdapter(context, android.R.layout.simple_list_item_1, strings);
            holder.warehouselist.setAdapter(adapter);


            holder.warehouselist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

                    // The warehouse id is stored as a string on the variant at this row's bound
                    // position, and then the whole variant list is saved.
                    String key = String.valueOf(warehouseStockArrayList.get(pos).getId());
                    OfferList.get(position).setWareid(key);
                    setWareHouse_Id(OfferList);
                }
            });



        }
        // The order total label is left to Orderupdate_satatus: full_talat is this product's sum only.


    }

    @Override
    public int getItemCount() {

        return OfferList.size();


    }

    public void setWareHouse_Id(ArrayList<MainVarients_Model> mainVarients_modelArrayList)
    {
        // Reloads the stored orders, replaces the variant list of the order at Parent_position,
        // and writes everything back. An index outside the stored list throws.
        ArrayList<PosOrding_Model> posOrding_modelArrayList =Tools.loadSaveOrder_status(context);
        posOrding_modelArrayList.get(Parent_position).setMainVarients_modelArrayList(mainVarients_modelArrayList);
        Tools.SaveOrder_status(context,Tools.gson.toJson(posOrding_modelArrayList));

    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
            TextView tvQuantity,tvsaleprice,totalprice;
            MaterialAutoCompleteTextView  warehouselist;


        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            tvQuantity = (TextView) view.findViewById(R.id.tvQuantity);
            tvsaleprice = (TextView) view.findViewById(R.id.tvsaleprice);
            totalprice = (TextView) view.findViewById(R.id.totalprice);
            warehouselist = (MaterialAutoCompleteTextView) view.findViewById(R.id.warehouselist);

        }

    }

    /**
     * Each entry reads "<warehouse name> ( <stock> ) Items", with a null stock shown as 0. For
     * example, stock 12 gives "... ( 12 ) Items".
     */
    public ArrayList<String> make_stringlist(List<WarehouseStockItem> warehouseStockItemArrayList)
    {
        ArrayList<String> stringlist = new ArrayList<>();

        for (int i = 0 ; i < warehouseStockItemArrayList.size() ; i++)
        {
            WarehouseStockItem warehouseStockItem = warehouseStockItemArrayList.get(i);
            if(warehouseStockItem.getStock()==null)
            {
                stringlist.add(warehouseStockItem.getWarehouse_name()+" ( 0 ) Items");
            }
            else {

                stringlist.add(warehouseStockItem.getWarehouse_name()+" ( "+warehouseStockItem.getStock()+" ) Items");
            }
        }
        return stringlist;
    }




    /**
     * With the default unit_price of 100, a quantity of 3 shows "Rs 300". If unit_price is 0, the
     * last current_price is shown again.
     */
    public void makeprice_add(int quantity, TextView textView_price) {
        if(unit_price!=0) {
            current_price = quantity * unit_price;
        }
        textView_price.setText("Rs " + current_price);
    }

    /**
     * The stored copy is changed first, then the in-memory list, and then every row is redrawn.
     */
    public void Delete(int position) {
        updatecashearray_delete(OfferList, position);
        OfferList.remove(position);
        notifyDataSetChanged();

        load_parentdatanew();
    }

    /**
     * Looks up the price label and checkout list in the parent view, reloads the stored orders,
     * and gives the checkout RecyclerView a new vertical LinearLayoutManager.
     */
    public void load_parentdatanew() {


        TextView textView_main_pos =  viewnewwwww_parent.findViewById(R.id.tvItemPricetest);

        ArrayList<PosOrding_Model> pos_cashsaleModelArrayList =Tools.loadSaveOrder_status(context);

        ((RecyclerView) viewnewwwww_parent.findViewById(R.id.checkoutrecyclerview)).setLayoutManager(new LinearLayoutManager(context));


    }

    /**
     * Removes the variant at position from the stored copy of this order, not from the list passed
     * in. When the order itself is removed, every later order's index moves down by one.
     */
    public void updatecashearray_delete(ArrayList<MainVarients_Model> mainVarients_modelArrayList, int position) {
        ArrayList<PosOrding_Model> posOrding_modelArrayList =Tools.loadSaveOrder_status(context);

        ArrayList<MainVarients_Model> mainVarients_modelArrayList123= posOrding_modelArrayList.get(Parent_position).getMainVarients_modelArrayList();
        mainVarients_modelArrayList123.remove(position);
        if(mainVarients_modelArrayList123.size()==0)
        {
            // the parent order has no variants left, so drop the parent entry itself
            posOrding_modelArrayList.remove(Parent_position);
        }
        else {

            posOrding_modelArrayList.get(Parent_position).setMainVarients_modelArrayList(mainVarients_modelArrayList123);
        }
        Tools.SaveOrder_status(context,Tools.gson.toJson(posOrding_modelArrayList));

    }







}
