/*
 * Lists seller sub-type names; tapping a name stores it in the global Varibles.User_type and
 * replaces the frame_containerr content with Select_favCat_Fragment, added to the back stack. The
 * tapped choice reaches the next screen through that shared static field rather than through
 * fragment arguments.
 */
package com.QuareTo.adapter.EcomerceStore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.fragment.customizesetup.Select_favCat_Fragment;
import com.QuareTo.model.Setting.SellerSubTypesItem;

import java.util.ArrayList;

public class EcomerceProfieSlctBusinessAdapter  extends RecyclerView.Adapter<EcomerceProfieSlctBusinessAdapter.ViewHolder>{

    Context context;
    ArrayList<SellerSubTypesItem> loaddata_Usertype;

    public EcomerceProfieSlctBusinessAdapter(Context context, ArrayList<SellerSubTypesItem> loaddata_Usertype ) {
        this.context = context;
        this.loaddata_Usertype = loaddata_Usertype;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select_profile_business_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final SellerSubTypesItem usertype_model = loaddata_Usertype.get(position);
        holder.title.setText(usertype_model.getName());
        // Only the title text responds to taps, not the whole row.
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The global is assigned before the transaction is built, so it already holds the
                // tapped name when the new fragment is created.
                Varibles.User_type = usertype_model.getName();
                loadFragment(new Select_favCat_Fragment(),context);
            }
        });
    }

    @Override
    public int getItemCount() {
        return loaddata_Usertype.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView title;

        public ViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.title);
        }
    }

    /**
     * Static, so it can be called without an adapter instance. The context must be an
     * AppCompatActivity or the cast throws ClassCastException. replace removes the fragments
     * currently in frame_containerr, and a null back-stack name still lets Back undo the change.
     */
    public  static  void loadFragment(Fragment fragment,Context context) {

        AppCompatActivity activity = (AppCompatActivity) context;

        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_containerr, fragment);

        transaction.addToBackStack(null);
        transaction.commit();

    }

}
