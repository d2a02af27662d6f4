/*
 * Shows seller sub-types as chips in single-choice mode, with the chosen row tracked by index. A
 * click moves the choice, redraws every row and reports the item to the listener. Binding also
 * reports the chosen row once, which tells the listener about the default first item without a
 * click. With an empty list nothing is bound, so nothing is reported.
 */
package com.QuareTo.adapter.Stored;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.model.Setting.SellerSubTypesItem;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;

public class StoredProfieSlctBusinessAdapter extends RecyclerView.Adapter<StoredProfieSlctBusinessAdapter.ViewHolder> {

    Context context;
    /**
     * Position of the chosen chip; it starts at 0, so the first item is chosen before any click.
     */
    int index =0;
    /**
     * Position last sent to the listener; -1 means nothing has been reported yet.
     */
    private int reportedIndex = -1;

    ArrayList<SellerSubTypesItem> loaddata_Usertype;
    private clickbutton_StoredProfieSlctBusinessAdapter businessAdapter;
    String name;

    public StoredProfieSlctBusinessAdapter(String name, Context context, ArrayList<SellerSubTypesItem> loaddata_usertype,
                                           clickbutton_StoredProfieSlctBusinessAdapter businessAdapter) {
        this.context = context;
        this.loaddata_Usertype = loaddata_usertype;
        this.businessAdapter = businessAdapter;
        this.name = name;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_profile_business_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        SellerSubTypesItem model = loaddata_Usertype.get(position);
        holder.title.setText(model.getName());

        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Both indexes move together so the rebind of this row finds it already reported,
                // and only the direct call below reaches the listener.
                index = position;
                reportedIndex = position;
                notifyDataSetChanged();
                businessAdapter.onClickAtOKButtbusinessAdapter(position,model);

            }
        });

        name.contentEquals(model.getName());

        // Binding the selected row also reports it, but only while it has not been reported yet.
        // The listener therefore hears the first item at first display, and each click once.
        if (index==position){
            if (reportedIndex != index) {
                reportedIndex = index;
                businessAdapter.onClickAtOKButtbusinessAdapter(position,model);
            }
            // Both branches set a color because chips are recycled; without the else a reused chip
            // would stay primary-colored.
            holder.title.setChipBackgroundColor(context.getColorStateList(R.color.colorPrimary));
        }else {
            holder.title.setChipBackgroundColor(context.getColorStateList(R.color.grey_3));
        }
    }


    @Override
    public int getItemCount() {
        return loaddata_Usertype.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        Chip title;
        ImageView ivImage;
        LinearLayout mainlayout;

        public ViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
            mainlayout = itemView.findViewById(R.id.mainlayout);

        }
    }

    /**
     * Receives the chosen position and its item, both from a click and from the first bind of the
     * default choice.
     */
    public interface clickbutton_StoredProfieSlctBusinessAdapter {
        void onClickAtOKButtbusinessAdapter(int position, SellerSubTypesItem itemp);
    }
}
