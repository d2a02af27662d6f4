package com.QuareTo.NetworkRequest.Pos;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.adapter.Quotation.Quotaion_Cartlist_Adapter;
import com.QuareTo.fragment.Pos.PosPaymentBil_Fragment;
import com.QuareTo.model.AddPoduct.MainVarients_Model;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.model.POs.PosOrding_Model;
import com.QuareTo.model.POs.QuotationProductsItem;
import com.QuareTo.model.POs.QuotationVariantsItem;
import com.QuareTo.model.POs.Quotations_Model;
import com.QuareTo.utils.Tools;

import java.util.ArrayList;

/**
 * Turns the quotation in Varibles.Quotations_Model into a POS bill: its lines go to the quotation
 * store and are listed with a warehouse picker each (Quotaion_Cartlist_Adapter); "createorderr"
 * then moves them to the POS cart and opens the sale bill form (PosPaymentBil_Fragment).
 */
public class ListQuotationWHouse_View {
    Context context;
    View view;
    TextView tvItemPricetest;

    public ListQuotationWHouse_View(View view, Context context) {
        this.view = view;
        this.context = context;
        tvItemPricetest = view.findViewById(R.id.tvItemPricetest);

        POs_Recyeleview();
        Click();
    }

    /**
     * Saves the quotation's lines in the quotation store, in the cart form the adapters use, and
     * lists them.
     */
    public void POs_Recyeleview() {
        Quotations_Model quotations_model = Varibles.Quotations_Model;
        ArrayList<PosOrding_Model> posOrding_modelArrayList = new ArrayList<>();
        for (int x = 0; x < quotations_model.getQuotationProducts().size(); x++) {
            QuotationProductsItem quotationProductsItem = quotations_model.getQuotationProducts().get(x);
            ProductsItem productsModelin = new ProductsItem();
            productsModelin.setName(quotationProductsItem.getName());
            productsModelin.setId(quotationProductsItem.getProductId());
            productsModelin.setImage(quotationProductsItem.getImage());
            ArrayList<MainVarients_Model> mainVarients_models = new ArrayList<>();
            for (int y = 0; y < quotationProductsItem.getQuotationVariants().size(); y++) {
                QuotationVariantsItem variant = quotationProductsItem.getQuotationVariants().get(y);
                MainVarients_Model mainVarients_model = new MainVarients_Model();
                if (variant.getWarehouseStock() != null) {
                    mainVarients_model.setWarehouseStockArrayList(variant.getWarehouseStock());
                }
                if (variant.getUnit() != null && variant.getValue() != null) {
                    mainVarients_model.setUnitValue("" + variant.getValue() + variant.getUnit());
                }
                if (variant.getCustomUnit() != null && variant.getCustomValue() != null) {
                    mainVarients_model.setAttributeValue("" + variant.getCustomValue() + variant.getCustomUnit());
                }
                if (variant.getColor() != null) {
                    mainVarients_model.setColor(variant.getColor());
                }
                if (variant.getVariantId() != null) {
                    mainVarients_model.setVariant_id(String.valueOf(variant.getVariantId()));
                }
                if (variant.getSubVariantId() != null) {
                    mainVarients_model.setSub_variant_id(String.valueOf(variant.getSubVariantId()));
                }
                mainVarients_model.setSub_sub_variant_id(String.valueOf(variant.getSubSubVariantId()));
                mainVarients_model.setProduct_id(String.valueOf(quotationProductsItem.getProductId()));
                mainVarients_model.setQrtorder(variant.getOrderQty());
                mainVarients_model.setPrice(variant.getPrice());
                mainVarients_model.setTotatqrt(variant.getTotalQty());
                mainVarients_models.add(mainVarients_model);
            }
            PosOrding_Model posOrding_model = new PosOrding_Model();
            posOrding_model.setModel(productsModelin);
            posOrding_model.setProduct_id(String.valueOf(quotationProductsItem.getProductId()));
            posOrding_model.setMainVarients_modelArrayList(mainVarients_models);
            posOrding_modelArrayList.add(posOrding_model);
        }
        // Quotation_SubCartlist_Adapter writes each warehouse pick back into this store.
        Tools.SaveOrderchartdata_Quotation(context, Tools.gson.toJson(posOrding_modelArrayList));

        RecyclerView recyclerView = view.findViewById(R.id.pos_cartrecyelview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new Quotaion_Cartlist_Adapter(view, context, posOrding_modelArrayList, tvItemPricetest));
        tvItemPricetest.setText("Rs :" + maketotal(posOrding_modelArrayList));
    }

    public void Click() {
        view.findViewById(R.id.createorderr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every line needs a warehouse, as the order status screen requires.
                ArrayList<PosOrding_Model> store_Order_list = Tools.loadcheckoutdata_Quotation(context);
                boolean flag = false;
                for (int i = 0; i < store_Order_list.size(); i++) {
                    for (MainVarients_Model mainVarients_model : store_Order_list.get(i).getMainVarients_modelArrayList()) {
                        if (mainVarients_model.getWareid() == null) {
                            flag = true;
                        }
                    }
                }
                if (flag) {
                    Tools.ShowMessage(context, "Select WareHouse");
                } else {
                    // The bill form sends the POS cart and prefills the buyer from these statics.
                    Tools.SaveOrderchartdata_Pos(context, Tools.gson.toJson(store_Order_list));
                    if (Varibles.Quotations_Model.getBuyer() != null) {
                        Varibles.DisplayName = Varibles.Quotations_Model.getBuyer().getName();
                        Varibles.contactNumber = Varibles.Quotations_Model.getBuyer().getPhone();
                    }
                    Bundle args = new Bundle();
                    args.putString("price", tvItemPricetest.getText().toString());
                    Tools.simpleloadFragment(context, new PosPaymentBil_Fragment(), args);
                }
            }
        });
    }

    /**
     * Sums price × quantity over every line, e.g. 120×3 plus 50×2 gives 460.
     */
    public int maketotal(ArrayList<PosOrding_Model> arraylist) {
        int total = 0;
        for (int i = 0; i < arraylist.size(); i++) {
            for (MainVarients_Model mainVarients_model : arraylist.get(i).getMainVarients_modelArrayList()) {
                total = total + Integer.parseInt(mainVarients_model.getPrice()) * Integer.parseInt(mainVarients_model.getQrtorder());
            }
        }
        return total;
    }
}
