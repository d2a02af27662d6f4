/*
 * Collects name and value pairs for a product's custom attributes and passes them back through
 * Varibles.customAttributes_modelArrayList_final. It starts from the pairs already in that shared
 * list, minus case-insensitive duplicates, and shows them in a RecyclerView whose adapter holds
 * the screen's list. Each add appends a pair and deduplicates again in place. Finish writes the
 * pairs back and closes, while the color button writes them back and then opens the color screen.
 */
package com.QuareTo.activity.Product.Add_Product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.adapter.AddProduct.CustomAttributes_Adapter;
import com.QuareTo.model.AddPoduct.CustomAttributes_model;
import com.QuareTo.utils.Tools;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class CustomAttributes_Activity extends AppCompatActivity {

    TextView addunitt;
    TextInputEditText name, value;
    Context context = this;
    /**
     * Pairs shown by the adapter; the adapter is given this list object, so edits after setup must
     * change it in place.
     */
    ArrayList<CustomAttributes_model> customAttributes_modelArrayList = new ArrayList<>();
    CustomAttributes_Adapter customAttributes_adapter;
    RecyclerView recycler_CustomAttribute;
    AppCompatButton selectcolor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_attributes);
        inlty();
    }

    /**
     * Copies the shared list. Finish or the color button replaces its contents with this
     * screen's pairs.
     */
    public void inlty() {
        customAttributes_modelArrayList.addAll(Varibles.customAttributes_modelArrayList_final);
        // Duplicates are dropped before the adapter is created on this list.
        customAttributes_modelArrayList = Removeduplicat(customAttributes_modelArrayList);
        recycler_CustomAttribute = findViewById(R.id.recycler_CustomAttribute);
        name = findViewById(R.id.name);
        value = findViewById(R.id.value);
        findViewById(R.id.addunitt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addintodata();
            }
        });
        findViewById(R.id.Finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared list is replaced with this screen's pairs, so each is handed back
                // once.
                customAttributes_modelArrayList = Removeduplicat(customAttributes_modelArrayList);
                Varibles.customAttributes_modelArrayList_final.clear();
                Varibles.customAttributes_modelArrayList_final.addAll(customAttributes_modelArrayList);
                finish();
            }
        });
        findViewById(R.id.selectcolor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same write-back as Finish, done before starting the color screen so the shared
                // list already holds the current pairs.
                customAttributes_modelArrayList = Removeduplicat(customAttributes_modelArrayList);
                Varibles.customAttributes_modelArrayList_final.clear();
                Varibles.customAttributes_modelArrayList_final.addAll(customAttributes_modelArrayList);
                startActivity(new Intent(context, SelectColor_Activity.class));
                finish();
            }
        });

        customAttributes_adapter = new CustomAttributes_Adapter(getApplicationContext(), customAttributes_modelArrayList, new CustomAttributes_Adapter.producthighlights_mListener() {
            @Override
            public void onClickAtOKButtonnew(int position) {
                Tools.ShowMessage(context, "Successfully Removed");
                // Removes the pair at the reported position from the list the adapter displays.
                customAttributes_modelArrayList.remove(position);
            }
        });
        recycler_CustomAttribute.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler_CustomAttribute.setAdapter(customAttributes_adapter);
    }

    public void addintodata() {
        // Name is checked first, then value, so only the first empty one is reported.
        if (name.getText().length() < 1) {
            Tools.ShowMessage(context, "Enter Name");
        } else if (value.getText().length() < 1) {
            Tools.ShowMessage(context, "Enter Value");
        } else {
            customAttributes_modelArrayList.add(new CustomAttributes_model(
                    name.getText().toString(),
                    value.getText().toString()));
            // The deduplicated pairs are copied back into the same list instead of reassigning it,
            // because the adapter keeps a reference to this list object. Example: with Color / Red
            // present, adding color / RED still leaves one pair.
            ArrayList<CustomAttributes_model> arrayList = new ArrayList<>();
            arrayList.addAll(Removeduplicat(customAttributes_modelArrayList));
            customAttributes_modelArrayList.clear();
            customAttributes_modelArrayList.addAll(arrayList);
            arrayList.clear();

            // Only the value is cleared, so several values can be added under the same name.
            value.getText().clear();
            customAttributes_adapter.notifyDataSetChanged();
        }

    }

    /**
     * Pairs match when the name and then the value compare equal ignoring case; a differing value
     * keeps both, as with Color / Red and Color / Blue.
     */
    public ArrayList<CustomAttributes_model> Removeduplicat(List<CustomAttributes_model> coupons_modelArrayList) {
        return Tools.distinct(coupons_modelArrayList, new Comparator<CustomAttributes_model>() {
            @Override
            public int compare(CustomAttributes_model o1, CustomAttributes_model o2) {
                int byName = String.CASE_INSENSITIVE_ORDER.compare(o1.getName(), o2.getName());
                if (byName != 0) {
                    return byName;
                }
                return String.CASE_INSENSITIVE_ORDER.compare(o1.getValue(), o2.getValue());
            }
        });
    }
}
