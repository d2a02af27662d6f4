/*
 * Shows a list of size strings as rows, keeps one row highlighted as the selection and reports
 * each tap to a callback. The highlight is drawn from row_index at bind time, so the first row
 * starts selected. A tap stores the row's position in row_index, redraws every row, then passes
 * the position and the size text to the callback.
 */
package com.QuareTo.adapter.ProductListing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.google.gson.Gson;

import java.util.ArrayList;

public class Variants_sizeAdapter extends RecyclerView.Adapter<Variants_sizeAdapter.MyViewHolder> {

    Gson gson = new Gson();
    /**
     * Callback for a tapped row; it receives the row's position and its size string.
     */
    public interface Add_Variant_click {
        void onClickAtOKButtonnew(int position, String size);
    }

    private Add_Variant_click Add_Variant_click;


    private ArrayList<String> Size;
    Context context;


    public Variants_sizeAdapter(Context context, ArrayList<String> Size, Add_Variant_click Add_Variant_click) {


        // Stores the caller's list reference, so later edits to that list show after a notify
        // call.
        this.Size = Size;

        this.context = context;
        this.Add_Variant_click = Add_Variant_click;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.size_variant_item,parent, false);

        return new MyViewHolder(v);
    }
    // position of the currently selected size
    int row_index=0;
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final String size_string=Size.get(position);
        holder.title.setText(size_string);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uses the position from the bind that set this listener.
                row_index = position;
                holder.title.setTextColor(context.getColor(R.color.colorPrimaryDark));

                // Redraws all rows so the row selected before loses its highlight; only the row
                // equal to row_index takes the first branch below.
                notifyDataSetChanged();


                Add_Variant_click.onClickAtOKButtonnew(position,size_string);
            }
        });
        // Rows are recycled, so both branches set both the text colour and the bar colour. For
        // example, with row_index 2, row 2 gets dark text and a dark bar, and every other row gets
        // grey text on white.
        if (row_index == position) {
            holder.title.setTextColor(context.getColor(R.color.colorPrimaryDark));
            holder.viewvariant.setBackgroundResource(R.color.colorPrimaryDark);


        } else
        {
            holder.title.setTextColor(context.getColor(R.color.grey_300));

            holder.viewvariant.setBackgroundResource(R.color.white);

        }

    }
    @Override
    public int getItemCount() {
        return Size.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        LinearLayout mainlayout;
        View viewvariant;





        public MyViewHolder(View view) {
            super(view);


            title=(TextView)view.findViewById(R.id.title);
            mainlayout=view.findViewById(R.id.mainlayout);
            viewvariant=view.findViewById(R.id.viewvariant);





        }


    }

}
