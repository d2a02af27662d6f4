/*
 * Shows top-level categories as expandable rows. Tapping either the arrow button or the row body
 * flips the row's expanded flag with an animation and attaches a Register_sub list of that
 * category's subcategories. Selections live in the static list Varibles.register_cat_Select, which
 * Register_sub edits and checkkk reads: a row is highlighted in colorPrimaryDark while expanded or
 * while any selected entry has this category as its parent, and is white otherwise. Because
 * expansion is stored on each model, a rebind restores both the open state and the highlight
 * without animation.
 */
package com.QuareTo.adapter.Register;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.model.Register.Category_Model_TestNew;
import com.QuareTo.model.Register.Register_cat_model;
import com.QuareTo.model.Register.SubCatTest;
import com.QuareTo.utils.RoundedCornersTransformation;
import com.QuareTo.utils.Tools;
import com.QuareTo.utils.ViewAnimation;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class Register_Adapter extends RecyclerView.Adapter<Register_Adapter.MyViewHolder> {
    Context context;
    Gson gson = new Gson();
    ArrayList<Integer> seriesOfNumbers_clik = new ArrayList<>();

    private List<Category_Model_TestNew> OfferList = new ArrayList<>();

    public Register_Adapter(Context mContext, List<Category_Model_TestNew> offerList) {
        this.OfferList = offerList;
        this.context = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.resgister_desgn_itm, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final Category_Model_TestNew lists = OfferList.get(position);
        if (lists != null) {
            holder.title.setText(lists.getName());
            RoundedCornersTransformation transformation = new RoundedCornersTransformation(4, 0);
            // A null image URL falls back to a fixed placeholder image; either way the picture is
            // resized to 80 by 80.
            if (lists.getImg() != null) {
                Picasso.get().load(lists.getImg()).transform(transformation).resize(80, 80).into(holder.imageView);
            } else {
                Picasso.get().load("https://api.shop.example/public/uploads/no_img.jpg").transform(transformation).resize(80, 80).into(holder.imageView);
            }

            holder.bt_expand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passing the negation of the stored flag makes every click flip the state;
                    // the clicked view is the arrow button, so it is the view that gets rotated.
                    boolean show = toggleLayoutExpand(!lists.expanded, view, holder.lyt_expand);
                    if (show) {
                        holder.mainlayout.setBackgroundResource(R.color.colorPrimaryDark);
                    } else {
                        // A collapsed row stays highlighted when one of its subcategories is still
                        // selected.
                        Boolean boolean_s = checkkk(lists.id);
                        if (boolean_s == true) {
                            holder.mainlayout.setBackgroundResource(R.color.colorPrimaryDark);
                        } else {
                            holder.mainlayout.setBackgroundResource(R.color.white);
                        }
                    }

                    // The new state is kept on the model so the next bind shows the same open or
                    // closed layout.
                    OfferList.get(position).expanded = show;
                    holder.recyclerViewsub.setHasFixedSize(true);
                    if (lists.getSub_cat() != null) {
                        List<SubCatTest> allsubcat = lists.getSub_cat();
                        if (allsubcat.size() != 0) {
                            // A fresh Register_sub is built on each click, expanding or
                            // collapsing, so the nested checkboxes are redrawn from each
                            // subcategory's check_state. An absent or empty subcategory list
                            // leaves whatever adapter the nested view already had.
                            Register_sub detailviewsubcartlist = new Register_sub(context, allsubcat, lists.id);
                            LinearLayoutManager layoutManager2 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                            holder.recyclerViewsub.setLayoutManager(layoutManager2);
                            holder.recyclerViewsub.setAdapter(detailviewsubcartlist);
                        }
                    }
                }
            });


            holder.mainlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row body passes bt_expand so the arrow turns as well, keeping both click
                    // paths in step.
                    boolean show = toggleLayoutExpand(!lists.expanded, holder.bt_expand, holder.lyt_expand);
                    if (show) {
                        holder.mainlayout.setBackgroundResource(R.color.colorPrimaryDark);
                    } else {


                        Boolean boolean_s = checkkk(lists.id);
                        if (boolean_s == true) {
                            holder.mainlayout.setBackgroundResource(R.color.colorPrimaryDark);
                        } else {
                            holder.mainlayout.setBackgroundResource(R.color.white);
                        }

                    }


                    OfferList.get(position).expanded = show;

                    if (lists.getSub_cat() != null) {
                        List<SubCatTest> allsubcat = lists.getSub_cat();

                        if (allsubcat.size() != 0) {
                            Register_sub detailviewsubcartlist = new Register_sub(context, allsubcat, lists.id);
                            LinearLayoutManager layoutManager2 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                            holder.recyclerViewsub.setLayoutManager(layoutManager2);
                            holder.recyclerViewsub.setAdapter(detailviewsubcartlist);

                        }

                    }
                }
            });

            // On bind the visibility is set directly rather than animated, so a recycled row
            // matches its model at once.
            if (lists.expanded) {
                holder.lyt_expand.setVisibility(View.VISIBLE);
            } else {
                holder.lyt_expand.setVisibility(View.GONE);
            }
            if (lists.expanded || checkkk(lists.id)) {
                holder.mainlayout.setBackgroundResource(R.color.colorPrimaryDark);
            } else {
                holder.mainlayout.setBackgroundResource(R.color.white);
            }
        }

    }

    @Override
    public int getItemCount() {
        return OfferList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView imageView;
        public View lyt_expand, lyt_parent;
        RecyclerView recyclerViewsub;
        ImageButton bt_expand;
        RelativeLayout mainlayout;

        public MyViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.title);
            this.imageView = view.findViewById(R.id.imageView);
            bt_expand = view.findViewById(R.id.bt_expand);
            lyt_expand = view.findViewById(R.id.lyt_expand);
            this.lyt_parent = view.findViewById(R.id.lyt_parent);
            this.mainlayout = view.findViewById(R.id.mainlayout);
            this.recyclerViewsub = view.findViewById(R.id.sub_category);
        }

    }

    /**
     * Rotates the arrow and animates the panel open or shut, then returns show unchanged so
     * callers can use the result as the new state.
     */
    private boolean toggleLayoutExpand(boolean show, View view, View lyt_expand) {
        Tools.toggleArrow(show, view);
        if (show) {
            ViewAnimation.expand(lyt_expand);
        } else {
            ViewAnimation.collapse(lyt_expand);
        }
        return show;
    }

    /**
     * Scans the whole selection list and reports whether any entry's parent id, parsed from its
     * string form, equals id. An empty list gives false, and a non-numeric or null parent id makes
     * new Integer throw. For entries with parents "5" and "7", id 7 gives true and id 3 false.
     */
    public Boolean checkkk(int id) {
        Boolean aBoolean = false;
        for (int i = 0; i < Varibles.register_cat_Select.size(); i++) {
            Register_cat_model register_cat_model = Varibles.register_cat_Select.get(i);
            if (id == new Integer(register_cat_model.getP_id())) {
                aBoolean = true;
            }
        }
        return aBoolean;
    }
}
