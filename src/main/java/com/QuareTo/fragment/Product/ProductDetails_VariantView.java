/*
 * Shows one product's detail screen from a product passed as JSON in the fragment arguments. From
 * it the user picks a variant level, saves the selection to the stored checkout list, toggles the
 * wishlist over the network, opens a chat with the seller, visits the store or files a report.
 * onCreate parses the arguments and resets or restores the shared selection list
 * Varibles.arrayListfinaltest. onCreateView then fills the screen through setProductEdit and wires
 * the buttons in click; both read productList_modeledit without a null check, so a product must
 * have been parsed first. The variant chain ColorRecyclerView, ProductsizeRecyclerView,
 * Sizewithcolornew, load_Variantsrecyeleviewcolorrrwithsize and makeUpdateFields runs once on load
 * and again on each size tap, sharing finalposition and subpostionfinal.
 */
package com.QuareTo.fragment.Product;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.NetworkRequest.ECommerce.EcommerceView;
import com.QuareTo.NetworkRequest.Postrequest.Reports_View;
import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;
import com.QuareTo.adapter.ProductListing.Featured_Adapter;
import com.QuareTo.adapter.ProductListing.Variants_Adapter_Selector;
import com.QuareTo.adapter.ProductListing.Variants_ColorAdapter;
import com.QuareTo.adapter.ProductListing.Variants_sizeAdapter;
import com.QuareTo.adapter.SliderAdapterExample;
import com.QuareTo.chatapp.MessageActivity;
import com.QuareTo.fragment.EcomerceStoreFragment.StoreProfileFragment;
import com.QuareTo.model.CheckOut.CheckOut_Model;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.model.MainUser.SubSubVariantsItem;
import com.QuareTo.model.MainUser.SubVariantsItem;
import com.QuareTo.model.MainUser.VariantItem;
import com.QuareTo.model.ProductDetails.VariantsColor_Model;
import com.QuareTo.model.SliderItem;
import com.QuareTo.utils.IntTypeAdapter;
import com.QuareTo.utils.Tools;
import com.QuareTo.utils.Utility;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.devs.readmoreoption.ReadMoreOption;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Arguments read in onCreate: "type" ("edit", "order" or "wish_active"), "productList_model"
 * holding product JSON, "postion" holding the variant index for "edit", and "checkOut_model"
 * holding a saved checkout entry for "order".
 */
public class ProductDetails_VariantView extends Fragment {


    //variables

    public static Boolean check_fave = false;
    /**
     * Parsed product that most methods dereference directly; it stays null if no product JSON was
     * passed.
     */
    ProductsItem productList_modeledit;
    String productList_model_string;

    View inflated;
    Gson gson = new Gson();


    //Layout
    Button buy_now_in_button;
    Variants_ColorAdapter colorlsting_adapter;
    TextView report;

    ImageView imageback, newwwimagefavvvv;
    /**
     * Product image as text, set in setProductEdit only when the product has one, then handed to
     * the colour adapter.
     */
    String imagemain;
    LinearLayout Featureslayout;
    LinearLayout SelectVariantLayout;


    AlertDialog.Builder builder;

    int cart_counter = 0;
    /**
     * Index into the product's variant list; read from "postion" only for type "edit", otherwise
     * it stays 0.
     */
    int finalposition = 0;
    /**
     * Index of the selected sub-variant, written by Sizewithcolornew and read by makeUpdateFields.
     */
    int subpostionfinal = 0;
    ArrayList<String> myListsizesizeeearaayfianl = new ArrayList<>();
    /**
     * Selectable rows of the current variant level, rebuilt by each call to Sizewithcolornew.
     */
    ArrayList<VariantsColor_Model> arrayList = new ArrayList<>();

    /**
     * Working copy of the stored checkout list, reloaded and rewritten on each buy-now.
     */
    ArrayList<CheckOut_Model> arrayListcheckout = new ArrayList<>();


    EcommerceView ecommerceView;


    Variants_Adapter_Selector variantsall_adapter;
    TextView moqq, CustomValueunit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no bundle the type stays "view", which none of the branches below handles; with a
        // bundle that lacks "type", "edit" is used.
        Bundle bundle = getArguments();

        String type = "view";
        if (bundle != null) {
            type = bundle.getString("type", "edit");
        }
        if (bundle != null) {
            if (type.contentEquals("edit")) {

                // "empty" is the fallback for a missing product; parsing is then skipped and
                // productList_modeledit stays null.
                productList_model_string = bundle.getString("productList_model", "empty");
                finalposition = bundle.getInt("postion", 0);

                if (!productList_model_string.contentEquals("empty")) {
                    // Both primitive int and boxed Integer are registered, so every integer field
                    // of the product is read through IntTypeAdapter.
                    productList_modeledit = new GsonBuilder()
                            .registerTypeAdapter(int.class, new IntTypeAdapter())
                            .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                            .create().fromJson(productList_model_string.toString(), ProductsItem.class);

                    // The selection list is static and shared, so it is cleared here to keep a
                    // previous product's picks out of this screen.
                    Varibles.arrayListfinaltest.clear();


                }

            }
            // Re-opens an ordered product; finalposition is not read here and stays 0.
            if (type.contentEquals("order")) {
                productList_model_string = bundle.getString("productList_model", "empty");
                if (!productList_model_string.contentEquals("empty")) {
                    productList_modeledit = new GsonBuilder()
                            .registerTypeAdapter(int.class, new IntTypeAdapter())
                            .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                            .create().fromJson(productList_model_string.toString(), ProductsItem.class);

                    Varibles.arrayListfinaltest.clear();

                }


                String checkOut_model_String = bundle.getString("checkOut_model", "empty");
                if (!checkOut_model_String.contentEquals("empty")) {
                    CheckOut_Model checkOut_model = new GsonBuilder()
                            .registerTypeAdapter(int.class, new IntTypeAdapter())
                            .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                            .create().fromJson(checkOut_model_String.toString(), CheckOut_Model.class);


                    // Restores the selection stored with the checkout entry. When the product
                    // string was "empty", the clear above is skipped and these rows are appended
                    // to whatever the list already held.
                    Varibles.arrayListfinaltest.addAll(checkOut_model.getArrayListfinaltest());

                }


            }

            // Same as "edit" but without a variant position, so the first variant is shown.
            if (type.contentEquals("wish_active")) {

                productList_model_string = bundle.getString("productList_model", "empty");

                if (!productList_model_string.contentEquals("empty")) {
                    productList_modeledit = new GsonBuilder()
                            .registerTypeAdapter(int.class, new IntTypeAdapter())
                            .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                            .create().fromJson(productList_model_string.toString(), ProductsItem.class);

                    Varibles.arrayListfinaltest.clear();

                }


            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Everything below finds its views through this field, so it must be set before
        // setProductEdit runs.
        inflated = inflater.inflate(R.layout.activity_details, container, false);

        // setProductEdit may replace this instance when the seller has a business name.
        ecommerceView = new EcommerceView(getContext(), inflated);


        // Must run before click: it assigns SelectVariantLayout and starts the variant chain,
        // which click does not do.
        setProductEdit(productList_modeledit);

        click(inflated);
        // Set here and cleared in onDestroy.
        Tools.Make_Top_Heading("View/ Buy Product");


        return inflated;
    }

    public void click(View inflated) {
        Button chat = inflated.findViewById(R.id.chat);
        Button Visit_Store = inflated.findViewById(R.id.Visit_Store);
        Visit_Store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Bundle bundle = new Bundle();

                StoreProfileFragment storeProfileFragment = new StoreProfileFragment();

                // A product without a seller opens nothing; the bundle and fragment built above
                // are simply dropped.
                if (productList_modeledit.getUser() == null) {
                    return;
                }

                // The store screen receives the seller's id and Firebase token as strings, so a
                // null token arrives as the text "null".
                bundle.putString("Userid", String.valueOf(productList_modeledit.getUser().getId()));
                bundle.putString("Firebase_token", String.valueOf(productList_modeledit.getUser().getFirebase_token()));

                Tools.simpleloadFragment(getContext(), storeProfileFragment, bundle);


            }
        });


        // The ids are compared as text; the chat button is hidden on the user's own product.
        if (String.valueOf(productList_modeledit.getUserId()).contentEquals(Varibles.user_id)) {
            chat.setVisibility(View.GONE);
        }

        chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productList_modeledit.getUser() != null) {
                    // The logged-in user goes to MessageActivity as JSON, and the seller's
                    // Firebase token is passed under "userid".
                    String myJson = Tools.gson.toJson(Varibles.registerUserModel);
                    Intent intent = new Intent(getContext(), MessageActivity.class);
                    intent.putExtra("userid", productList_modeledit.getUser().getFirebase_token());
                    intent.putExtra("registerUserModel", myJson);
                getContext().startActivity(intent);
                }
            }
        });


        imageback = inflated.findViewById(R.id.imageback);
        buy_now_in_button = inflated.findViewById(R.id.buy_now_in_button);


        newwwimagefavvvv = inflated.findViewById(R.id.newwwimagefavvvv);


        report = inflated.findViewById(R.id.report);
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Reports_View reports_view=new Reports_View(getContext());
                // The report dialog receives the product id as text.
                reports_view.makeDialog_Box(String.valueOf(productList_modeledit.getId()));

            }
        });


        // The icon and the static flag start from the server's wish state for this product.
        if (productList_modeledit.isWishActive()) {
            check_fave = true;
            Glide.with(getContext()).load(R.drawable.makfav)
                    .into(newwwimagefavvvv);
        } else {
            // The flag is static: a product that is not wished must not keep the last one's.
            check_fave = false;

            Glide.with(getContext()).load(R.drawable.favourite).into(newwwimagefavvvv);

        }


        imageback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Leaves through the activity's own back handling rather than removing this
                // fragment directly.
                getActivity().onBackPressed();

            }
        });


        newwwimagefavvvv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action sent to the server depends on check_fave at the moment of the tap.
                Wishlist();
            }
        });

        buy_now_in_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Buy-now works only when something is selected in the shared list; otherwise it
                // shows a message and saves nothing.
                if (Varibles.arrayListfinaltest.size() != 0) {
                    Add_product_arry(productList_modeledit);

                } else {
                    Tools.ShowMessage(getContext(), "select item is empty");
                }

            }
        });

    }


    /**
     * Fills the static parts of the screen from the given product and then starts the variant
     * chain at finalposition. The given product and productList_modeledit are expected to be the
     * same object, since later methods read only the field.
     */
    public void setProductEdit(ProductsItem productList_model) {

        // Assigned first, because Sizewithcolornew, reached later in this method, may hide it.
        SelectVariantLayout = inflated.findViewById(R.id.SelectVariantLayout);

        TextView businessname = inflated.findViewById(R.id.businessname);
        TextView sizedetails = inflated.findViewById(R.id.sizedetails);
        TextView qtypkg = inflated.findViewById(R.id.qtypkg);
        TextView boxes = inflated.findViewById(R.id.boxes);

        TextView detailsss = inflated.findViewById(R.id.detailsss);

        TextView title = inflated.findViewById(R.id.title);
        TextView moqq = inflated.findViewById(R.id.moqq);
        TextView pricedetailpg = inflated.findViewById(R.id.pricedetailpg);

        title.setText("" + productList_model.getName());


        // Guards a null list and a null entry only; an index beyond the list's size would still
        // throw in get.
        if (productList_model.getVariant() != null && productList_model.getVariant().get(finalposition) != null) {

            if (productList_model.getVariant().get(finalposition).getActualPrice() != null)
                pricedetailpg.setText("" + productList_model.getVariant().get(finalposition).getActualPrice());


        }


        // Html.fromHtml turns the HTML description into plain text before the read-more trimming.
        String yourHtmlString = Html.fromHtml(productList_model.getDesc()).toString();
        // Removes each line that holds only spaces or tabs, together with its line break; for
        // example "A\n  \nB" becomes "A\nB".
        String noEmptyLines = yourHtmlString.replaceAll("(?m)^[ \t]*\r?\n", "");


        // With TYPE_LINE this counts lines, not characters: the description collapses to three
        // lines.
        int maxChar = 3;

        ReadMoreOption option = new ReadMoreOption.Builder(getContext())
                .textLength(maxChar, ReadMoreOption.TYPE_LINE)
                .moreLabel(" Read More")
                .lessLabel(" Read Less")
                .moreLabelColor(Color.DKGRAY)
                .lessLabelColor(Color.DKGRAY)
                .expandAnimation(true)
                .build();


        String expandedText = noEmptyLines;
        option.addReadMoreTo(detailsss, expandedText);
        detailsss.setText(expandedText);

        if (productList_model.getUser() != null) {
            if (productList_model.getUser().getBussinessName() != null) {
                businessname.setText(productList_model.getUser().getBussinessName());


            }


            // Related items are loaded only for sellers with a business name, using a fresh
            // EcommerceView that replaces the one built in onCreateView.
            if (productList_model.getUser().getBussinessName() != null) {

                ecommerceView = new EcommerceView(getContext(), inflated);
                ecommerceView.Related_items(String.valueOf(productList_model.getId()));


            }
        }



        //color item
        if (productList_model.getVariant() != null) {
            // Skipped when finalposition equals the number of variants.
            if (productList_model.getVariant().size() != finalposition) {
                qtypkg.setText(productList_model.getVariant().get(finalposition).getPackaging() + "Items: " + productList_model.getVariant().get(finalposition).getNoOfItems());
                boxes.setText("Pack Type: " + productList_model.getVariant().get(finalposition).getPackaging());
            }
            if (productList_model.getVariant() != null && productList_model.getVariant().size() > 0) {
                if (productList_model.getImage() != null)
                    imagemain = String.valueOf(productList_model.getImage());
                // Runs only when there is at least one variant; it leads through the size list to
                // the selectable rows and the header fields.
                ColorRecyclerView(productList_model.getVariant(), finalposition);
            }
        }

        List<SliderItem> sliderItemList = new ArrayList<>();
        if (productList_model.getImages() != null) {
            for (int i = 0; i < productList_model.getImages().size(); i++) {
                SliderItem sliderItem = new SliderItem();
                // Each stored image name is turned into a URL by prefixing it; a null image list
                // gives an empty slider.
                sliderItem.setImageUrl(WebLink.PRODUCT_IMAGE_URL + productList_model.getImages().get(i).getImage());
                sliderItemList.add(sliderItem);
            }
        }
        imagesilder(sliderItemList);


        settdapater_Featured(productList_model.getFeatures());
    }

    /**
     * Turns comma-separated feature text into a grid of items, or hides the features section when
     * the text is null.
     */
    public void settdapater_Featured(String s) {
        Featureslayout = inflated.findViewById(R.id.Featureslayout);
        if (s != null) {
            // The pattern takes the whitespace around each comma with it, so "Light ,
            // Durable,Cheap" gives "Light", "Durable" and "Cheap". Arrays.asList has a fixed size,
            // so it is copied into an ArrayList for the adapter.
            List<String> WhyFeed = Arrays.asList(s.split("\\s*[,]\\s*"));
            ArrayList<String> WhyLook = new ArrayList<>(WhyFeed);

            RecyclerView featuresrv = inflated.findViewById(R.id.featuresrv);
            featuresrv.setHasFixedSize(true);
            // The number of columns is computed from the screen by Utility with 200 as its width
            // argument.
            int numberOfColumns = Utility.calculateNoOfColumns(getContext(), 200);

            Featured_Adapter featured_adapter = new Featured_Adapter(getContext(), WhyLook);
            featuresrv.setLayoutManager(new GridLayoutManager(getContext(), numberOfColumns, RecyclerView.VERTICAL, false));
            featuresrv.setAdapter(featured_adapter);

        } else {
            Featureslayout.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the slider to the given items and starts it cycling every 4 seconds, with both
     * indicator colours white and the indicator hidden.
     */
    public void imagesilder(List<SliderItem> sliderItemList) {

        SliderView sliderView = inflated.findViewById(R.id.imageSlider);


        SliderAdapterExample adapter = new SliderAdapterExample(getContext(), sliderItemList);

        sliderView.setSliderAdapter(adapter);

        sliderView.setIndicatorVisibility(false);
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(2);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.WHITE);
        sliderView.setScrollTimeInSec(4);
        sliderView.startAutoCycle();
    }


    /**
     * Writes a summary of counts into the given view. Colours and sizes are the number of
     * comma-separated pieces in the JSON text of each list, so ["S","M"] counts 2. Types is the
     * number of variants, or 0 when the list is null.
     */
    public void loadingsize(TextView size) {
        List<String> customValue = new ArrayList<>();
        List<String> customUnit = new ArrayList<>();

        final ArrayList<String> WhyFeed = new ArrayList<>(customValue);
        String json = gson.toJson(WhyFeed);


        final ArrayList<String> WhyFeedunit = new ArrayList<>(customUnit);
        String json2 = gson.toJson(WhyFeedunit);


        int variant = 0;
        if (productList_modeledit.getVariant() != null) {

            variant = productList_modeledit.getVariant().size();
        }


        String s = "Colors: " + json2.split(",").length + ", Sizes: " + json.split(",").length + ", Types: " + variant;
        size.setText(s);

    }

    /**
     * Collects a "value unit" label for each sub-variant of the chosen variant and passes them on
     * with the first size selected. String concatenation turns a null part into "null", so a
     * sub-variant with only a value gives "500 null"; removnull clears such text only in the
     * header fields. A sub-variant with both parts null gets no label.
     */
    public void ColorRecyclerView(List<VariantItem> variantItemList, int posotion) {
        LinearLayout Colorleyout = inflated.findViewById(R.id.Colorleyout);
        // Hidden until load_Variantsrecyeleviewcolorrrwithsize shows it again with the built rows.
        Colorleyout.setVisibility(View.GONE);

        ArrayList<String> productList_models2 = new ArrayList<>();


        if (variantItemList != null) {


            if (variantItemList.get(posotion) != null) {

                for (int i = 0; i < variantItemList.get(posotion).getSubVariants().size(); i++) {


                    SubVariantsItem subVariantsItem = variantItemList.get(posotion).getSubVariants().get(i);

                    if (subVariantsItem.getCustomUnit() != null || subVariantsItem.getCustomValue() != null) {
                        productList_models2.add(subVariantsItem.getCustomValue() + " " + subVariantsItem.getCustomUnit());

                    }

                }


            }


            // Index 0 makes the first sub-variant the initial selection.
            ProductsizeRecyclerView(productList_models2, 0, variantItemList);


        }


    }

    /**
     * Puts one checkout entry for this product and the current selection in the saved list, in
     * place of any entry of this product. It saves the whole list back as JSON, clears the
     * selection and sets the cart badge to the reloaded count. For example, 2 saved entries of
     * other products become 3 and the badge shows 3.
     */
    public void Add_product_arry(ProductsItem productsItem) {
        // Starts from what is stored, so entries saved earlier and by other screens are kept.
        arrayListcheckout.clear();
        arrayListcheckout.addAll(Tools.loadcheckoutdata(getContext()));// add all old data from sharedpreferance
        // The rows' +/- already saved this product's selection; it is replaced, not added twice.
        arrayListcheckout.removeIf(entry -> entry.getProductList_modeledit().getId() == productsItem.getId());
        // The entry pairs this product with the shared selection list.
        CheckOut_Model checkOut_model = new CheckOut_Model(productsItem, Varibles.arrayListfinaltest); // all arraylist add in single model
        arrayListcheckout.add(checkOut_model); // single model add in arraylist

        // The JSON is written before the shared list is cleared below, so the stored entry carries
        // the selection.
        String shared_checkout = gson.toJson(arrayListcheckout);
        Tools.SaveOrderchartdata(getContext(), shared_checkout);
        Varibles.arrayListfinaltest.clear();
        // The badge count comes from reloading the stored list, so it matches what was actually
        // saved.
        Tools.addtochat(HomeActivity.bottomNavigationView, Tools.loadcheckoutdata(getContext()).size());


    }



    /**
     * Sends "del" when the product is marked as wished and "add" otherwise, for the current
     * product id.
     */
    public void Wishlist() {

        String action = "add";

        if (check_fave) {
            action = "del";
        }
        add_Wishlist(action, String.valueOf(productList_modeledit.getId()));


    }


    /**
     * Posts the action, product id and logged-in user id as form fields to the wishlist endpoint.
     * The icon and check_fave change only when the reply has status_code 200 and "Boolean" true,
     * so a failed or refused request leaves the state as it was.
     */
    public void add_Wishlist(String action, String product_id) {


        String backend_url = WebLink.Web_link + "wishlist";
        final String finalAction = action;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, backend_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // The reply can arrive after the fragment has left its activity; it is then
                // ignored, since Glide and the message both need a context.
                if (getContext() == null) {
                    return;
                }
                try {
                    JSONObject obj2 = new JSONObject(response);
                    // Any other status code, or a missing one (optInt gives 0), is dropped without
                    // a message.
                    int code = obj2.optInt("status_code");
                    if (code == 200) {
                        // getBoolean throws when "Boolean" is missing; the catch below only logs
                        // that case.
                        Boolean booleanmessage = obj2.getBoolean("Boolean");
                        if (booleanmessage) {
                            // finalAction is the action captured when the request was built, so
                            // the icon follows what was sent, not the current flag.
                            if (finalAction.contentEquals("del")) {
                                check_fave = false;
                                Glide.with(getContext()).load(R.drawable.favourite).into(newwwimagefavvvv);

                            } else {

                                Glide.with(getContext()).load(R.drawable.makfav).into(newwwimagefavvvv);
                                check_fave = true;
                            }

                            Tools.ShowMessage(getContext(), obj2.optString("message"));
                        } else {
                            Tools.ShowMessage(getContext(), obj2.optString("message"));

                        }
                    }


                } catch (JSONException e) {
                    Log.d("wishlist", "" + e.getMessage().toString());
                }
                Log.d("wishlist", "" + response);


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                //displaying the error in toast if occurrs

                Tools.ShowMessage(getContext(), volleyError.toString());


                System.out.println("wishlist " + volleyError.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                //creating parameters for the post request

                Map<String, String> params = new HashMap<>();
                // The parameters are built when Volley sends the request, from the values captured
                // at the call.
                params.put("action", action);
                params.put("product_id", product_id);

                params.put("user_id", Varibles.user_id);
                Log.d("wishlist", new Gson().toJson(params).toString());
                return params;
            }
        };
        //adding the request to volley
        RequestQueue requestQueue = Tools.getRequestQueue(getContext());
        // Timeout of 100000 ms with Volley's default retry count; a backoff multiplier of 1 keeps
        // that timeout the same on each retry.
        stringRequest.setRetryPolicy(
                new DefaultRetryPolicy(100000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        1f));
        requestQueue.add(stringRequest);


    }

    /**
     * Shows the size labels as a horizontal list and applies the size at positopm. A tap on a size
     * rebuilds the rows and header fields for that sub-variant under the same variant.
     */
    public void ProductsizeRecyclerView(ArrayList<String> productList_model, int positopm, List<VariantItem> Variantmain) {
        LinearLayout cardsizzess = inflated.findViewById(R.id.cardsizzess);


        RecyclerView sizerecyclerview = inflated.findViewById(R.id.sizerecyclerview);

        Variants_sizeAdapter listingAdapter = new Variants_sizeAdapter(getContext(), productList_model, new Variants_sizeAdapter.Add_Variant_click() {


            @Override
            public void onClickAtOKButtonnew(int finalposition4, String s) {

                // The outer finalposition field is used here, not the adapter's position, so a tap
                // changes only the sub-variant.
                Sizewithcolornew(finalposition, finalposition4, Variantmain);
                makeUpdateFields();
            }


        });
        sizerecyclerview.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        sizerecyclerview.setAdapter(listingAdapter);
        // The size card is shown only when there are labels and the starting sub-variant has
        // sub-sub-variants; otherwise it keeps the visibility set in the layout.
        if (productList_model.size() != 0) {
            if (Variantmain.get(finalposition).getSubVariants().get(positopm).getSubSubVariants().size() != 0) {
                cardsizzess.setVisibility(View.VISIBLE);
            }

        }

        // Applies the starting size once so rows and header fields are filled before any tap.
        Sizewithcolornew(finalposition, positopm, Variantmain);


        makeUpdateFields();


    }
    /**
     * Rebuilds arrayList for the chosen variant and size in one of three shapes, then shows the
     * rows. Each row carries exactly one of variant_id, sub_variant_id or sub_sub_variant_id,
     * naming the level it stands for.
     */
    public void Sizewithcolornew(int postion, int selectedsize, List<VariantItem> productList1) {

        // Stored for makeUpdateFields, which reads the same sub-variant afterwards.
        subpostionfinal = selectedsize;
        // A new list each call, so rows never pile up across size taps.
        arrayList = new ArrayList<>();
        arrayList.clear();


        if (productList1.get(postion).getSubVariants().size() != 0) {


            // When the selected sub-variant has no sub-sub-variants, every sub-variant of the
            // variant becomes a row, not just the selected one, and the size list is hidden.
            if (productList1.get(postion).getSubVariants().get(subpostionfinal).getSubSubVariants().size() == 0) {
                RecyclerView Colorerecyclerview = inflated.findViewById(R.id.sizerecyclerview);
                Colorerecyclerview.setVisibility(View.GONE);

                {


                    VariantItem variantItem = productList1.get(postion);


                    //////////////// inserting if direct subvariant is on unit level////////////////


                    for (int f = 0; f < variantItem.getSubVariants().size(); f++) {

                        SubVariantsItem subVariantsItem = variantItem.getSubVariants().get(f);

                        VariantsColor_Model variantsColor_model = new VariantsColor_Model();


                        // A sub-variant with a custom unit is named by its custom value and hides
                        // the variant selector; otherwise it is named by its colour, as text.
                        if (subVariantsItem.getCustomUnit() != null) {

                            variantsColor_model.setColorname(subVariantsItem.getCustomValue());
                            variantsColor_model.setFullQrt(subVariantsItem.getTotalQty());


                            variantsColor_model.setPrice(String.valueOf(subVariantsItem.getActualPrice()));
                            variantsColor_model.setVariantsid(String.valueOf(subVariantsItem.getId()));


                            variantsColor_model.setSubVariantsItem(subVariantsItem);

                            variantsColor_model.setSub_variant_id(String.valueOf(subVariantsItem.getId()));

                            variantsColor_model.setMOQtotla(String.valueOf(subVariantsItem.getMoq()));

                            variantsColor_model.setProductid(String.valueOf(productList_modeledit.getId()));


                            arrayList.add(variantsColor_model);

                            SelectVariantLayout.setVisibility(View.GONE);


                        } else {


                            variantsColor_model.setColorname(String.valueOf(subVariantsItem.getColor()));
                            variantsColor_model.setFullQrt(subVariantsItem.getTotalQty());


                            variantsColor_model.setSubVariantsItem(subVariantsItem);

                            variantsColor_model.setSub_variant_id(String.valueOf(subVariantsItem.getId()));

                            variantsColor_model.setVariantsid(String.valueOf(subVariantsItem.getId()));

                            variantsColor_model.setPrice(String.valueOf(subVariantsItem.getActualPrice()));

                            variantsColor_model.setMOQtotla(String.valueOf(subVariantsItem.getMoq()));

                            variantsColor_model.setProductid(String.valueOf(productList_modeledit.getId()));


                            arrayList.add(variantsColor_model);


                        }


                    }


                }


            } else {

                // The selected sub-variant has sub-sub-variants: each one becomes a row named by
                // its colour.
                if (productList1.get(postion).getSubVariants().get(subpostionfinal) != null) {


                    SubVariantsItem subVariantsItem = productList1.get(postion).getSubVariants().get(subpostionfinal);

                    for (int f1 = 0; f1 < subVariantsItem.getSubSubVariants().size(); f1++) {


                        SubSubVariantsItem subSubVariantsItem = subVariantsItem.getSubSubVariants().get(f1);

                        {


                            VariantsColor_Model variantsColor_model = new VariantsColor_Model();
                            variantsColor_model.setColorname(subSubVariantsItem.getColor());
                            variantsColor_model.setFullQrt(subSubVariantsItem.getTotalQty());
                            variantsColor_model.setVariantsid(String.valueOf(subSubVariantsItem.getId()));


                            variantsColor_model.setPrice(String.valueOf(subSubVariantsItem.getActualPrice()));
                            variantsColor_model.setMOQtotla(String.valueOf(subSubVariantsItem.getMoq()));

                            variantsColor_model.setProductid(String.valueOf(productList_modeledit.getId()));


                            variantsColor_model.setSubSubVariantsItem(subSubVariantsItem);

                            variantsColor_model.setSub_sub_variant_id(String.valueOf(subSubVariantsItem.getId()));


                            arrayList.add(variantsColor_model);


                        }


                    }


                }
            }
        } else {


            // No sub-variants at all: the variant itself is the only row, named "value unit", for
            // example "1 kg", and the variant selector is hidden.
            VariantItem variantItem = productList1.get(postion);

            VariantsColor_Model variantsColor_model = new VariantsColor_Model();
            variantsColor_model.setColorname(variantItem.getValue() + " " + variantItem.getUnit());
            variantsColor_model.setFullQrt(variantItem.getTotalQty());
            variantsColor_model.setVariantsid(String.valueOf(variantItem.getId()));


            variantsColor_model.setPrice(String.valueOf(variantItem.getActualPrice()));
            variantsColor_model.setMOQtotla(String.valueOf(variantItem.getMoq()));

            variantsColor_model.setVariantItem(variantItem);

            variantsColor_model.setVariant_id(String.valueOf(variantItem.getId()));

            variantsColor_model.setProductid(String.valueOf(productList_modeledit.getId()));
            arrayList.add(variantsColor_model);


            SelectVariantLayout.setVisibility(View.GONE);


        }


        // Both branches make the same call, so an empty row list still replaces the previous
        // adapter and shows the colour section.
        if (arrayList.size() != 0) {


            load_Variantsrecyeleviewcolorrrwithsize("null", productList1, postion, arrayList);


        } else {
            load_Variantsrecyeleviewcolorrrwithsize("null", productList1, postion, arrayList);

        }


    }

    /**
     * Builds a new colour adapter over the given rows and attaches it to the vertical list. The
     * adapter receives the product, the variant list, the chosen variant's id as text, the two
     * price views and the main image.
     */
    public void load_Variantsrecyeleviewcolorrrwithsize(String selectorplan, List<VariantItem> variantItemList2, int
            finalpostion1, ArrayList<VariantsColor_Model> arrayList) {
        LinearLayout Colorleyout = inflated.findViewById(R.id.Colorleyout);
        RecyclerView Colorerecyclerview = inflated.findViewById(R.id.Colorerecyclerview);


        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getContext());
        // Despite the local variable's name, the list scrolls vertically.
        horizontalLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        Colorerecyclerview.setLayoutManager(horizontalLayoutManager);

        TextView pricetotal = inflated.findViewById(R.id.pricetotal);
        TextView priceitem = inflated.findViewById(R.id.priceitem);


        colorlsting_adapter = new Variants_ColorAdapter(productList_modeledit, variantsall_adapter, variantItemList2, String.valueOf(variantItemList2.get(finalpostion1).getId()), selectorplan, getContext(), arrayList, imagemain, pricetotal, priceitem);
        Colorerecyclerview.setAdapter(colorlsting_adapter);

        // Undoes the GONE set in ColorRecyclerView.
        Colorleyout.setVisibility(View.VISIBLE);


        colorlsting_adapter.notifyDataSetChanged();


    }

    /**
     * Fills the header fields, with each deeper level overwriting the one above it. First come
     * pack type and items from variant 0, and MOQ and price from variant finalposition. Next the
     * selected sub-variant supplies pack type and items, while MOQ and price come from sub-variant
     * 0. If the selected sub-variant has sub-sub-variants, all four come from its first one. For
     * example, with subpostionfinal 1 and three sub-sub-variants under it, the header shows
     * sub-sub-variant 0 of sub-variant 1.
     */
    public void makeUpdateFields() {
        TextView businessname = inflated.findViewById(R.id.businessname);
        TextView sizedetails = inflated.findViewById(R.id.sizedetails);
        TextView qtypkg = inflated.findViewById(R.id.qtypkg);
        TextView boxes = inflated.findViewById(R.id.boxes);

        TextView detailsss = inflated.findViewById(R.id.detailsss);

        TextView title = inflated.findViewById(R.id.title);
        TextView moqq = inflated.findViewById(R.id.moqq);
        TextView pricedetailpg = inflated.findViewById(R.id.pricedetailpg);

        title.setText("" + productList_modeledit.getName());


        if (productList_modeledit.getVariant().get(finalposition) != null) {
            boxes.setText("Pack Type: " + productList_modeledit.getVariant().get(0).getPackaging());

            qtypkg.setText("" + productList_modeledit.getVariant().get(0).getPackaging() + " Items : " + productList_modeledit.getVariant().get(0).getNoOfItems());

            moqq.setText("MoQ: " + productList_modeledit.getVariant().get(finalposition).getMoq() + " " + productList_modeledit.getVariant().get(0).getPackaging());

            pricedetailpg.setText("Rs " + productList_modeledit.getVariant().get(finalposition).getActualPrice());

            // The size check comes before the null check, so a null sub-variant list would throw
            // here rather than be skipped.
            if (productList_modeledit.getVariant().get(finalposition).getSubVariants().size() != 0) {
                if (productList_modeledit.getVariant().get(finalposition).getSubVariants() != null) {

                    String packaging = String.valueOf(productList_modeledit.getVariant().get(finalposition).getSubVariants().get(subpostionfinal).getPackaging());
                    boxes.setText("Pack Type: " + productList_modeledit.getVariant().get(finalposition).getSubVariants().get(subpostionfinal).getPackaging());

                    qtypkg.setText("" + productList_modeledit.getVariant().get(finalposition).getSubVariants().get(subpostionfinal).getPackaging() + " Items: " + productList_modeledit.getVariant().get(finalposition).getSubVariants().get(subpostionfinal).getNoOfItems());

                    moqq.setText("MoQ: " + productList_modeledit.getVariant().get(finalposition).getSubVariants().get(0).getMoq() + " " + productList_modeledit.getVariant().get(finalposition).getSubVariants().get(0).getPackaging());

                    pricedetailpg.setText("Rs " + productList_modeledit.getVariant().get(finalposition).getSubVariants().get(0).getActualPrice());

                    if (productList_modeledit.getVariant().get(finalposition).getSubVariants().get(subpostionfinal).getSubSubVariants().size() != 0) {
                        if (productList_modeledit.getVariant().get(finalposition).getSubVariants().get(subpostionfinal).getSubSubVariants() != null) {


                            moqq.setText("MoQ :" + productList_modeledit.getVariant().get(finalposition).getSubVariants().get(subpostionfinal).getSubSubVariants().get(0).getMoq() + " " +

                                    productList_modeledit.getVariant().get(finalposition).getSubVariants().get(subpostionfinal).getSubSubVariants().get(0).getPackaging());
                            pricedetailpg.setText("Rs " + productList_modeledit.getVariant().get(finalposition).getSubVariants().get(subpostionfinal).getSubSubVariants().get(0).getActualPrice());


                            boxes.setText("Pack Type: "+productList_modeledit.getVariant().get(finalposition).getSubVariants().get(subpostionfinal).getSubSubVariants().get(0).getPackaging());

                            qtypkg.setText("" +     productList_modeledit.getVariant().get(finalposition).getSubVariants().get(subpostionfinal).getSubSubVariants().get(0).getPackaging()+ " Items : " +   productList_modeledit.getVariant().get(finalposition).getSubVariants().get(subpostionfinal).getSubSubVariants().get(0).getNoOfItems());

                        }
                    }


                }

            }
        }

        // Values that were null were written as "null" by string concatenation; this blanks them
        // after all four fields are final.
        removnull(moqq);
        removnull(pricedetailpg);
        removnull(boxes);
        removnull(qtypkg);


    }

    /**
     * Replaces every occurrence of "null" in the view's text, inside words too, with a single
     * space; for example "MoQ: 10 null" becomes "MoQ: 10  ".
     */
    public void removnull(TextView textView) {
        String s = textView.getText().toString().replaceAll("null", " ");
        Log.d("testing", s);

        textView.setText(s);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


        Log.i("onDestroy", "onDestroy");
        // Clears the heading set in onCreateView.
        Tools.Make_Top_Heading_Clear();


    }
}
