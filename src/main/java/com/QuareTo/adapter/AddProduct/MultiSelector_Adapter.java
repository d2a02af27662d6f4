/*
 * Renders each Multi_Selector_Model as a checkbox labelled with its text and keeps the model's
 * check_state in step with the box. The models are changed in place, so the caller reads the
 * choices back from the same list it passed in.
 */
package com.QuareTo.adapter.AddProduct;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.model.AddPoduct.Multi_Selector_Model;
import com.google.gson.Gson;

import java.util.List;

public class MultiSelector_Adapter extends RecyclerView.Adapter<MultiSelector_Adapter.MyViewHolder> {

    private List<Multi_Selector_Model> OfferList;
    Context context;
    Gson gson = new Gson();
    public class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkbox;

        public MyViewHolder(View view) {
            super(view);
            checkbox = (CheckBox) view.findViewById(R.id.checkbox);
        }
    }



    public MultiSelector_Adapter(Context context, List<Multi_Selector_Model> horizontalList) {
        this.OfferList = horizontalList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_expand, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final Multi_Selector_Model lists = OfferList.get(position);
        holder.checkbox.setText(lists.getText());


        // The listener is replaced before the state is applied below. As a result, setChecked on a
        // recycled box fires this row's listener and writes the same value back into this model,
        // instead of into the model previously bound to the view.
        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    lists.check_state=true;
                }else{
                    holder.checkbox.setChecked(false);
                    lists.check_state=false;
                }
            }
        });
        // Applied last on every bind to restore the model's state; for example, a recycled box
        // left checked by another row is cleared here when this model is false.
        holder.checkbox.setChecked(lists.check_state);

    }


    @Override
    public int getItemCount() {
        return OfferList.size();
    }



}
