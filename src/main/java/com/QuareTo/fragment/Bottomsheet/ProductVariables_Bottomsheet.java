/*
 * A bottom-sheet dialog that edits one price-range entry of a product, handed in as a JSON-encoded
 * Pricerange_Model plus its list position, and sends the edited model back to the host activity.
 * onCreate decodes the arguments, onCreateView builds the form through intl, and setValue fills
 * the fields from the model. Text watchers on the price-type and packaging dropdowns hide and
 * auto-fill the value and item-count fields. The selected colors pass through the static
 * Varibles.Color_Arrayyyy list, which is shared with the color adapter. Clicking the button copies
 * every field back into the same model and calls the listener.
 */
package com.QuareTo.fragment.Bottomsheet;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.adapter.AddProduct.AutoCompleteArrayAdapterC;
import com.QuareTo.adapter.AddProduct.AutoCompleteArrayAdapterS;
import com.QuareTo.model.AddPoduct.Multi_Selector_Model;
import com.QuareTo.model.AddPoduct.Pricerange_Model;
import com.QuareTo.utils.Tools;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ProductVariables_Bottomsheet extends BottomSheetDialogFragment {


    /**
     * Host activity, cast in onAttach; it receives the position and edited model when the button
     * is clicked.
     */
    private ProductVariablesListener mListener;


    TextInputEditText Price,MoQ, Value, Items, Weight, Height, Length,Width;
    TextInputLayout Value_layout, Items_layout;


    MaterialAutoCompleteTextView pricetype;
    AutoCompleteTextView Size, Color, Packaging;
    /**
     * Decoded in onCreate and edited in place by the button handler, so the listener gets back
     * this same instance.
     */
    Pricerange_Model pricerange_model;
    Gson gson = new Gson();

    /**
     * Index of the edited entry in the host's list, returned unchanged to the listener.
     */
    int postion;

    ArrayList<String> Color_array = new ArrayList<>();
    ArrayList<String> Size_array = new ArrayList<>();
    ArrayList<String> Packaging_array = new ArrayList<>();


    Button serachbt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottomsheet_productvariables, container, false);
        // These static lists outlive any single sheet, so they are emptied each time the view is
        // built to drop selections left by a previous sheet.
        Varibles.Size_Arrayyyy.clear();
        Varibles.Package_Arrayyyy.clear();
        Varibles.Color_Arrayyyy.clear();
        intl(v);
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both arguments are required: getArguments() must be non-null and carry "postion" and
        // "classobject". onCreate runs before onCreateView, so the model is ready when intl reads
        // it.
        postion = getArguments().getInt("postion");
        String json = getArguments().getString("classobject");
        pricerange_model = gson.fromJson(json, Pricerange_Model.class);
        // The style has to be set here, before the dialog is created, or it does not take effect.
        setStyle(STYLE_NORMAL, R.style.CoffeeDialog);
    }


    public void intl(View v) {
        pricetype = v.findViewById(R.id.pricetype_dropdown);
        MoQ = v.findViewById(R.id.MoQ);
        Value = v.findViewById(R.id.Value);
        Value_layout = v.findViewById(R.id.Value_layout);
        // The watchers are attached before any text is restored, so restoring the packaging text
        // below already fires the packaging watcher.
        Textwatch(pricetype);
        Items = v.findViewById(R.id.Items);
        Items_layout = v.findViewById(R.id.Items_layout);
        Price = v.findViewById(R.id.Price);
        Packaging = v.findViewById(R.id.Packaging);
        TextwatchPackaging(Packaging);
        Size = v.findViewById(R.id.Size);
        Color = v.findViewById(R.id.Color);

        Length = v.findViewById(R.id.Length);
        // Clearing the dimension fields means any field that setValue skips stays empty.
        Length.getText().clear();

        Width = v.findViewById(R.id.Width);
        Width.getText().clear();

        Height = v.findViewById(R.id.Height);
        Height.getText().clear();

        Weight = v.findViewById(R.id.Weight);
        Weight.getText().clear();


        serachbt = v.findViewById(R.id.serachbt);
        serachbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Each value is read as a string. A field left empty gives "", not null.
                pricerange_model.setMoQ(MoQ.getText().toString());
                pricerange_model.setNo_of_items(Items.getText().toString());
                pricerange_model.setValue(Value.getText().toString());
                pricerange_model.setUnit(pricetype.getText().toString());

                // Concatenating with "" turns the Editable into its text, the same as calling
                // toString().
                pricerange_model.setPrice(Price.getText() + "");
                pricerange_model.setPackaging(Packaging.getText().toString());

                // A copy is stored, so later clears of the shared static list do not empty the
                // model's colors.
                pricerange_model.setColor(new ArrayList<>(Varibles.Color_Arrayyyy));

                pricerange_model.setLength(Length.getText().toString());
                pricerange_model.setWidth(Width.getText().toString());
                pricerange_model.setHeight(Height.getText().toString());
                pricerange_model.setWeight(Weight.getText().toString());


                // The host gets back the position it passed in, so it can update the entry at that
                // index.
                mListener.onButtonProductVariablesListener(postion,pricerange_model);
            }
        });



        // The static color list is refilled from the model, so the color picker starts with the
        // saved colors. The model's color list must be non-null, since both this line and
        // multi_selector_models read it.
        Varibles.Color_Arrayyyy.clear();;
        Varibles.Package_Arrayyyy.clear();;
        Varibles.Size_Arrayyyy.clear();;

        Varibles.Color_Arrayyyy.addAll(pricerange_model.getColor());

        setAdapter_Color();
        setAdapter_size();
        setAdapter_packageing();

        setPricetype();
        setPRice(v);
        setValue();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host context must implement ProductVariablesListener. Otherwise attaching fails
            // with a ClassCastException.
            mListener = (ProductVariablesListener) context;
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


    public interface ProductVariablesListener {
        void onButtonProductVariablesListener(int position,Pricerange_Model pri);
    }

    /**
     * Not focusable means no text can be typed into the field. Staying clickable keeps taps
     * reaching the view.
     */
    public void set_editablefalse(AutoCompleteTextView et) {
        et.setFocusable(false);
        et.setClickable(true);
    }

    /**
     * Builds one entry per color in R.array.colorarray. An entry is marked selected if any color
     * in the model matches it exactly and case-sensitively. For example, with colors
     * {"Red","Blue"} and model colors ["Blue"], the result is [Red=false, Blue=true]. Duplicates
     * in the model list just set the same flag again.
     */
    public ArrayList<Multi_Selector_Model> multi_selector_models() {
        ArrayList<Multi_Selector_Model> selector_models = new ArrayList<>();
        String[] colorarray = getResources().getStringArray(R.array.colorarray);
        for (int i = 0; i < colorarray.length; i++) {
            Boolean t = false;
            for (int j = 0; j < pricerange_model.getColor().size(); j++) {
                String s = pricerange_model.getColor().get(j);
                if (colorarray[i].contentEquals(s)) {
                    t = true;
                }
            }
            selector_models.add(new Multi_Selector_Model("" + colorarray[i], t));
        }
        return selector_models;
    }

    /**
     * Every size entry starts unselected. Nothing from the model is checked here.
     */
    public ArrayList<Multi_Selector_Model> sizearray_set() {
        ArrayList<Multi_Selector_Model> selector_models = new ArrayList<>();
        String[] sizearray = getResources().getStringArray(R.array.sizearray);
        for (int i = 0; i < sizearray.length; i++) {
            Boolean t = false;
            selector_models.add(new Multi_Selector_Model("" + sizearray[i], t));
        }
        return selector_models;
    }

    public ArrayList<Multi_Selector_Model> packageingearray_set() {
        return new ArrayList<>();
    }


    public void setAdapter_size() {
        ArrayList< Multi_Selector_Model> attributedesign_array = sizearray_set();
        AutoCompleteArrayAdapterS autoCompleteArrayAdapterS = new
                AutoCompleteArrayAdapterS(getContext(), R.layout.bottomsheet_productvariables, R.id.checkbox, attributedesign_array);
        Size.setAdapter(autoCompleteArrayAdapterS);
    }

    public void setAdapter_packageing() {
         // The packaging choices come from Tools.variant_packagings for this context.
         ArrayList<String> PackagingsArray = Tools.variant_packagings(getContext());

        if( pricerange_model.getPackaging()!= null){
            // Restoring the saved packaging fires the packaging watcher, which overwrites Items
            // with "1" or "0". setValue runs later in intl and puts back the saved item count.
            Packaging.setText(pricerange_model.getPackaging(),true);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>
                (getContext(), android.R.layout.simple_list_item_1, PackagingsArray);
        Packaging.setAdapter(adapter);
    }

    public void setAdapter_Color() {

        ArrayList< Multi_Selector_Model> attributedesign_array = multi_selector_models();
        AutoCompleteArrayAdapterC autoCompleteArrayAdapterC = new
                AutoCompleteArrayAdapterC(getContext(), R.layout.bottomsheet_productvariables, R.id.checkbox, attributedesign_array);
        Color.setAdapter(autoCompleteArrayAdapterC);

        // All four dropdowns are made selection-only here, including pricetype and Packaging,
        // which are not tied to the color adapter.
        set_editablefalse(pricetype);
        set_editablefalse(Size);
        set_editablefalse(Color);
        set_editablefalse(Packaging);
    }



    /**
     * The literal string "null" is treated the same as a missing value. For example, getMoQ()
     * returning "null" leaves MoQ empty rather than showing the word. Because this runs after the
     * watchers have fired on restored text, the saved Value and Items win over the watchers'
     * defaults.
     */
    public void setValue() {


        if (pricerange_model.getLength() != null && !pricerange_model.getLength().contentEquals("null")) {
            Length.setText(pricerange_model.getLength());
        }
        if (pricerange_model.getWidth() != null && !pricerange_model.getWidth().contentEquals("null")) {
            if (pricerange_model.getWidth() != null && !pricerange_model.getWidth().contentEquals("null")) {
                Width.setText(pricerange_model.getWidth());
            }
        }
        if (pricerange_model.getHeight() != null && !pricerange_model.getHeight().contentEquals("null")) {
            Height.setText(pricerange_model.getHeight());
        }

        if (pricerange_model.getWeight() != null && !pricerange_model.getWeight().contentEquals("null")) {
            if (pricerange_model.getWeight() != null && !pricerange_model.getWeight().contentEquals("null")) {
                Weight.setText(pricerange_model.getWeight());
            }
        }

        if (pricerange_model.getMoQ() != null && !pricerange_model.getMoQ().contentEquals("null")) {
            MoQ.setText(pricerange_model.getMoQ());
        }
        if (pricerange_model.getValue() != null && !pricerange_model.getValue().contentEquals("null")) {
            Value.setText(pricerange_model.getValue());
        }
        if (pricerange_model.getNo_of_items() != null && !pricerange_model.getNo_of_items().contentEquals("null")) {
            Items.setText(pricerange_model.getNo_of_items());
        }
        if (pricerange_model.getPrice() != null && !pricerange_model.getPrice().contentEquals("null")) {
            Price.setText(pricerange_model.getPrice());
        }
    }

    public void setPRice(View v) {

    }

    public void setPricetype() {
    }

    // Size units (S..XXXL) need no value, so the value field is hidden and set to 0
    public void Textwatch(AutoCompleteTextView RemoveCoupons) {

        RemoveCoupons.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence ss, int start, int before, int count) {

                String s = ss.toString();

                Log.d("pricetype_dropdownsss", String.valueOf(ss));

                // The match is on the whole field text, exactly and case-sensitively. So "XL"
                // hides the value field and sets it to "0", while "kg" or "xl" keep it visible.
                if (!s.equals("S") && !s.equals("M") && !s.equals("L") && !s.equals("XL") && !s.equals("XXL") && !s.equals("XXXL")) {
                    Value_layout.setVisibility(View.VISIBLE);
                } else {
                    Value_layout.setVisibility(View.GONE);
                    Value.setText("0");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    // A single piece always holds one item, so the item count field is hidden
    public void TextwatchPackaging(AutoCompleteTextView RemoveCoupons) {

        RemoveCoupons.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence ss, int start, int before, int count) {

                // Any packaging other than exactly "Piece" shows the field again and resets the
                // count to "0". A count typed before the packaging was changed is lost.
                if (ss.toString().contentEquals("Piece")) {
                    Items_layout.setVisibility(View.GONE);
                    Items.setText("1");
                } else {
                    Items_layout.setVisibility(View.VISIBLE);
                    Items.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
}
