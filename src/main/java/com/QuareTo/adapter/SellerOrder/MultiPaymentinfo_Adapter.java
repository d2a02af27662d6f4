/*
 * Shows each Multi_Payment entry as a row labelled "<value> Add To <name>" and sends taps on the
 * row's image to the listener given at construction, passing the row's position. After each tap it
 * redraws every row, so any change the listener makes to the list it shares with this adapter
 * shows up at once.
 */
package com.QuareTo.adapter.SellerOrder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.model.Inventory.Multi_Payment;
import com.google.gson.Gson;

import java.util.List;

public class MultiPaymentinfo_Adapter extends RecyclerView.Adapter<MultiPaymentinfo_Adapter.MyViewHolder> {

    Gson gson = new Gson();
    private List<Multi_Payment> OfferList;
    Context context;
    /**
     * Receives the position of the row whose image was tapped.
     */
    private producthighlights_mListener Producthighlights_mListener;

    /**
     * The list is read on every bind and count, so it must be non-null.
     */
    public MultiPaymentinfo_Adapter(Context context ,

                                   List<Multi_Payment> offerList,
                                    producthighlights_mListener producthighlights_mListener) {

        this.OfferList = offerList;
        this.context = context;
        Producthighlights_mListener = producthighlights_mListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches it itself.
        View viewq = LayoutInflater.from(parent.getContext()).inflate(R.layout.dags_desgn_itm, parent, false);

        return new MyViewHolder(viewq);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder , final int position) {

        Multi_Payment mainVarients_model = OfferList.get(position);
        // For example, value "500" and name "Cash" give "500 Add To Cash".
        holder.title.setText(mainVarients_model.getValue()+" Add To "+ mainVarients_model.getName());
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed is the one the row was bound with. The full redraw runs
                // after the listener returns.
                Producthighlights_mListener.onClickAtOKButtonnew(position);
                notifyDataSetChanged();
            }
        });


    }

    @Override
    public int getItemCount() {

        return OfferList.size();


    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView imageView;



        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            imageView = (ImageView) view.findViewById(R.id.imageView);


        }

    }

    public interface producthighlights_mListener {
        void onClickAtOKButtonnew(int position);

    }
}
