/*
 * Lists seller business sub-types by name. Tapping a name records it as the user type and moves on
 * to choosing favourite categories. The choice is kept in the static Varibles.User_type, and that
 * is the only data passed forward, because Select_favCat_Fragment is created with no arguments.
 * loadFragment is static and swaps the fragment shown in the activity's frame_containerr.
 */
package com.QuareTo.adapter.customizesetup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.fragment.customizesetup.Select_favCat_Fragment;
import com.QuareTo.model.Setting.SellerSubTypesItem;

import java.util.ArrayList;

public class SelectBusinessAdapter extends RecyclerView.Adapter<SelectBusinessAdapter.ViewHolder> {
    Context context;

    ArrayList<SellerSubTypesItem> loaddata_Usertype;



    public SelectBusinessAdapter(Context context, ArrayList<SellerSubTypesItem> loaddata_Usertype) {
        this.context = context;
        this.loaddata_Usertype = loaddata_Usertype;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_business_list, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SellerSubTypesItem usertype_model = loaddata_Usertype.get(position);

        holder.title.setText(usertype_model.getName());





        // Only the title text reacts to taps, not the rest of the row.
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The type is stored before the fragment switch, so the next screen can read it as
                // soon as it is created.
                Varibles.User_type = usertype_model.getName();

                Fragment details_fragment = new Select_favCat_Fragment();
                loadFragment(details_fragment,context);



            }
        });

    }


    @Override
    public int getItemCount() {
        return loaddata_Usertype.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView ivImage;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
        }
    }

    /**
     * The context must be an AppCompatActivity, or the cast throws ClassCastException. The new
     * fragment replaces whatever is currently in frame_containerr.
     */
    public static void loadFragment(Fragment fragment, Context mcontext) {
        // create a FragmentManager
        FragmentManager fm = ((AppCompatActivity) mcontext).getSupportFragmentManager();
        // create a FragmentTransaction to begin the transaction and replace the Fragment
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // replace the FrameLayout with new Fragment
        fragmentTransaction.replace(R.id.frame_containerr, fragment);
        // Adding the transaction to the back stack lets the back button return to this list.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit(); // save the changes
    }



}
