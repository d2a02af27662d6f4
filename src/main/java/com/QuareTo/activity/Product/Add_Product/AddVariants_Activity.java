/*
 * Collects the variant rows of a product, each a unit type, a unit and a value, and hands them to
 * the custom-attributes screen. On start it copies the rows already held in
 * Varibles.unittype_models_final and drops case-insensitive duplicates. If any rows remain, it
 * locks the type and unit pickers to the first row's choice. The type dropdown is filled from
 * Tools.variant_units: picking a type loads its units into the second dropdown, and a text watcher
 * on the type field shows or hides the value and unit sections. Each add appends a row to the list
 * the RecyclerView shows, and Next writes the rows back to the shared list before moving on.
 */
package com.QuareTo.activity.Product.Add_Product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.adapter.AddProduct.UnitType_Adapter;
import com.QuareTo.model.AddPoduct.Unittype_Model;
import com.QuareTo.model.Setting.UnitsItem;
import com.QuareTo.model.Setting.VariantUnitTypesItem;
import com.QuareTo.utils.Tools;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class AddVariants_Activity extends AppCompatActivity {
    /**
     * Type picker and unit picker; once a row exists both are disabled, so later rows reuse the
     * same choice.
     */
    MaterialAutoCompleteTextView unit_dropdown, SelectUnit;
    /**
     * SelectUnit_tex holds the unit the next added row gets: it is set by a unit pick, forced to
     * "Size" for the Size type, reset to null when another type is picked, and restored from the
     * first stored row on start.
     */
    String unit_dropdown_text, SelectUnit_tex;
    RecyclerView recycler_unittype;
    TextInputEditText entervalue;
    TextView addunitt;
    AppCompatButton next;
    UnitType_Adapter unitType_adapter;
    /**
     * Rows backing the RecyclerView; the adapter is built on this list object, so rows added later
     * must go into this same instance to show up.
     */
    ArrayList<Unittype_Model> unittype_models = new ArrayList<>();
    /**
     * Set by the first add that locks the pickers, so that lock runs only once.
     */
    boolean unitactive = false;
    Context context = this;
    RelativeLayout unitlayout;
    FrameLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_variants);
        intl();
    }

    /**
     * Copies the rows in the shared list. Next replaces its contents with this screen's rows.
     */
    public void intl() {
        unittype_models.addAll(Varibles.unittype_models_final);
        // Duplicates are removed before the pickers and the adapter are set up, so the list starts
        // free of repeats.
        unittype_models = Removeduplicat(unittype_models);
        // Stored rows fix the type and unit, so with any present both pickers and their layouts
        // are disabled.
        if (unittype_models.size() != 0) {
            findViewById(R.id.unit_dropdown).setEnabled(false);
            findViewById(R.id.unit_dropdownLayout).setEnabled(false);
            findViewById(R.id.SelectUnit).setEnabled(false);
            findViewById(R.id.unit_SelectUnitLayout).setEnabled(false);
        }
        // setPricetype must run before the restore below, because it looks up the dropdown views
        // and attaches the text watcher; setting the type text then already shows or hides the
        // sections.
        setPricetype();
        if (unittype_models.size() != 0) {
            // Passing false keeps the dropdown from filtering and popping up while the first row's
            // type and unit are restored.
            unit_dropdown.setText(unittype_models.get(0).getUnittype(), false);
            SelectUnit.setText(unittype_models.get(0).getUnit(), false);
            // Set after the type text, because the watcher sets the unit to "Size" for that type;
            // the stored unit takes precedence.
            SelectUnit_tex = unittype_models.get(0).getUnit();
        }
        set_adapter();
        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For the Standard type, any entered rows are dropped and a single row with type
                // and unit "Standard" and value "0" is handed on.
                if (unit_dropdown.getText().toString().contentEquals("Standard")) {
                    unittype_models.clear();
                    Varibles.unittype_models_final.clear();
                    unittype_models.add(new Unittype_Model("Standard", "Standard", "0"));
                    Varibles.unittype_models_final.addAll(unittype_models);
                    startActivity(new Intent(context, CustomAttributes_Activity.class));
                    finish();
                } else {
                    // The shared list is replaced with this screen's rows.
                    unittype_models = Removeduplicat(unittype_models);
                    Varibles.unittype_models_final.clear();
                    Varibles.unittype_models_final.addAll(unittype_models);
                    startActivity(new Intent(context, CustomAttributes_Activity.class));
                    finish();
                }

            }
        });
    }

    public void setPricetype() {
        layout = findViewById(R.id.layout);
        unitlayout = findViewById(R.id.unitlayout);
        SelectUnit = findViewById(R.id.SelectUnit);
        unit_dropdown = (MaterialAutoCompleteTextView) findViewById(R.id.unit_dropdown);
        Textwatch(unit_dropdown);

        // Each item is one unit type with its own units; the labels are built in the same order,
        // so a label's index matches its item.
        final ArrayList<VariantUnitTypesItem> PriceTypearray = Tools.variant_units(context);

        ArrayList<String> text_pricetype = new ArrayList<>();

        for (int i = 0; i < PriceTypearray.size(); i++) {
            text_pricetype.add(PriceTypearray.get(i).getUnitType());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, text_pricetype);
        unit_dropdown.setAdapter(adapter);
        unit_dropdown.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int position, long id) {
                unit_dropdown_text = unit_dropdown.getText().toString();
                // Picking a type resets the unit. The Size type needs no unit, so it gets "Size";
                // any other type starts at null until a unit is picked, which addintodata checks.
                SelectUnit_tex = unit_dropdown_text.equals("Size") ? "Size" : null;
                SelectUnit.getText().clear();
                List<UnitsItem> units = PriceTypearray.get(position).getUnits();
                setSelectUnit(units);
            }
        });
    }

    /**
     * Fills the unit dropdown with the given units' names and records the picked one as the unit
     * for the next row.
     */
    public void setSelectUnit(List<UnitsItem> list) {
        ArrayList<String> text_pricetype = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            text_pricetype.add(list.get(i).getUnit());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, text_pricetype);
        SelectUnit.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        SelectUnit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int position, long id) {
                SelectUnit_tex = SelectUnit.getText().toString();
            }
        });
    }

    public void set_adapter() {
        recycler_unittype = findViewById(R.id.recycler_unittype);
        entervalue = findViewById(R.id.entervalue);
        addunitt = findViewById(R.id.addunitt);
        addunitt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty value is rejected here, before addintodata runs its own checks.
                if (entervalue.getText().length() == 0) {
                    Tools.ShowMessage(context, "Enter Your Data");
                } else {
                    addintodata();
                }
            }
        });
        // The delete callback removes the row at the reported position from unittype_models, the
        // same list object the adapter displays.
        unitType_adapter = new UnitType_Adapter(getApplicationContext(), unittype_models, new UnitType_Adapter.producthighlights_mListener() {
            @Override
            public void onClickAtOKButtonnew(int position) {
                Tools.ShowMessage(context, "Successfully Removed");
                unittype_models.remove(position);
            }
        });
        recycler_unittype.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_unittype.setLayoutManager(layoutManager);
        recycler_unittype.setAdapter(unitType_adapter);
    }

    public void addintodata() {
        // The local SelectUnit_tex shadows the field and holds the typed value, while
        // this.SelectUnit_tex is the chosen unit.
        String UnitType_Adapter = unit_dropdown.getText().toString();
        String SelectUnit_tex = entervalue.getText().toString();

        if (UnitType_Adapter.length() == 0) {
            Tools.ShowMessage(context, "Select Unit Type");
        } else if (this.SelectUnit_tex == null || this.SelectUnit_tex.length() == 0) {
            Tools.ShowMessage(context, "Enter Sub Unit Value");
        } else if (SelectUnit_tex.length() == 0) {
            Tools.ShowMessage(context, "Enter Main Unit Value");
        } else {
            // Example: type "Weight", unit "kg" and value "500" add the row Weight / kg / 500.
            unittype_models.add(new Unittype_Model(
                    UnitType_Adapter,
                    this.SelectUnit_tex,
                    entervalue.getText().toString()));
            // The first add locks the pickers, so every later row in this session uses the same
            // type and unit.
            if (!unitactive) {
                makedisblefuncation();
            }

            unitType_adapter.notifyDataSetChanged();
            // Only the value field is cleared, so the next value can be typed under the same type
            // and unit.
            entervalue.getText().clear();
        }
    }

    /**
     * Two rows count as duplicates when unit, value and type all match ignoring case; for example,
     * Weight / kg / 500 and weight / KG / 500 leave one row.
     */
    public ArrayList<Unittype_Model> Removeduplicat(List<Unittype_Model> coupons_modelArrayList) {
        return Tools.distinct(coupons_modelArrayList, new Comparator<Unittype_Model>() {
            @Override
            public int compare(Unittype_Model o1, Unittype_Model o2) {
                // Orders by unit, value and unit type, ignoring case. The returned list keeps
                // the order of first appearance.
                int c = o1.getUnit().compareToIgnoreCase(o2.getUnit());
                if (c == 0) c = o1.getValue().compareToIgnoreCase(o2.getValue());
                if (c == 0) c = o1.getUnittype().compareToIgnoreCase(o2.getUnittype());
                return c;
            }
        });
    }

    /**
     * Shows or hides the value section (layout) and the unit section (unitlayout) from the type
     * text on every change, including text set in code.
     */
    public void Textwatch(AutoCompleteTextView autoCompleteTextView) {
        autoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String addnewaddres = s.toString();
                Log.d("pricetype_dropdownsss", String.valueOf(s));
                // Standard hides both sections, since its row is built on Next with a fixed value.
                if (addnewaddres.contentEquals("Standard")) {
                    layout.setVisibility(View.GONE);
                    unitlayout.setVisibility(View.GONE);
                } else if (addnewaddres.equals("Size")) {
                    SelectUnit_tex = "Size";
                    layout.setVisibility(View.VISIBLE);
                    unitlayout.setVisibility(View.GONE);
                } else {
                    layout.setVisibility(View.VISIBLE);
                    unitlayout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Sets the flag first, then disables both pickers and their text-field layouts.
     */
    public void makedisblefuncation() {
        unitactive = true;
        findViewById(R.id.SelectUnit).setEnabled(false);
        findViewById(R.id.unit_SelectUnitLayout).setEnabled(false);
        findViewById(R.id.unit_dropdown).setEnabled(false);
        findViewById(R.id.unit_dropdownLayout).setEnabled(false);
    }
}
