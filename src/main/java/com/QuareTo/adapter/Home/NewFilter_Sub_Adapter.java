/*
 * Shows a single-choice list of sub category names with radio buttons and reports each pick to a
 * callback. A click stores the clicked row in lastCheckedPosition, requests rebinding of the old
 * and new rows, then passes the new position to Select_Sub_Catrgy. onBindViewHolder checks the
 * button only on the row whose position equals lastCheckedPosition, so at most one row looks
 * selected.
 */
package com.QuareTo.adapter.Home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.model.Register.SubCatTest;

import java.util.List;

public class NewFilter_Sub_Adapter extends RecyclerView.Adapter<NewFilter_Sub_Adapter.ViewHolder> {
    Context context;
    List<SubCatTest> sub_cat;
    /**
     * -1 means nothing is chosen yet; otherwise it is an index into sub_cat.
     */
    private int lastCheckedPosition = -1;

    /**
     * Called on every radio click; it must be non-null because onClick calls it without a check.
     */
    private Select_Sub_Catrgy Clickbutton;
    public NewFilter_Sub_Adapter(Context context, List<SubCatTest> subcat, Select_Sub_Catrgy clickbutton){
        this.sub_cat=subcat;
        this.context=context;
        Clickbutton = clickbutton;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView choiceName;
        RadioButton radioButton;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            choiceName = itemView.findViewById(R.id.choice_name);
            radioButton = itemView.findViewById(R.id.radioButton);
            radioButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    // The previous choice is saved first so that row is rebound and shown
                    // unchecked alongside the new one.
                    int copyOfLastCheckedPosition = lastCheckedPosition;
                    lastCheckedPosition = getAdapterPosition();
                    notifyItemChanged(copyOfLastCheckedPosition);
                    notifyItemChanged(lastCheckedPosition);
                    // Runs after the rebinds are requested and passes the adapter position, an
                    // index into sub_cat, not a category id.
                    Clickbutton.onClickAtOKButtonnew(lastCheckedPosition);
                }
            });

        }
    }

    @NonNull
    @Override
    public NewFilter_Sub_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View mView = View.inflate(parent.getContext(), R.layout.sample_layout, null);
        NewFilter_Sub_Adapter.ViewHolder viewHolder = new  NewFilter_Sub_Adapter.ViewHolder(mView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull NewFilter_Sub_Adapter.ViewHolder holder, int position) {
        SubCatTest cat = sub_cat.get(position);
        holder.choiceName.setText(cat.getName());
        // Set on each bind in both directions because holders are recycled.
        holder.radioButton.setChecked(position == lastCheckedPosition);
    }

    @Override
    public int getItemCount() {
        return sub_cat.size();
    }


    public interface Select_Sub_Catrgy {
        /**
         * Receives the position of the row just chosen, e.g. 2 for the third name in the list.
         */
        void onClickAtOKButtonnew(int id_pos);
    }
}
