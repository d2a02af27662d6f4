/*
 * Hosts the product search-filter screen. onCreateView inflates the layout and hands it to
 * FilterModel, which loads the location list. onResume copies the names of the chosen category,
 * sub-category and sub-sub-category from the shared Varibles fields into their labels, so choices
 * made elsewhere appear when the screen returns to the foreground. The other lifecycle callbacks
 * only log.
 */
package com.QuareTo.fragment.Productfilter;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.QuareTo.Content.Varibles;
import com.QuareTo.NetworkRequest.ECommerce.FilterModel;
import com.QuareTo.R;

public class FilterProduct_Fragment extends Fragment {

    View inflated;
    TextView maincattext;
    TextView subcate,subsubcate;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        inflated = inflater.inflate(R.layout.activity_serachfilternew_home, container, false);
        FilterModel filterModel=new FilterModel(getContext(),inflated);
        filterModel.load_locationslist();
        return inflated;
    }


    @Override
    public void onPause() {
        super.onPause();
        printLog("onPause Called");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each label is set only when its model is non-null; otherwise it keeps its previous text.
        // The "" + concatenation turns a null name into the text "null".
        if(Varibles.category_model!=null){
            maincattext = (TextView) inflated.findViewById(R.id.maincattext);
            maincattext.setText(""+Varibles.category_model.getName());
        }

        if(Varibles.sub_category_model!=null){


             String set_sub=Varibles.sub_category_model.getName();

            subcate = (TextView) inflated.findViewById(R.id.subcate);
              subcate.setText(set_sub);
        }

        if(Varibles.sub_sub_category_model!=null){


            String set_sub=Varibles.sub_sub_category_model.getName();

            subsubcate = (TextView) inflated.findViewById(R.id.subsubcate);
            subsubcate.setText(set_sub);
        }





    }

    @Override
    public void onStart() {
        super.onStart();
        printLog("onStart Called");
    }




    @Override
    public void onStop() {
        super.onStop();
        printLog("onStop Called");
    }



    /**
     * All lifecycle messages share the debug tag "LifeCycle:".
     */
    private void printLog(String s) {
        Log.d("LifeCycle:", s);
    }
}
