/*
 * Shows a single-choice list of sub-sub category names, each with a radio button. The choice is
 * held only in lastCheckedPosition: a click records the new position and asks the RecyclerView to
 * rebind the old and new rows. onBindViewHolder checks the button only where the position equals
 * lastCheckedPosition, so at most one row appears checked.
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
import com.QuareTo.model.Register.SubSubCatTest;

import java.util.List;

public class NewFilter_SubSub_Adapter extends RecyclerView.Adapter<NewFilter_SubSub_Adapter.ViewHolder> {
    Context context;
    List<SubSubCatTest> sub_cat;
    /**
     * Adapter position of the chosen row; -1 means nothing is chosen, so no row binds as checked.
     */
    private int lastCheckedPosition = -1;

    public NewFilter_SubSub_Adapter(Context context, List<SubSubCatTest> subcat){
        this.sub_cat=subcat;
        this.context=context;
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
                    // The old position is copied before it is overwritten so both rows can be
                    // rebound; without it the old button would stay checked.
                    int copyOfLastCheckedPosition = lastCheckedPosition;
                    lastCheckedPosition = getAdapterPosition();
                    notifyItemChanged(copyOfLastCheckedPosition);
                    notifyItemChanged(lastCheckedPosition);
                }
            });

        }
    }

    @NonNull
    @Override
    public NewFilter_SubSub_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated through View.inflate with a null parent, so the parent's layout params are not
        // applied at inflation.
        final View mView = View.inflate(parent.getContext(), R.layout.sample_layout, null);
        NewFilter_SubSub_Adapter.ViewHolder viewHolder = new NewFilter_SubSub_Adapter.ViewHolder(mView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull NewFilter_SubSub_Adapter.ViewHolder holder, int position) {
        SubSubCatTest cat = sub_cat.get(position);
        holder.choiceName.setText(cat.getName());
        // The checked state is set on every bind, true or false, because recycled holders would
        // otherwise carry over an old check.
        holder.radioButton.setChecked(position == lastCheckedPosition);
    }

    @Override
    public int getItemCount() {
        return sub_cat.size();
    }


}
