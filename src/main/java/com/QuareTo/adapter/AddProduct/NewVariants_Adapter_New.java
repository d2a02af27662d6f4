/*
 * Lists product variants with a text line and a switch showing each variant's status, where a
 * status of 1 means on. Tapping the switch hands the row position to a caller-supplied listener.
 * The adapter neither changes the model nor redraws rows, so the caller decides the new status and
 * must notify the adapter for it to show.
 */
package com.QuareTo.adapter.AddProduct;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.model.AddPoduct.MainVarients_Model;
import com.google.gson.Gson;

import java.util.List;

public class NewVariants_Adapter_New extends RecyclerView.Adapter<NewVariants_Adapter_New.MyViewHolder> {

    private List<MainVarients_Model> OfferList;
    Context context;
    Gson gson = new Gson();

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        Switch switch1;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            switch1 = (Switch) view.findViewById(R.id.switch1);

        }
    }
    public interface producthighlights_mListener {
        void onClickAtOKButtonnew(int pos);
    }


    private producthighlights_mListener Producthighlights_mListener;
    public NewVariants_Adapter_New(Context context, List<MainVarients_Model> horizontalList, producthighlights_mListener producthighlights_mListener) {
        this.OfferList = horizontalList;
        this.context = context;
        Producthighlights_mListener=producthighlights_mListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.unittype_desgn_itm_new, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final MainVarients_Model lists = OfferList.get(position);
        holder.title.setText(lists.getUnitValue()+" "+lists.getAttributeValue()+" "+lists.getColor());


        // A click listener is used rather than a checked-change listener, so the setChecked calls
        // during binding below never reach the callback; only a user tap does.
        holder.switch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The switch has already toggled itself on screen by the time this runs, whatever
                // the listener then does with the model.
                Producthighlights_mListener.onClickAtOKButtonnew(position);


            }
        });
        // Any status other than exactly 1, such as 0 or an empty string, shows the switch off; a
        // null status would throw.
        if(lists.getStatus().contentEquals("1")){
            holder.switch1.setChecked(true);
        }else{
            holder.switch1.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return OfferList.size();
    }



}
