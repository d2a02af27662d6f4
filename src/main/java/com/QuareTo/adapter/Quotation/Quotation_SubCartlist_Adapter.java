/*
 * Lists the variants of one quotation order. Each row shows a label built from color, attribute
 * value and unit, the line total of price times ordered quantity, the quantity, and a dropdown of
 * warehouses with their stock counts. make_stringlist turns a variant's stock list into dropdown
 * labels, and load_Dropdown binds them so that a choice writes the warehouse id onto the variant
 * in OfferList. setWareHouse_Id then reloads the saved quotation orders through Tools, puts
 * OfferList into the order at parnetpostion and saves every order back as JSON, so a saved order
 * must exist at that index before a warehouse is picked.
 */
package com.QuareTo.adapter.Quotation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.model.AddPoduct.MainVarients_Model;
import com.QuareTo.model.POs.PosOrding_Model;
import com.QuareTo.model.WareHouse.StocksItems_Model;
import com.QuareTo.utils.Tools;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class Quotation_SubCartlist_Adapter extends RecyclerView.Adapter<Quotation_SubCartlist_Adapter.MyViewHolder> {
    Context context;
    TextView textView_main_pos;
    View viewnewwwww_parent;
    /**
     * Index of this adapter's order in the saved quotation order list; setWareHouse_Id reads and
     * replaces the entry at this index.
     */
    int parnetpostion;
    Gson gson = new Gson();
    /**
     * Running sum of line totals, added to on every bind and kept for the adapter's lifetime.
     */
    int full_talat = 0;
    private ArrayList<MainVarients_Model> OfferList;

    public Quotation_SubCartlist_Adapter(int parnetpostion, View viewnewwwww_parent, Context applicationContext, ArrayList<MainVarients_Model> offerList, TextView textView_main_pos) {
        this.OfferList = offerList;
        this.context = applicationContext;
        this.textView_main_pos = textView_main_pos;
        this.viewnewwwww_parent = viewnewwwww_parent;
        this.parnetpostion = parnetpostion;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quotation_warehouse_subcart_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final MainVarients_Model lists = OfferList.get(position);
        // Rows whose attribute value or color is null get no text set at all, so their views keep
        // whatever the layout or an earlier bind put there.
        if (lists.getAttributeValue() != null && lists.getColor() != null) {
            String select_items = "";

            // The literal text "null" counts as missing. For color "Red", attribute "XL" and unit
            // "null" the label is "Red XL", and a missing color leaves a leading space, as in "
            // XL".
            if (lists.getColor() != null && !lists.getColor().contentEquals("null")) {
                select_items = lists.getColor();
            }
            if (lists.getAttributeValue() != null && !lists.getAttributeValue().contentEquals("null")) {
                select_items = select_items + " " + lists.getAttributeValue();
            }
            if (lists.getUnitValue() != null && !lists.getUnitValue().contentEquals("null")) {
                select_items = select_items + " " + lists.getUnitValue();
            }
            holder.title.setText(select_items);
            String price = lists.getPrice();
            String qty = lists.getQrtorder();
            // Both strings must hold whole numbers or parseInt throws NumberFormatException. Price
            // "250" with quantity "3" gives 750, shown as "Rs 750", and the int product wraps past
            // Integer.MAX_VALUE.
            int totalprice = Integer.parseInt(price) * Integer.parseInt(qty);
            full_talat = full_talat + totalprice;
            holder.priceitemtv.setText("Rs " + totalprice);
            holder.tv_qty.setText(lists.getQrtorder());

            ArrayList<StocksItems_Model> stocksItems_models = lists.getWarehouseStockArrayList();
            ArrayList<String> values = make_stringlist(lists.getWarehouseStockArrayList());

            // With no stock entries the adapter and click listener are cleared, so a recycled
            // holder cannot offer another variant's warehouses, and the prompt text is shown
            // instead.
            if (values.size() == 0) {
                holder.warehouselist.setAdapter((ArrayAdapter<String>) null);
                holder.warehouselist.setOnItemClickListener(null);
                holder.warehouselist.setText("Please Add Inventory");
            } else {
                load_Dropdown(holder, lists, position);
            }

        }

    }

    /**
     * The click position indexes the stock list directly, which works because make_stringlist
     * emits exactly one label per stock entry in the same order; addpos is the row position
     * captured when the row was bound.
     */
    public void load_Dropdown(final MyViewHolder holder, MainVarients_Model subDropdow_model, int addpos) {
        ArrayList<StocksItems_Model> stocksItems_models = subDropdow_model.getWarehouseStockArrayList();
        ArrayList<String> values = make_stringlist(subDropdow_model.getWarehouseStockArrayList());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, values);
        holder.warehouselist.setAdapter(adapter);
        holder.warehouselist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int posraw, long l) {
                StocksItems_Model stock = stocksItems_models.get(posraw);
                String warhouse_id = String.valueOf(stock.getWarehouseId());
                MainVarients_Model mainVarients_model = OfferList.get(addpos);
                // The id is stored as a string on the variant held in OfferList, so the list saved
                // next carries it.
                mainVarients_model.setWareid(warhouse_id);
                setWareHouse_Id(OfferList);
            }
        });
    }

    /**
     * Replaces the variant list of the saved order at parnetpostion with the given list and writes
     * all orders back; get throws IndexOutOfBoundsException if the saved list has fewer than
     * parnetpostion + 1 entries.
     */
    public void setWareHouse_Id(ArrayList<MainVarients_Model> mainVarients_models) {
        ArrayList<PosOrding_Model> order_list = Tools.loadcheckoutdata_Quotation(context);
        PosOrding_Model posOrding_model = order_list.get(parnetpostion);
        posOrding_model.setMainVarients_modelArrayList(mainVarients_models);
        Tools.SaveOrderchartdata_Quotation(context, Tools.gson.toJson(order_list));
    }

    @Override
    public int getItemCount() {
        return OfferList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MaterialAutoCompleteTextView warehouselist;
        public TextView title, priceitemtv, tv_qty;
        public ImageView deletebin;
        ImageView fab_qty_sub, fab_ic_add;


        public MyViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.title);
            this.deletebin = view.findViewById(R.id.deletebin);
            this.priceitemtv = view.findViewById(R.id.priceitemtv);
            this.tv_qty = view.findViewById(R.id.tv_qty);
            this.fab_ic_add = view.findViewById(R.id.fab_ic_add);
            this.fab_qty_sub = view.findViewById(R.id.fab_qty_sub);
            this.warehouselist = view.findViewById(R.id.warehouselist);
        }

    }

    public ArrayList<String> make_stringlist(List<StocksItems_Model> addProduct_models) {
        ArrayList<String> ware_house_list = new ArrayList<>();
        for (int i = 0; i < addProduct_models.size(); i++) {
            StocksItems_Model stocksItems_model = addProduct_models.get(i);
            // A null stock is shown as zero, so a warehouse named "Main" with stock 12 reads "Main
            // ( 12 ) Items" and with no stock "Main ( 0 ) Items".
            if (stocksItems_model.getStock() == null) {
                ware_house_list.add(stocksItems_model.getWarehouseName() + " ( 0 ) Items");
            } else {
                ware_house_list.add(stocksItems_model.getWarehouseName() + " ( " + stocksItems_model.getStock() + " ) Items");
            }
        }
        return ware_house_list;
    }

}
