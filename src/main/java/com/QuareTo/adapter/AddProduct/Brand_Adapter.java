/*
 * Shows the brands as rows with a name and a picture, and when one is tapped, hands it to the
 * product form. The choice is stored in the static ADD_Product_Activity.brands_model, which the
 * form reads in onResume when the picker closes. Rows without a picture show a placeholder
 * drawable instead.
 */
package com.QuareTo.adapter.AddProduct;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.activity.Product.Add_Product.ADD_Product_Activity;
import com.QuareTo.model.Home.Brand.Brands_Model;
import com.QuareTo.utils.RoundedCornersTransformation;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Brand picker list of the add-product form. Tapping a row records the brand in
 * ADD_Product_Activity and closes the picker, so context must be an Activity.
 */
public class Brand_Adapter extends RecyclerView.Adapter<Brand_Adapter.MyViewHolder> {

    private ArrayList<Brands_Model> OfferList;
    Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView imageView;
        RelativeLayout mainlayout;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            imageView = (ImageView) view.findViewById(R.id.imageView);
            mainlayout = (RelativeLayout) view.findViewById(R.id.mainlayout);
        }
    }

    public Brand_Adapter(Context context, ArrayList<Brands_Model> OfferList) {
        this.OfferList = OfferList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.resgister_desgn_itm_new, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final Brands_Model lists = OfferList.get(position);
        holder.title.setText(lists.getName());
        // The brand image is a bare file name under brands_image_url.
        if (lists.getImg() != null && lists.getImg().length() != 0) {
            // The picture is resized to 80 × 80 and given rounded corners before it is shown.
            Picasso.get().load(WebLink.brands_image_url + lists.getImg()).transform(new RoundedCornersTransformation(10, 0)).resize(80, 80)
                    .into(holder.imageView);
        } else {
            // Any pending load for this recycled view is cancelled, so an earlier row's picture
            // cannot arrive over the placeholder.
            Picasso.get().cancelRequest(holder.imageView);
            holder.imageView.setImageResource(R.drawable.no_img);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is highlighted just before the picker closes.
                holder.mainlayout.setBackgroundResource(R.color.colorPrimaryDark);
                // The form reads this static in onResume, so the chosen brand shows as soon as the
                // picker closes.
                ADD_Product_Activity.brands_model = lists;
                ((Activity) context).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return OfferList.size();
    }
}
