/*
 * Binds categories into the same row layout as Register_Adapter but fills in only the name and a
 * 120 by 120 image, with no expansion, sublist or selection highlight.
 */
package com.QuareTo.adapter.Register;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.model.Register.Category_Model_TestNew;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class Register_AdapterTest extends RecyclerView.Adapter<Register_AdapterTest.MyViewHolder> {
    Context context;
    Gson gson = new Gson();

    /**
     * Typed as List but set from the ArrayList the constructor receives; the adapter keeps that
     * reference and reads from it.
     */
    private List<Category_Model_TestNew> OfferList;

    public Register_AdapterTest(Context mContext, ArrayList<Category_Model_TestNew> offerList) {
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
            // Every bind writes the whole model as JSON to the debug log.
            Log.d("brandddd", gson.toJson(lists));
            // Concatenating with an empty string turns a null name into the text "null" instead of
            // passing null to setText.
            holder.title.setText("" + lists.getName());
            // Unlike Register_Adapter, there is no placeholder fallback here when the image URL is
            // null.
            Picasso.get().load(lists.getImg()).resize(120, 120).into(holder.imageView);
        }

    }

    @Override
    public int getItemCount() {
        return OfferList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView imageView;
        RelativeLayout mainlayout;

        public MyViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.title);
            this.imageView = view.findViewById(R.id.imageView);
            this.mainlayout = view.findViewById(R.id.mainlayout);

        }

    }

}
