/*
 * Shows each string in modelArrayList as the title of an order_number_items row. The link list is
 * only stored by the constructor and is not read by the row binding.
 */
package com.QuareTo.adapter.Checkout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;

import java.util.List;

public class OrdernumberAdapter extends RecyclerView.Adapter<OrdernumberAdapter.MyOrdersViewHolder> {

    List<String> modelArrayList;
    List<String> arrayListorder_links;


    Context context;

    public OrdernumberAdapter(Context context,List<String> modelArrayList,List<String> arrayListorder_links) {
        this.modelArrayList = modelArrayList;
        this.arrayListorder_links = arrayListorder_links;
        this.context = context;
    }

    @Override
    public MyOrdersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_number_items, parent, false);
        return new MyOrdersViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyOrdersViewHolder holder, final int position) {
        String modelArray= modelArrayList.get(position);
        holder.title.setText(modelArray);


    }

    @Override
    public int getItemCount() {
        // Row count follows modelArrayList alone, so arrayListorder_links may have a different
        // length without changing the rows.
        return modelArrayList.size();
    }

    public class MyOrdersViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public MyOrdersViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);

        }
    }
}
