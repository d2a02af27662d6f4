/*
 * Shows brand images as tiles in a RecyclerView, like a full brand list, but the number of tiles
 * comes from sizeview given at construction rather than from the list size. onBindViewHolder loads
 * the brand image with Picasso or shows the no_img placeholder, and a tap calls openActivty, which
 * puts the brand id under "brandid" in a Bundle for Tools.simpleloadFragment.
 */
package com.QuareTo.adapter.Home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.fragment.Brands.BrandProduct_Fragment;
import com.QuareTo.model.MainUser.BrandsItem;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Home_brand_Adapter extends RecyclerView.Adapter<Home_brand_Adapter.MyViewHolder> {

    Context context;
    Gson gson = new Gson();
    int lastItemPosition = -1;

    private List<BrandsItem> OfferList;
    /**
     * Row count reported to the RecyclerView; every position from 0 to sizeview minus 1 is read
     * with OfferList.get, so it must not exceed the list size or get throws
     * IndexOutOfBoundsException.
     */
    int sizeview;

    public Home_brand_Adapter(Context context, List<BrandsItem> OfferList, int sizeview) {
        this.OfferList = OfferList;
        this.context=context;
        this.sizeview=sizeview;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_brand_desgn, viewGroup, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Each position is read straight from the list; with sizeview smaller than the list, later
        // brands are never shown.
        final BrandsItem lists = OfferList.get(position);
        if(lists!=null) {
            // The image URL is the brand image base plus the item's image name. A null entry
            // loads nothing; a null name shows the no_img placeholder.
            if(lists.getImg()!=null) {
                String imgurl= WebLink.brands_image_url+lists.getImg();
                Picasso.get().load(imgurl).into(holder.imageView);
            } else {
                Picasso.get().cancelRequest(holder.imageView);
                holder.imageView.setImageResource(R.drawable.no_img);
            }
        }

        // Rebound on every bind so a recycled tile opens the brand it now shows; the id is turned
        // into text by concatenation, e.g. 5 becomes "5".
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivty(""+lists.getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns the fixed count, not OfferList.size(), so changes to the list do not change how
        // many tiles appear.
        return sizeview;
    }

    public void updateList(List<BrandsItem> list) {
    }

    public  void openActivty(String brandid){

        BrandProduct_Fragment categoryProductFragment = new BrandProduct_Fragment();
        final Bundle args = new Bundle();
        // Passed as a String under "brandid" in the Bundle handed to Tools.simpleloadFragment.
        args.putString("brandid", brandid);
        categoryProductFragment.setArguments(args);
        Tools.simpleloadFragment(context, new BrandProduct_Fragment(), args);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);


        }
    }
}
