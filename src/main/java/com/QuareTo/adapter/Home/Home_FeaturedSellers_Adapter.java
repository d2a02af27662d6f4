package com.QuareTo.adapter.Home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.fragment.EcomerceStoreFragment.StoreProfileFragment;
import com.QuareTo.model.MainUser.FeaturedSellers;
import com.QuareTo.utils.Tools;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Grid of the home screen's featured sellers (picture and business name); tapping one opens that
 * seller's store page.
 */
public class Home_FeaturedSellers_Adapter extends RecyclerView.Adapter<Home_FeaturedSellers_Adapter.MyViewHolder> {

    Context context;
    private List<FeaturedSellers> OfferList;

    public Home_FeaturedSellers_Adapter(Context context, List<FeaturedSellers> OfferList) {
        this.OfferList = OfferList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_featured_seller, viewGroup, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final FeaturedSellers lists = OfferList.get(position);
        // The business name, or the person's name when the seller has no business name yet.
        String name = lists.getBussinessName();
        holder.title.setText(name == null || name.trim().isEmpty() ? lists.getName() : name);
        // The picture is a file name under the users' image folder; none keeps the placeholder.
        if (lists.getImg() != null && lists.getImg().length() != 0) {
            Picasso.get().load(WebLink.USER_IMAGE_URL + lists.getImg()).into(holder.imageView);
        } else {
            Picasso.get().cancelRequest(holder.imageView);
            holder.imageView.setImageDrawable(holder.placeholder);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivty("" + lists.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return OfferList.size();
    }

    /** Opens the seller's store page with the seller's id as "Userid", as the product page does. */
    public void openActivty(String userid) {
        Bundle bundle = new Bundle();
        bundle.putString("Userid", userid);
        Tools.simpleloadFragment(context, new StoreProfileFragment(), bundle);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView title;
        Drawable placeholder;

        public MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            placeholder = imageView.getDrawable();
            title = view.findViewById(R.id.title);
        }
    }
}
