/*
 * Shows the stored color names as a list, lets the user add custom names to it, and merges the
 * names in Varibles.Color_Arrayyyy into a shared result list when Done is tapped. onCreate first
 * clears Varibles.arrayListnew_color_final and fills the recycler with unselected rows, then wires
 * the button that adds custom rows. The Done handler calls load_color, which appends the
 * Color_Arrayyyy names as selected and de-duplicates the shared list by name, ignoring case,
 * before the activity finishes.
 */
package com.QuareTo.activity.Product.Add_Product;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.adapter.AddProduct.SelectColor_Adapter;
import com.QuareTo.model.AddPoduct.Multi_Selector_Model;
import com.QuareTo.utils.Tools;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class SelectColor_Activity extends AppCompatActivity {
    RecyclerView recycler_color;
    SelectColor_Adapter selectColor_adapter;
    Context context = this;
    ArrayList<Multi_Selector_Model> arrayListnew_color = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_color);
        //call collor
        setAdapter_Color();
        SetCustomer_Color();
        findViewById(R.id.done_color).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The merge happens only on Done; leaving by Back skips load_color, so the shared
                // list then lacks the Color_Arrayyyy entries.
                load_color();
                finish();
            }
        });
    }

    public void setAdapter_Color() {
        // Clearing here makes each opening of the screen start the shared result empty before
        // anything is added to it.
        Varibles.arrayListnew_color_final.clear();
        recycler_color = findViewById(R.id.recycler_color);
        arrayListnew_color = multi_selector_models();
        selectColor_adapter = new SelectColor_Adapter(context, arrayListnew_color);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_color.setLayoutManager(layoutManager);
        recycler_color.setAdapter(selectColor_adapter);
    }

    public ArrayList<Multi_Selector_Model> multi_selector_models() {
        ArrayList<Multi_Selector_Model> model_ArrayList = new ArrayList<>();
        ArrayList<String> Colordata = Tools.loaddata_ColorItem_Model(getApplicationContext());
        for (int i = 0; i < Colordata.size(); i++) {
            // Every stored name starts unselected; a null entry would become the text "null".
            model_ArrayList.add(new Multi_Selector_Model("" + Colordata.get(i), false));
        }
        return model_ArrayList;
    }

    public void load_color() {
        // here load the existing color
        for (int i = 0; i < Varibles.Color_Arrayyyy.size(); i++) {
            String colorname = Varibles.Color_Arrayyyy.get(i);
            Varibles.arrayListnew_color_final.add(new Multi_Selector_Model(colorname, true));
        }
        // The entries are copied out first because the shared list is cleared before the
        // de-duplicated copy is written back.
        ArrayList<Multi_Selector_Model> unique = new ArrayList<>();
        unique.addAll(Varibles.arrayListnew_color_final);
        Varibles.arrayListnew_color_final.clear();
        Varibles.arrayListnew_color_final.addAll(removeDuplicates(unique));
    }

    public void SetCustomer_Color() {
        TextInputEditText Color_edit = findViewById(R.id.Color_edit);
        TextView add_color_edit = findViewById(R.id.add_color_edit);
        add_color_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = Color_edit.getText().toString();
                // At least three characters are needed: "Red" is added and "Rd" is ignored.
                // Nothing checks for duplicates here, so adding a name twice shows two selected
                // rows at the top.
                if (val.length() > 2) {
                    Multi_Selector_Model selector_model = new Multi_Selector_Model(val, true);
                    arrayListnew_color.add(0, selector_model);
                    selectColor_adapter.notifyDataSetChanged();
                }
            }
        });
    }

    public List<Multi_Selector_Model> removeDuplicates(List<Multi_Selector_Model> list) {

        // Entries whose texts match ignoring case are treated as the same. On a name clash the
        // earlier element of the list wins.
        return Tools.distinct(list, new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {

                // "Blue" and "BLUE" compare as zero, so they count as one color.
                return ((Multi_Selector_Model) o1).Text
                        .compareToIgnoreCase(((Multi_Selector_Model) o2).Text);
            }
        });
    }
}
