/*
 * Shows two parallel string arrays as recent-product cards, where position i shows data[i] as the
 * name and price[i] as the price. The item count comes from data alone, so price must be at least
 * as long as data.
 */
package com.QuareTo.adapter.EcomerceStore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;

public class StoreRecentproductAdapter extends RecyclerView.Adapter<StoreRecentproductAdapter.RecentProductViewHolder> {


    /**
     * Names, one per card; its length sets the number of cards.
     */
    private String[] data ;

    /**
     * Prices that match data by index; the adapter never checks that the lengths agree.
     */
    private String[] price ;

    public StoreRecentproductAdapter(String[] dataSet,String[] priceSet) {
        data = dataSet;
        price = priceSet;
    }
    public class RecentProductViewHolder extends RecyclerView.ViewHolder{
        TextView recentproductname,recentprodcutprice;
        CardView cvrecent;
        ImageView recentproductmainphoto;
        public RecentProductViewHolder(View itemView) {
            super(itemView);
            recentproductname = (TextView) itemView.findViewById(R.id.recentproductname);

            recentprodcutprice = (TextView) itemView.findViewById(R.id.recentprodcutprice);
            cvrecent = (CardView) itemView.findViewById(R.id.cvrecent);



        }
    }

    @Override
    public StoreRecentproductAdapter.RecentProductViewHolder onCreateViewHolder(ViewGroup parent,
                                                                               int viewType) {

// Create a new view

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_recentproduct_item,parent,false);
        return new RecentProductViewHolder(v);

    }

    @Override
    public void onBindViewHolder(StoreRecentproductAdapter.RecentProductViewHolder holder, int position) {
        // With data {"Shoe","Bag"} and price {"Rs 500"}, binding position 1 throws
        // ArrayIndexOutOfBoundsException on price[1].
        String textdata = data[position];
        String textprice = price[position];
        holder.recentproductname.setText(textdata);
        holder.recentprodcutprice.setText(textprice);

    }

    @Override
    public int getItemCount() {
        // Uses only data's length, so extra entries in price are never shown.
        return data.length;
    }
}
