/*
 * Shows a bottom-sheet search form with a keyword box and category, city and brand dropdowns,
 * filled from data cached by Tools when the view is created. Picking a dropdown item stores that
 * entry's id as a string. Pressing the search button packs the keyword and any chosen ids into a
 * Filter_Model, serializes it to JSON with Tools.gson, opens SubSubSubCategory_Fragment with that
 * JSON, then closes the sheet. The host context must implement BottomSheetListener, and the
 * fragment must be given an arguments bundle.
 */
package com.QuareTo.fragment.Bottomsheet;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.QuareTo.R;
import com.QuareTo.adapter.Register.ArrayAdapterUsertype;
import com.QuareTo.fragment.MainFragment.SubSubSubCategory_Fragment;
import com.QuareTo.model.Filter.Filter_Model;
import com.QuareTo.model.Home.Brand.Brands_Model;
import com.QuareTo.model.Home.Category_Model;
import com.QuareTo.model.Register.Cityname_Model;
import com.QuareTo.utils.Tools;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetDialogSearch extends BottomSheetDialogFragment {
    ArrayList<Cityname_Model> arrayList_city = new ArrayList<>();
    ArrayList<Brands_Model> arrayList_brand = new ArrayList<>();
    List<String> spinnerCategoriesList = new ArrayList<>();
    ArrayList<Category_Model> arrayList = new ArrayList<>();
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    ArrayList<String> ciytname = new ArrayList<>();
    private BottomSheetListener mListener;
    EditText et_search;
    /**
     * Selected ids stay null until the user picks an item, and opensearchbutton skips any that are
     * null or empty.
     */
    String categry_id, City_id, Brand_id;
    View v;
    String string;
    Button serachbt;


    String maxvalue, minvalue;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        v = inflater.inflate(R.layout.activity_serachfilter_home, container, false);

        sharedPreferences = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        // The search button is wired first; the city list is then loaded before the dropdowns are
        // built, so the city click handler has a list to index into.
        intl(v);
        arrayList_city.addAll(Tools.setting_locations(getContext()));


        setSmartMaterialSpinner(v);
        return v;
    }

    private void setSmartMaterialSpinner(View v) {
        arrayList.addAll(Tools.Loaddatafromcashe(getContext()));
        arrayList_brand.addAll(Tools.Loaddatafromcashe_brands_All(getContext()));
        // _categories

        MaterialAutoCompleteTextView spinnerCategories = v.findViewById(R.id.spinnerCategories);
        // Making the field non-focusable blocks typing, so no typed text filters the dropdown and
        // a clicked position can be used directly as an index into the matching list.
        spinnerCategories.setFocusable(false);
        spinnerCategories.setClickable(true);
        Categories_updatedropdown(spinnerCategories);
        spinnerCategories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                categry_id = String.valueOf(arrayList.get(position).getId());
            }
        });


        //_City

        MaterialAutoCompleteTextView spinnerCities = v.findViewById(R.id.Citytype);
        spinnerCities.setFocusable(false);
        spinnerCities.setClickable(true);
        Citytype_updatedropdown(spinnerCities);
        spinnerCities.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The city labels come from Tools.loaddata_cityname_string while this id comes
                // from Tools.setting_locations, so both must list cities in the same order or the
                // wrong id is stored.
                City_id = String.valueOf(arrayList_city.get(position).getId());
            }
        });

        //_Brands
        MaterialAutoCompleteTextView spinnerBrandstype = v.findViewById(R.id.Brandstype);
        spinnerBrandstype.setFocusable(false);
        spinnerBrandstype.setClickable(true);
        Brandstype_updatedropdown(spinnerBrandstype);
        spinnerBrandstype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Brand_id = String.valueOf(arrayList_brand.get(position).getId());
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null when no bundle was supplied, so creating this fragment
        // without arguments throws here.
        string = getArguments().getString("string");
    }


    public void intl(View v) {
        et_search = v.findViewById(R.id.et_search);

        serachbt = v.findViewById(R.id.serachbt);
        serachbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                opensearchbutton();
                dismiss();
            }
        });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Fails fast at attach time if the host does not implement the callback interface,
            // naming the host in the message.
            mListener = (BottomSheetListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement BottomSheetListener");
        }
    }


    @Override
    public void onResume() {
        Log.d("DEBUGHomeFragment", "onResume of hotelll");
        super.onResume();

    }

    @Override
    public void onPause() {
        Log.d("DEBUGHomeFragment", "OnPause of HomeFragment");
        super.onPause();
    }

    public interface BottomSheetListener {
        /**
         * Callback contract a host must implement; it carries the search text, city, brand, a
         * featured flag and a max/min range as separate values.
         */
        void onButtonBottomSheetDialogFilter(String text, String city, String brand, Boolean featured, String maxvalue, String Minvalue);
    }


    /**
     * Builds brand names in the same order as arrayList_brand, so a dropdown position maps
     * straight to Brand_id. It fills a new local list and leaves the field of the same name empty.
     */
    public List<String> setbrandsList() {
        List<String> spinnerCategoriesList = new ArrayList<>();
        for (int i = 0; i < arrayList_brand.size(); i++) {
            spinnerCategoriesList.add(arrayList_brand.get(i).getName());
        }
        return spinnerCategoriesList;
    }

    public void opensearchbutton() {

        Filter_Model filterModel = new Filter_Model();
        // Keywords, category, brand and city are each set only when non-empty, so unset criteria
        // keep Filter_Model's defaults instead of holding blank strings.
        if (et_search.getText().toString().length() != 0) {
            filterModel.setKey_words(et_search.getText().toString());
        }

        if (categry_id != null && categry_id.length() != 0) {
            filterModel.setCat_main_id(categry_id);
        }

        if (Brand_id != null && Brand_id.length() != 0) {
            filterModel.setBrand_id(Brand_id);
        }

        if (City_id != null && City_id.length() != 0) {
            filterModel.setLocation_id(City_id);
        }


        // The filter is passed as JSON text rather than as an object in the Bundle.
        String filterModelString = Tools.gson.toJson(filterModel);
        Log.d("filterModel_text", filterModelString);

        SubSubSubCategory_Fragment filter_fragment = new SubSubSubCategory_Fragment();
        Bundle bundle = new Bundle();
        // The receiving fragment gets a type tag of "Bottomsearch" and the JSON filter under these
        // two keys.
        bundle.putString("type", "Bottomsearch");
        bundle.putString("filterModel_string", filterModelString);
        Tools.simpleloadFragment(getContext(), filter_fragment, bundle);
    }


    public void Categories_updatedropdown(MaterialAutoCompleteTextView textDropdown) {
        // Each dropdown gets a fresh, empty checkbox-state list and passes it to
        // ArrayAdapterUsertype along with the labels.
        final ArrayList<Integer> checkboxStates = new ArrayList<>();
        final ArrayList<String> optionsList = new ArrayList<>();
        // Labels are taken from arrayList in order, keeping each position aligned with the id read
        // in the category click handler.
        for (int i = 0; i < arrayList.size(); i++) {
            optionsList.add(arrayList.get(i).name);
        }
        ArrayAdapterUsertype arrayAdapter = new ArrayAdapterUsertype(getContext(), R.layout.activity_serachfilter_home, R.id.checkbox, optionsList, checkboxStates);

        textDropdown.setAdapter(arrayAdapter);
    }

    public void Brandstype_updatedropdown(MaterialAutoCompleteTextView textDropdown) {
        final ArrayList<Integer> checkboxStates = new ArrayList<>();

        ArrayAdapterUsertype arrayAdapter = new ArrayAdapterUsertype(getContext(), R.layout.activity_serachfilter_home, R.id.checkbox, setbrandsList(), checkboxStates);

        textDropdown.setAdapter(arrayAdapter);
    }


    public void Citytype_updatedropdown(MaterialAutoCompleteTextView textDropdown) {
        final ArrayList<Integer> checkboxStates = new ArrayList<>();

        ArrayAdapterUsertype arrayAdapter = new ArrayAdapterUsertype(getContext(), R.layout.activity_serachfilter_home, R.id.checkbox, Tools.loaddata_cityname_string(getContext()), checkboxStates);

        textDropdown.setAdapter(arrayAdapter);
    }

}
