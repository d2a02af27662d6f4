/*
 * Collects a product's fields and sends them to the server, either as a new product or as an
 * update of an existing one. onCreate binds the views, resets the shared picker state when the
 * screen starts fresh, and in edit mode parses the product JSON and fills the form. The pickers
 * and variant screens write into the static fields and the Varibles lists, and onResume reads them
 * back whenever the form returns to the front, rebuilding the category label, the brand label and
 * the variant rows. Save_product checks the form, then builds a Product request from the fields,
 * the variant rows, the image list and the names of removed server images.
 */
package com.QuareTo.activity.Product.Add_Product;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.NetworkRequest.Postrequest.Product;
import com.QuareTo.R;
import com.QuareTo.adapter.AddProduct.NewVariants_Adapter;
import com.QuareTo.adapter.AddProduct.SelectorImages_Adapter;
import com.QuareTo.model.AddPoduct.CustomAttributes_model;
import com.QuareTo.model.AddPoduct.MainVarients_Model;
import com.QuareTo.model.AddPoduct.Multi_Selector_Model;
import com.QuareTo.model.AddPoduct.Unittype_Model;
import com.QuareTo.model.Home.Brand.Brands_Model;
import com.QuareTo.model.Home.Category_Model;
import com.QuareTo.model.MainUser.ImagesItem;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.model.Register.SubCatTest;
import com.QuareTo.model.Register.SubSubCatTest;
import com.QuareTo.utils.FileUtils;
import com.QuareTo.utils.IntTypeAdapter;
import com.QuareTo.utils.Tools;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.GsonBuilder;
import com.theartofdev.edmodo.cropper.CropImage;

import java.util.ArrayList;

/**
 * The product form: name, description, category path and brand (picked in SearchCategories_Activty
 * and SearchnameSubCategry_Activity, which write the statics below), SKU, low-stock alert,
 * features, variants (AddVariants_Activity, CustomAttributes_Activity, SelectColor_Activity, which
 * hand their rows back through the Varibles lists) and images. Save sends it with
 * Product.Add_Product, or with Product.Product_update when opened with type "edit" and the
 * product as JSON under "productList_model".
 */
public class ADD_Product_Activity extends AppCompatActivity {

    // the category path and brand picked last, written by the picker adapters
    public static Category_Model category_model;
    public static SubCatTest sub_category_model;
    public static SubSubCatTest sub_sub_category_model;
    /**
     * Each flag turns true once its level has been picked; onResume and Save_product require both
     * the flag and the matching model to be non-null.
     */
    public static boolean check_statue, check_statue_sub, check_statue_sub_sub;
    public static Brands_Model brands_model;

    Context context = this;
    NestedScrollView scrollView;
    TextInputEditText productname, description, sku, lowstockalert, features;
    TextView selectcategory, selectbrand, heading;
    RecyclerView recycler_variants, recycler_images;
    NewVariants_Adapter newVariants_adapter;
    SelectorImages_Adapter selectorImages_adapter;
    /**
     * The variant rows, rebuilt by make_variants on every resume; the adapter holds this same
     * list, so it is cleared and refilled rather than replaced.
     */
    ArrayList<MainVarients_Model> mainVarients_modelArrayList = new ArrayList<>();
    /**
     * Names of server pictures the user removed, passed to Product with the rest of the form.
     */
    ArrayList<String> images_delete = new ArrayList<>();
    /**
     * Stays "add" unless the intent says "edit"; Save_product chooses Product_update or
     * Add_Product by this value.
     */
    String type = "add";
    /**
     * Null for a new product, so Save_product then sends "null" as the product id and has no
     * stored brand to fall back on.
     */
    ProductsItem productList_model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product);
        findby();
        // a rebuilt screen keeps what was picked; the lists are empty again only after the process was lost
        boolean fresh = savedInstanceState == null || Varibles.add_images_product.isEmpty();
        if (fresh) {
            clearform();
        }
        Bundle bundle = getIntent().getExtras();
        // A missing "type" extra defaults to "add", so only an explicit "edit" switches the mode.
        if (bundle != null && bundle.getString("type", "add").contentEquals("edit")) {
            type = "edit";
            // IntTypeAdapter is registered for both int and Integer, so every numeric field of the
            // product JSON is read through it.
            productList_model = new GsonBuilder()
                    .registerTypeAdapter(int.class, new IntTypeAdapter())
                    .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                    .create().fromJson(bundle.getString("productList_model"), ProductsItem.class);
            // On a rebuilt screen the statics and the image list still hold the edit, and
            // refilling would insert the server pictures a second time before the "empty" slot.
            if (fresh) {
                setEditdata(productList_model);
            } else {
                // The heading and the hidden variant step are reapplied here, because setEditdata,
                // which normally sets them, is skipped on this path.
                heading.setText("Edit Product");
                findViewById(R.id.variantslayout).setVisibility(View.GONE);
            }
        }
        // The adapters must be made after the image list has been reset or filled, because the
        // image adapter holds that same list.
        set_adapter();
        clicking();
    }

    public void findby() {
        scrollView = findViewById(R.id.addproduct_scroll);
        heading = findViewById(R.id.heading);
        productname = findViewById(R.id.productname);
        description = findViewById(R.id.description);
        sku = findViewById(R.id.sku);
        lowstockalert = findViewById(R.id.lowstockalert);
        features = findViewById(R.id.features);
        selectcategory = findViewById(R.id.selectcategory);
        selectbrand = findViewById(R.id.selectbrand);
        recycler_variants = findViewById(R.id.recycler_variants);
        recycler_images = findViewById(R.id.recycler_images);
    }

    /**
     * The pickers and variant screens keep their results in statics, so a new form starts by
     * emptying them. The image list ends with the "empty" slot that adds a picture.
     */
    public void clearform() {
        category_model = null;
        sub_category_model = null;
        sub_sub_category_model = null;
        brands_model = null;
        check_statue = false;
        check_statue_sub = false;
        check_statue_sub_sub = false;
        // These lists feed make_variants, so emptying them leaves the form with no variant rows.
        Varibles.unittype_models_final.clear();
        Varibles.customAttributes_modelArrayList_final.clear();
        Varibles.arrayListnew_color_final.clear();
        Varibles.Color_Arrayyyy.clear();
        Varibles.add_images_product.clear();
        // New pictures are always inserted at size() - 1, which keeps this slot last.
        Varibles.add_images_product.add("empty");
    }

    /**
     * Fills the form from the product being edited: its category path is looked up in the cached
     * categories, its images are shown from the server. Variants are edited in inventory, so the
     * variant step is hidden.
     */
    public void setEditdata(ProductsItem product) {
        heading.setText("Edit Product");
        productname.setText(product.getName());
        description.setText(product.getDesc());
        if (product.getFeatures() != null) {
            features.setText(product.getFeatures());
        }
        // A main id missing from the cached categories gives null here, which leaves check_statue
        // false and makes the form ask for a category.
        category_model = Tools.categoriesAll_find(context, product.getCatMainId());
        check_statue = category_model != null;
        // Sub categories are read from the cache by the main id as text; a match is copied into a
        // SubCatTest, and if several rows match, the last one wins.
        for (Category_Model sub : Tools.Loaddatafromcashe_sub(context, "" + product.getCatMainId())) {
            if (sub.getId() == product.getCatSubId()) {
                sub_category_model = new SubCatTest();
                sub_category_model.setId(sub.getId());
                sub_category_model.setName(sub.getName());
                check_statue_sub = true;
            }
        }
        // This lookup uses the product's sub id even when no sub category matched above.
        for (Category_Model subsub : Tools.Loaddatafromcashe_subsub(context, "" + product.getCatSubId())) {
            if (subsub.getId() == product.getCatSubSubId()) {
                sub_sub_category_model = new SubSubCatTest();
                sub_sub_category_model.setId(subsub.getId());
                sub_sub_category_model.setName(subsub.getName());
                check_statue_sub_sub = true;
            }
        }
        if (product.getImages() != null) {
            for (ImagesItem imagesItem : product.getImages()) {
                // Each server picture goes in just before the "empty" slot with its full URL, so
                // ["empty"] plus two pictures becomes [url1, url2, "empty"].
                Varibles.add_images_product.add(Varibles.add_images_product.size() - 1, WebLink.PRODUCT_IMAGE_URL + imagesItem.getImage());
            }
        }
        findViewById(R.id.variantslayout).setVisibility(View.GONE);
    }

    public void set_adapter() {
        // The adapter shares mainVarients_modelArrayList, so onResume only needs to rebuild the
        // list and notify.
        newVariants_adapter = new NewVariants_Adapter(context, mainVarients_modelArrayList, new NewVariants_Adapter.producthighlights_mListener() {
            @Override
            public void onClickAtOKButtonnew(int pos) {
                // The variant screens take over the rows already chosen, so they reopen to change
                // them.
                startActivity(new Intent(context, AddVariants_Activity.class));
            }
        });
        recycler_variants.setLayoutManager(new LinearLayoutManager(context));
        recycler_variants.setAdapter(newVariants_adapter);

        // The adapter shares Varibles.add_images_product, so additions and removals made here show
        // after a notify.
        selectorImages_adapter = new SelectorImages_Adapter(context, Varibles.add_images_product, new SelectorImages_Adapter.Deleteimage() {
            @Override
            public void onClickAtdeleteButtonimage(int position, String imageName) {
                // The "empty" add-slot is never removed, so the picker button stays in the list.
                if (!Varibles.add_images_product.get(position).contentEquals("empty")) {
                    Varibles.add_images_product.remove(position);
                    // pictures already on the server are named for deletion; new ones are just dropped
                    if (!imageName.contentEquals("null")) {
                        images_delete.add(imageName);
                    }
                }
            }
        }, new SelectorImages_Adapter.Addimage() {
            @Override
            public void onClickAddButtonimage() {
                // The picked picture comes back in onActivityResult under
                // PICK_IMAGE_CHOOSER_REQUEST_CODE.
                CropImage.startPickImageActivity((Activity) context);
            }
        });
        recycler_images.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recycler_images.setAdapter(selectorImages_adapter);
    }

    public void clicking() {
        selectcategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "maincategry" opens the picker at the top level of categories.
                startActivity(new Intent(context, SearchCategories_Activty.class).putExtra("type", "maincategry"));
            }
        });
        selectbrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // brands are listed by the category they belong to
                if (!check_statue) {
                    Tools.ShowMessage(context, "Select Category");
                } else {
                    // The brand picker receives the main category id as text and lists that
                    // category's brands.
                    startActivity(new Intent(context, SearchCategories_Activty.class)
                            .putExtra("type", "SelectBrandclick")
                            .putExtra("categryid", "" + category_model.getId()));
                }
            }
        });
        findViewById(R.id.addvariants).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, AddVariants_Activity.class));
            }
        });
        findViewById(R.id.saveproduct).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Save_product();
            }
        });
    }

    /**
     * Shows what the pickers and variant screens handed back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The label is built level by level, for example "Phones / Mobile / Android"; a deeper
        // level is shown only when every level above it is set.
        String path = "Select Category";
        if (check_statue && category_model != null) {
            path = category_model.getName();
            if (check_statue_sub && sub_category_model != null) {
                path = path + " / " + sub_category_model.getName();
                if (check_statue_sub_sub && sub_sub_category_model != null) {
                    path = path + " / " + sub_sub_category_model.getName();
                }
            }
        }
        selectcategory.setText(path);
        if (brands_model != null) {
            selectbrand.setText(brands_model.getName());
        } else {
            selectbrand.setText("Select Brand");
        }
        // The variant rows are recomputed from the Varibles lists on every resume, so rows added
        // on the variant screens appear when the user returns.
        make_variants();
        newVariants_adapter.notifyDataSetChanged();
        selectorImages_adapter.notifyDataSetChanged();
    }

    /**
     * One row per combination of unit value, attribute value and colour, as the server makes
     * variants, sub-variants and sub-sub-variants of them.
     */
    public void make_variants() {
        mainVarients_modelArrayList.clear();
        // The attributes are copied so that the blank placeholder added below never reaches the
        // shared list.
        ArrayList<CustomAttributes_model> attributes = new ArrayList<>(Varibles.customAttributes_modelArrayList_final);
        // A blank attribute and, below, a blank colour keep each loop running once; for example, 2
        // units, no attributes and 3 colours give 2 × 1 × 3 = 6 rows.
        if (attributes.size() == 0) {
            attributes.add(new CustomAttributes_model("", ""));
        }
        ArrayList<String> colors = new ArrayList<>();
        for (Multi_Selector_Model color : Varibles.arrayListnew_color_final) {
            colors.add(color.getText());
        }
        if (colors.size() == 0) {
            colors.add("");
        }
        // With no unit types the outer loop never runs, so no rows are made whatever attributes
        // and colours were chosen.
        for (Unittype_Model unit : Varibles.unittype_models_final) {
            for (CustomAttributes_model attribute : attributes) {
                for (String color : colors) {
                    // The row label joins the value and the unit, so value "5" with unit "kg"
                    // shows as "5 kg".
                    mainVarients_modelArrayList.add(new MainVarients_Model(unit.getValue() + " " + unit.getUnit(), unit.getUnit(), unit.getValue(),
                            attribute.getValue(), attribute.getName(), attribute.getValue(), color));
                }
            }
        }
    }

    /**
     * Checks in form order and stops at the first failure with a message, as the other forms do.
     */
    public void Save_product() {
        // The text is trimmed first, so a name made only of spaces counts as empty.
        if (productname.getText().toString().trim().length() == 0) {
            Tools.ShowMessage(context, "Enter Product Name");
        } else if (description.getText().toString().trim().length() == 0) {
            Tools.ShowMessage(context, "Enter Product Description");
        } else if (!check_statue || category_model == null) {
            Tools.ShowMessage(context, "Select Category");
        } else if (!check_statue_sub || sub_category_model == null) {
            Tools.ShowMessage(context, "Select Sub Category");
        } else {
            // The sub-sub category is optional; "0" is sent when none is picked.
            String cat_sub_sub_id = check_statue_sub_sub && sub_sub_category_model != null ? "" + sub_sub_category_model.getId() : "0";
            // The brand is sent as the text "null" when none is picked; in edit mode the product's
            // stored brand is kept unless a new one was chosen.
            String brand_id = "null";
            if (brands_model != null) {
                brand_id = "" + brands_model.getId();
            } else if (productList_model != null && productList_model.getBrand_id() != null) {
                brand_id = String.valueOf(productList_model.getBrand_id());
            }
            ArrayList<String> arrayList_product_highlights = new ArrayList<>();
            // Features are comma-separated and blank pieces are dropped, so "fast, , light"
            // becomes ["fast", "light"].
            for (String feature : features.getText().toString().split(",")) {
                if (feature.trim().length() != 0) {
                    arrayList_product_highlights.add(feature.trim());
                }
            }
            String p_id = productList_model != null ? "" + productList_model.getId() : "null";
            // The SKU and low-stock values are sent untrimmed, unlike the name and the
            // description.
            Product product = new Product(scrollView, context, Varibles.user_id,
                    productname.getText().toString().trim(), description.getText().toString().trim(),
                    "" + category_model.getId(), "" + sub_category_model.getId(), cat_sub_sub_id, brand_id,
                    type, p_id, sku.getText().toString(), "null", lowstockalert.getText().toString(),
                    arrayList_product_highlights, mainVarients_modelArrayList, images_delete);
            if (type.contentEquals("edit")) {
                product.Product_update();
            } else {
                product.Add_Product();
            }
        }
    }

    /**
     * A picked picture goes before the "empty" slot; Product encodes it when the form is sent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the image chooser is handled; a cancelled pick changes
        // nothing.
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Uri imageUri = CropImage.getPickImageResultUri(context, data);
            // A Uri that gives no readable path is skipped and no picture is added.
            String path = FileUtils.getReadablePathFromUri(context, imageUri);
            if (path != null) {
                Varibles.add_images_product.add(Varibles.add_images_product.size() - 1, path);
                selectorImages_adapter.notifyDataSetChanged();
            }
        }
    }
}
