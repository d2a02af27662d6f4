/*
 * Builds the home screen's product sections: each row shows a titled group whose products sit in a
 * nested horizontal RecyclerView. onBindViewHolder hides a row with no products and otherwise sets
 * its title and attaches a new NewHomeProductListing_adapter for that row. The row's "more" label
 * calls More_openActivty, which stores the group id in the shared static Varibles.cat_idnew and
 * opens MoreProduct_Fragment with the id and name in a Bundle. openActivty instead serialises a
 * category and this adapter's section list with Gson for SubCategory_Fragment.
 */
package com.QuareTo.adapter.Home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.fragment.Home.MoreProduct_Fragment;
import com.QuareTo.fragment.MainFragment.SubCategory_Fragment;
import com.QuareTo.model.Home.HHomeproduct_Model;
import com.QuareTo.model.MainUser.CategoriesItem;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;

import java.util.List;

public class Home_Product_H extends RecyclerView.Adapter<Home_Product_H.MyViewHolder> {

    /**
     * Sections in display order; each entry's products list must be non-null because its size is
     * read on every bind.
     */
    private List<HHomeproduct_Model> OfferList;
    Context context;

    /**
     * One Gson instance per adapter, reused by openActivty for both JSON strings.
     */
    Gson gson = new Gson();
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title,more;
        RecyclerView recyclerhomeproduct;
        RelativeLayout lyt_parent;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            more = view.findViewById(R.id.more);

            recyclerhomeproduct = view.findViewById(R.id.recyclerhomeproduct);
            lyt_parent = view.findViewById(R.id.lyt_parent);

        }
    }


    public Home_Product_H(Context context,List<HHomeproduct_Model> OfferList) {
        this.OfferList = OfferList;
        this.context=context;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.homeproduct_desgn_itm_horitent, viewGroup, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final HHomeproduct_Model lists = OfferList.get(position);
        if (lists == null)
            return;
        // An empty section is collapsed with GONE but still counted by getItemCount; the else
        // branch is needed because a recycled holder may still be VISIBLE from an earlier bind.
        if(lists.getProducts().size()>=1) {

            holder.lyt_parent.setVisibility(View.VISIBLE);
            holder.title.setText(lists.getName());
            // A new nested adapter and a new LinearLayoutManager are created on every bind, so the
            // inner list is rebuilt each time a row scrolls back into view.
            NewHomeProductListing_adapter productListing_adapter = new NewHomeProductListing_adapter(context, lists.getProducts());
            holder.recyclerhomeproduct.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            holder.recyclerhomeproduct.setAdapter(productListing_adapter);

        }else{
            holder.lyt_parent.setVisibility(View.GONE);
        }
        // Set even on hidden rows; the listener captures this row's model, so the tap opens the
        // group shown.
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                More_openActivty(lists);
            }
        });

    }
    @Override
    public int getItemCount() {
        return OfferList.size();
    }

    public void openActivty(CategoriesItem categorydata) {
        String category_Model = gson.toJson(categorydata);
        // Serialises OfferList, this adapter's section list, for the Categrylist argument.
        String remaining_category_list = gson.toJson(OfferList);

        // Written to a static field before the fragment opens, so any code reading
        // Varibles.cat_idnew sees the id of the latest tap.
        Varibles.cat_idnew = ""+categorydata.getId();

        SubCategory_Fragment subCategoryFragment = new SubCategory_Fragment();
        final Bundle args = new Bundle();
        args.putString("Category_Model", category_Model);
        args.putString("Categryname", categorydata.getName());
        args.putString("Categrylist", remaining_category_list);
        subCategoryFragment.setArguments(args);
        // The same Bundle is set on the fragment and passed to Tools.simpleloadFragment_withback.
        Tools.simpleloadFragment_withback(context, subCategoryFragment, args);

    }


    public void More_openActivty(HHomeproduct_Model categorydata) {
        Varibles.cat_idnew = ""+categorydata.getId();

        MoreProduct_Fragment moreProduct_fragment = new MoreProduct_Fragment();
        final Bundle args = new Bundle();
        // String.valueOf gives the same text as the concatenation above, so an id of 7 is sent as
        // "7".
        args.putString("id", String.valueOf(categorydata.getId()));
        args.putString("Categryname", categorydata.getName());
        moreProduct_fragment.setArguments(args);
        Tools.simpleloadFragment_withback(context, moreProduct_fragment, args);

    }
}
