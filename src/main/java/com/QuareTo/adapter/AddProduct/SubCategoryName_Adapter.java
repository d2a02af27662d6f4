/*
 * Lists categories by name so the user can pick a sub-category or a sub-sub-category for a
 * product. A tap copies the item's name, id and type into a SubCatTest or a SubSubCatTest, chosen
 * by the level flag. It stores that object in static fields on Varibles and ADD_Product_Activity,
 * sets ADD_Product_Activity's status flags and finishes the hosting screen. At the first level it
 * then opens SearchnameSubCategry_Activity with the selection as JSON, so the next level can be
 * chosen. The context must be an Activity, because the click handler casts it to one.
 */
package com.QuareTo.adapter.AddProduct;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.activity.Product.Add_Product.ADD_Product_Activity;
import com.QuareTo.activity.Product.Add_Product.SearchnameSubCategry_Activity;
import com.QuareTo.model.Home.Category_Model;
import com.QuareTo.model.Register.SubCatTest;
import com.QuareTo.model.Register.SubSubCatTest;
import com.QuareTo.utils.RoundedCornersTransformation;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryName_Adapter extends RecyclerView.Adapter<SubCategoryName_Adapter.MyViewHolder> {

     Context context;
     private List<Category_Model> OfferList;

    ArrayList<Integer> seriesOfNumbers_clik=new ArrayList<>();
     Gson gson=new Gson();
     /**
      * When true, each row's icon is hidden; it is fixed for the adapter's lifetime.
      */
     Boolean showimage=false;
     /**
      * False means rows are sub-categories and true means sub-sub-categories; it decides the
      * branch taken on tap.
      */
     Boolean level=false;

    public class MyViewHolder extends RecyclerView.ViewHolder  {


        public TextView title;
        public ImageView imageView;
        public RelativeLayout mainlayout;

        public MyViewHolder(View view)
        {
            super(view);
            title=(TextView)view.findViewById(R.id.title);
            imageView=(ImageView)view.findViewById(R.id.imageView);
            mainlayout=(RelativeLayout)view.findViewById(R.id.mainlayout);

        }
    }


    public SubCategoryName_Adapter(Context context, List<Category_Model> OfferList, Boolean showimage, Boolean level)
    {
        this.OfferList=OfferList;
        this.context=context;
        this.showimage=showimage;
        this.level=level;
    }
        
    @Override
    public SubCategoryName_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.resgister_desgn_itm_new, parent, false);
            return new SubCategoryName_Adapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final SubCategoryName_Adapter.MyViewHolder holder, final int position)
    {
        final Category_Model lists = OfferList.get(position);
        holder.title.setText(lists.getName());
        RoundedCornersTransformation r_image = new RoundedCornersTransformation(10, 0);

        if (showimage) {
            holder.imageView.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

              // A sub-category pick is published as SubCatTest on both static holders so the
              // product screen can read it after this screen closes.
              if (!level) {
                    holder.mainlayout.setBackgroundResource(R.color.colorPrimaryDark);

                    SubCatTest subCatTest = new SubCatTest();
                    subCatTest.setName(lists.getName());
                    subCatTest.setId(lists.getId());
                    subCatTest.setType(lists.getType());
                  Varibles.sub_category_model = subCatTest;
                  ADD_Product_Activity.sub_category_model = subCatTest;
                  ADD_Product_Activity.check_statue_sub = true;
                  // A new sub-category invalidates any earlier sub-sub-category choice, so that
                  // flag is cleared here.
                  ADD_Product_Activity.check_statue_sub_sub = false;
                  ((Activity) context).finish();


                    // finish() does not stop this method, so the next screen is still started; the
                    // selection is passed along as JSON under "sub_sub_cat".
                    String data = gson.toJson(subCatTest);
                    context.startActivity(new Intent(context, SearchnameSubCategry_Activity.class)
                            .putExtra("type", "subsubcategry")
                            .putExtra("sub_sub_cat", data));


                } else {
                    holder.mainlayout.setBackgroundResource(R.color.colorPrimaryDark);
                    SubSubCatTest subCatTest = new SubSubCatTest();
                    subCatTest.setName(lists.getName());
                    subCatTest.setId(lists.getId());
                    subCatTest.setType(lists.getType());
                  Varibles.sub_sub_category_model = subCatTest;
                  ADD_Product_Activity.sub_sub_category_model = subCatTest;
                  // Only the sub-sub flag is set here; the sub-category flag keeps whatever the
                  // earlier step left.
                  ADD_Product_Activity.check_statue_sub_sub = true;

                    ((Activity) context).finish();
                }
            }
        });

    }



    @Override
    public int getItemCount()
    {
        return OfferList.size();
    }
}
