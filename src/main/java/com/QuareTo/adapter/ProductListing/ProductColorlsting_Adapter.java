/*
 * Shows a row of colour swatches, one for each colour name in the given list. Each name is mapped
 * through two parallel string-array resources to a hex code that tints the swatch background, and
 * names with no match leave the swatch untinted.
 */
package com.QuareTo.adapter.ProductListing;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ProductColorlsting_Adapter extends RecyclerView.Adapter<ProductColorlsting_Adapter.MyViewHolder> {
    private ArrayList<String> colorlist;
    Context context;


    Gson gson = new Gson();

    public ProductColorlsting_Adapter(Context context,  ArrayList<String> colorlist) {
        this.colorlist = colorlist;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.colorview, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        String codecolor =findcolorview(colorlist.get(position));
        // "null" is the text sentinel that findcolorview returns for an unmatched name, not a null
        // reference; clearing the filter keeps a recycled swatch from showing an earlier row's
        // tint.
        if(!codecolor.contentEquals("null")){
            String hexcolor = "#"+codecolor;
            // The code from the resource has no leading '#', so it is added before
            // Color.parseColor; ADD mode sums the tint with the drawable's own colour.
            holder.viewwww.getBackground().setColorFilter(Color.parseColor(hexcolor), PorterDuff.Mode.ADD);
        } else {
            holder.viewwww.getBackground().clearColorFilter();
        }
    }

    @Override
    public int getItemCount() {
        return colorlist.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        View viewwww;

        public MyViewHolder(View view) {
            super(view);

            viewwww = view.findViewById(R.id.viewwww);
        }

    }

    /**
     * Matches the name case-insensitively against colorarray and returns the entry at the same
     * index in pakageingarraycolor, so the two arrays must stay aligned index by index. The loop
     * does not stop at a match, so with duplicate names the last one wins.
     */
    public String findcolorview(String s) {
        String[] textArr2 = context.getResources().getStringArray(R.array.pakageingarraycolor);
        String[] textArr = context.getResources().getStringArray(R.array.colorarray);
        String colorcode = "null";
        for (int u = 0; u < textArr.length; u++) {
            if (textArr[u].equalsIgnoreCase(s)) {
                colorcode = textArr2[u];
            }
        }
        return colorcode;
    }

}
