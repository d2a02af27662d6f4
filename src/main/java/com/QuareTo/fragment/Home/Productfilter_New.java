/*
 * Shows the product filter screen. On view creation it hands the layout to NewFilterModel and asks
 * it to load the locations list. On every resume it fills the main, sub and sub-sub category
 * labels from the category models held in Varibles, setting each label only when its model is
 * non-null. onPause, onStart and onStop just log the lifecycle step under the "LifeCycle:" tag.
 */
package com.QuareTo.fragment.Home;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.QuareTo.Content.Varibles;
import com.QuareTo.NetworkRequest.ECommerce.NewFilterModel;
import com.QuareTo.R;

public class Productfilter_New extends Fragment {

    View inflated;
    TextView maincattext,subcate,subsubcate;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        inflated = inflater.inflate(R.layout.serachfilternew, container, false);
        NewFilterModel filterModel=new NewFilterModel(getContext(),inflated);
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
        // Reading the shared models in onResume rather than in onCreateView lets the labels show
        // selections made while this fragment was paused.
        if(Varibles.category_model!=null){
            maincattext=(TextView)inflated.findViewById(R.id.maincattext);
            maincattext.setText(""+ Varibles.category_model.getName());
        }

        if(Varibles.sub_category_model!=null){
            String mystring;
            mystring = Varibles.sub_category_model.getName();
            subcate=(TextView)inflated.findViewById(R.id.subcate);
                   subcate.setText(mystring);
        }

        if(Varibles.sub_sub_category_model!=null){
            String mystring;
            mystring = Varibles.sub_sub_category_model.getName();
            subsubcate=(TextView)inflated.findViewById(R.id.subsubcate);
            subsubcate.setText(mystring);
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
    private void printLog(String Descreption) {
        Log.d("LifeCycle:", Descreption);
    }

}
