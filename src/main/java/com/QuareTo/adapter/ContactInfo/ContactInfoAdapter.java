/*
 * Shows a fixed number of contact_info_item rows. Each row shows only a shimmer drawable in its
 * contact image, and no contact data is bound.
 */
package com.QuareTo.adapter.ContactInfo;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerDrawable;

public class ContactInfoAdapter extends RecyclerView.Adapter<ContactInfoAdapter.ViewHolder> {

    /**
     * Row count returned by getItemCount; nothing in this class changes it, so ten rows always
     * show.
     */
    private int size=10;
    Context context;


    public ContactInfoAdapter(Context context) {
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_info_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A new Shimmer and ShimmerDrawable are built on every bind. The colors are a light grey
        // base with a slightly darker highlight at full base alpha.
        Shimmer shimmer = new Shimmer.ColorHighlightBuilder()
                .setBaseColor(Color.parseColor("#F3F3F3"))
                .setBaseAlpha(1)
                .setHighlightColor(Color.parseColor("#E7E7E7"))
                .setBaseAlpha(1)
                .setDropoff(50)
                .build();

        ShimmerDrawable shimmerDrawable = new ShimmerDrawable();
        shimmerDrawable.setShimmer(shimmer);
        holder.iv_imageContact.setImageDrawable(shimmerDrawable);
    }



    @Override
    public int getItemCount() {
        return size;
    }

    /**
     * Only iv_imageContact is looked up here; the two TextView fields are left unassigned.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView NamePandi,ContactPandi;
        ImageView iv_imageContact;
        public ViewHolder(View view) {
            super(view);
            iv_imageContact = view.findViewById(R.id.iv_imageContact);

        }
    }
}
