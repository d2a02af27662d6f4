/*
 * Static helpers shared across the app's screens: a Volley queue, Glide image loading, device and
 * version details, toasts and dialogs, fragment transactions into R.id.frame_container, date text,
 * and price and variant handling for products. Most of the class is a cache over one private
 * SharedPreferences file. Each save method stores a server response or cart as raw text under its
 * own key, and the matching load method parses that text with org.json and Gson into models on
 * every call. Loaders return an empty list or null until their key has been saved, and they catch
 * at most JSONException. Shared static state is the request queue, a plain Gson, the last toast,
 * and Varibles.fragment_restartload, which most fragment helpers overwrite.
 */
package com.QuareTo.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.adapter.Register.UserCategories_Model;
import com.QuareTo.model.AddPoduct.MainVarients_Model;
import com.QuareTo.model.CheckOut.CheckOut_Model;
import com.QuareTo.model.EcommerceStored.StoredProfile_Model;
import com.QuareTo.model.Home.Brand.Brands_Model;
import com.QuareTo.model.Home.Category_Model;
import com.QuareTo.model.Khata.UserBanklist_Model;
import com.QuareTo.model.MainUser.CategoriesItem;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.model.MainUser.SubSubVariantsItem;
import com.QuareTo.model.MainUser.SubVariantsItem;
import com.QuareTo.model.MainUser.VariantItem;
import com.QuareTo.model.POs.OrderProductsItem;
import com.QuareTo.model.POs.OrderVariantsItem;
import com.QuareTo.model.POs.PosOrding_Model;
import com.QuareTo.model.Register.Cityname_Model;
import com.QuareTo.model.Register.RegisterUserModel;
import com.QuareTo.model.Register.SubCatTest;
import com.QuareTo.model.Register.SubSubCatTest;
import com.QuareTo.model.Register.Usertype_Model;
import com.QuareTo.model.Setting.BanksAccounts_Model;
import com.QuareTo.model.Setting.ColorItem_Model;
import com.QuareTo.model.Setting.ResponseSetting;
import com.QuareTo.model.Setting.SellerSubTypesItem;
import com.QuareTo.model.Setting.StaffSubTypesItem;
import com.QuareTo.model.Setting.VariantUnitTypesItem;
import com.QuareTo.model.Setting.Warehouses_Model;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Tools {
    /**
     * Name of the one SharedPreferences file that every save and load method here opens in
     * MODE_PRIVATE. Changing it leaves all data already cached under the old name unread.
     */
    public static String namemyMyPref = "MyPrefAgritrade";

    /**
     * Created lazily by getRequestQueue and then shared by every caller. Access goes through the
     * synchronized getter, so two threads racing on the first call cannot build two queues.
     */
    private static RequestQueue requestQueue;

    /**
     * The app's one Volley queue, built on the application context at the first request and kept
     * for the life of the process, so its dispatcher threads are started once.
     */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            // The application context is taken because the queue lives as long as the process, and
            // keeping the Activity or other short-lived context passed in would hold that screen
            // in memory.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * A copy of list without the entries that compare equal to an earlier one. TreeSet.add keeps
     * the entry already present, so the first of equal entries survives, in the list's order.
     */
    public static <T> ArrayList<T> distinct(List<T> list, Comparator<? super T> comparator) {
        // Equality here comes from the comparator, not from equals. With a comparator on id,
        // entries with ids 1, 2 and 1 keep only the first two, giving a list of two. A null
        // comparator makes the TreeSet use natural ordering, so the elements must then be
        // Comparable.
        Set<T> seen = new TreeSet<>(comparator);
        ArrayList<T> kept = new ArrayList<>();
        for (T item : list) {
            if (seen.add(item)) {
                kept.add(item);
            }
        }
        return kept;
    }

    /**
     * Runs only on API 21 and later, where Window.setStatusBarColor exists; older devices return
     * unchanged. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS has to be set for the window to paint the
     * status bar colour at all, so it is added before the transparent colour is applied.
     */
    public static void setSystemBarTransparent(Activity act) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = act.getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Loads a drawable resource id with Glide's disk cache turned off, so a packaged resource is
     * decoded from the APK again on each load. Any exception Glide throws, for example for a
     * context whose activity is already destroyed, is swallowed and the view keeps its previous
     * image.
     */
    public static void displayImageOriginal(Context ctx, ImageView img, int res) {
        try {
            Glide.with(ctx).load(res)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(img);
        } catch (Exception e) {
        }
    }

    /**
     * Decodes the resource as a bitmap, centre-crops it to the view's size, then hands it to a
     * BitmapImageViewTarget. That target's setResource wraps the bitmap in a circular
     * RoundedBitmapDrawable before setting it, so the ImageView shows a round image. ctx and img
     * are final because the anonymous target captures them.
     */
    public static void displayImageRound(final Context ctx, final ImageView img, int res) {
        try {
            Glide.with(ctx).load(res)
                    .asBitmap().centerCrop().into(new BitmapImageViewTarget(img) {
                @Override
                protected void setResource(Bitmap resource) {
                    // The factory takes the Resources to set the drawable's density.
                    // setCircular(true) clips to a circle whose diameter is the shorter side of
                    // the cropped bitmap.
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(ctx.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    img.setImageDrawable(circularBitmapDrawable);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Remote images fade in and are kept in Glide's disk cache in both source and transformed form
     * through DiskCacheStrategy.ALL, so a URL shown again can load without the network. Only
     * thrown exceptions are swallowed here; a failed download is left to Glide's own error
     * handling.
     */
    public static void displayImageOriginal(Context ctx, ImageView img, String url) {
        try {
            Glide.with(ctx).load(url)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(img);
        } catch (Exception e) {
        }
    }

    /**
     * For files on local storage: override caps the decoded image at 200 by 200 pixels, which
     * bounds memory for thumbnails whatever the file size. Both forms are cached, as in the URL
     * variant.
     */
    public static void displayImageOriginal_local(Context ctx, ImageView img, File res) {
        try {
            Glide.with(ctx).load(res)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(200, 200)
                    .into(img);
        } catch (Exception e) {
        }
    }

    /**
     * Joins Build.MANUFACTURER and Build.MODEL with a space unless the model already begins with
     * the manufacturer text. With manufacturer Acme, model Acme X1 gives Acme X1, and model X1
     * also gives Acme X1. The startsWith test is case-sensitive, so model acme X1 becomes Acme
     * acme X1.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE + "";
    }

    /**
     * Reads versionCode of the running app's own package. -1 is returned if the package manager
     * cannot find it, and callers can test for that value.
     */
    public static int getVersionCode(Context ctx) {
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /**
     * Prefixes the version name with the app_version string resource and a space. On lookup
     * failure the whole result is the version_unknown resource, with no prefix.
     */
    public static String getVersionName(Context ctx) {
        try {
            PackageInfo pInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            return ctx.getString(R.string.app_version) + " " + pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return ctx.getString(R.string.version_unknown);
        }
    }

    /**
     * Same lookup as getVersionName, but returns versionName bare. On failure it falls back to
     * version_unknown, so callers cannot tell a real name from the fallback by format alone.
     */
    public static String getVersionNamePlain(Context ctx) {
        try {
            PackageInfo pInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return ctx.getString(R.string.version_unknown);
        }
    }

    /**
     * Prefers Build.SERIAL and falls back to Settings.Secure.ANDROID_ID when the serial is null,
     * blank or Build.UNKNOWN. If the ANDROID_ID lookup throws, the exception is ignored and the
     * original serial value is returned as it was, possibly null, blank or UNKNOWN.
     */
    public static String getDeviceID(Context ctx) {
        String deviceID = Build.SERIAL;
        if (deviceID == null || deviceID.trim().isEmpty() || deviceID.equals(Build.UNKNOWN)) {
            try {
                deviceID = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
            }
        }
        return deviceID;
    }

    /**
     * Formats epoch milliseconds as a two-digit day, a short month name and a two-digit year, in
     * the device's default locale and time zone. The boxed Long is unboxed when the Date is built,
     * so a null argument throws NullPointerException.
     */
    public static String getFormattedDateOnly(Long dateTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yy");
        return sdf.format(new Date(dateTime));
    }

    public static String getHostName(String url) {
        try {
            URI uri = new URI(url);
            String hostname = uri.getHost();
            // without a host, fall back to the given url; otherwise make sure it starts with www.
            if (hostname == null) return url;
            if (!hostname.startsWith("www.")) hostname = "www." + hostname;
            return hostname;
        } catch (URISyntaxException e) {
            // getMessage can be null, and Android's Log rejects a null message by throwing, so the
            // log call is guarded.
            if (e.getMessage() != null) Log.e("ERROR", e.getMessage());
            return url;
        }
    }

    /**
     * Returns the smallest minimum order quantity (getMoq) among the variants as text, or an empty
     * string for an empty list. Each moq goes through String.valueOf and Integer.parseInt, so moq
     * values 5, 2 and 10 give 2. A null list, or a moq whose text is not a whole number, including
     * null or 2.5, throws inside the try and the result becomes empty.
     */
    public static String minmaxlimitandpricetype(List<VariantItem> variantItems) {
        String price_str = "";
        List<Integer> helpmin = new ArrayList<>();
        try {
            for (int i = 0; i < variantItems.size(); i++) {
                helpmin.add(Integer.parseInt(String.valueOf(variantItems.get(i).getMoq())));
            }

            if (variantItems != null && helpmin.size() != 0) {

                price_str = String.valueOf(Collections.min(helpmin));

            } else {
                price_str = "";
            }

        } catch (Exception e) {
            e.printStackTrace();
            price_str = "";
        }
        return price_str + "";
    }

    /**
     * Flips an expand arrow. A view at exactly 0 degrees animates to 180 over 200 ms and returns
     * true; any other angle animates back to 0 and returns false. The animation is asynchronous,
     * so a second call while the first is still running reads an in-between angle and sends the
     * view back to 0.
     */
    public static boolean toggleArrow(View view) {
        if (view.getRotation() == 0) {
            view.animate().setDuration(200).rotation(180);
            return true;
        } else {
            view.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    /**
     * Sets the arrow from the caller's expanded flag rather than from the view's current angle,
     * animating over 200 ms.
     */
    public static boolean toggleArrow(boolean isDefaultExpanded, View view) {
        return toggleArrow(isDefaultExpanded, view, true);
    }

    /**
     * true rotates to 180 and false to 0, and the flag is returned unchanged. With playAnimation
     * false the duration is 0, so the view jumps straight to the end angle.
     */
    public static boolean toggleArrow(boolean isDefaultExpanded, View view, boolean playAnimation) {
        if (isDefaultExpanded) {
            view.animate().setDuration(playAnimation ? 200 : 0).rotation(180);
            return true;
        } else {
            view.animate().setDuration(playAnimation ? 200 : 0).rotation(0);
            return false;
        }
    }


    /**
     * Plain Gson shared by the checkout, POS, quotation, order status, stored profile and
     * user-register loaders. The other Gson readers build their own instance with IntTypeAdapter
     * registered for int and Integer, so the two groups map number fields through different
     * settings.
     */
    public static Gson gson = new Gson();
    /**
     * The last toast shown by ShowMessage, kept so the next call can cancel it. Being one static
     * field, it holds a single pending toast for the whole app.
     */
    private static Toast toast;


    /**
     * Stores the checkout cart text exactly as given under checkOut_modelarray; loadcheckoutdata
     * expects a JSON array of objects. commit writes synchronously on the calling thread, so the
     * new value is in place when the method returns.
     */
    public static void SaveOrderchartdata(Context context, String m) {
        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("checkOut_modelarray", m);
        editor.commit();
    }


    /**
     * Marks the user as logged in. The id is stored as text under user_id, the whole model is
     * serialised with a plain Gson under registerUserModel, and login is set to true. All three go
     * into one commit, so they change together. A null model throws at getId before anything is
     * written.
     */
    public static void SaveUserdatalogin(Context context, RegisterUserModel registerUserModel) {
        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();

        Gson gson = new Gson();
        String hashMapString = gson.toJson(registerUserModel);

        editor.putString("user_id", "" + registerUserModel.getId());
        editor.putString("registerUserModel", hashMapString);

        editor.putBoolean("login", true);
        editor.commit();


    }

    /**
     * Caches the raw categories response under responsecategories for Loaddatafromcashe and the
     * other category readers. The empty-string concatenation turns a null argument into the text
     * null, which those readers fail to parse as an object and treat as no data.
     */
    public static void Savecategories(Context context, String m) {

        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("responsecategories", "" + m);
        editor.commit();
    }

    /**
     * Caches the raw brands response under responsebrands, read by both Loaddatafromcashe_brands
     * methods.
     */
    public static void Savebrands(Context context, String m) {

        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("responsebrands", "" + m);
        editor.commit();
    }


    /**
     * Caches the raw user bank response under responseUserBanks. Load_user_bank_accounts and
     * Load_user_Mobile_accounts read two different arrays from this one document.
     */
    public static void SaveUserBanks(Context context, String m) {

        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("responseUserBanks", "" + m);
        editor.commit();
    }

    /**
     * Returns the user saved by SaveUserdatalogin, or null when nothing was saved. Parsing uses
     * IntTypeAdapter for int and Integer fields. No try surrounds fromJson, so a malformed stored
     * value raises Gson's exception to the caller.
     */
    public static RegisterUserModel registerUserModel(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        String stored = preferences.getString("registerUserModel", "empty");
        final Gson gson = new GsonBuilder()
                .registerTypeAdapter(int.class, new IntTypeAdapter())
                .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                .create();

        RegisterUserModel mainCat_model = null;
        if (!stored.contains("empty")) {
            mainCat_model = gson.fromJson(stored.toString(), RegisterUserModel.class);
        }
        return mainCat_model;
    }


    /**
     * Rebuilds the checkout cart saved by SaveOrderchartdata. Each array element is turned back
     * into text and mapped with the shared plain Gson to a CheckOut_Model, in array order. A
     * missing key gives an empty list. Text that is not an array, or an element that is not an
     * object, stops at the JSONException and returns the items read so far.
     */
    public static ArrayList<CheckOut_Model> loadcheckoutdata(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        ArrayList<CheckOut_Model> list = new ArrayList<CheckOut_Model>();
        String user_model = preferences.getString("checkOut_modelarray", "empty");
        if (!user_model.contains("empty")) {
            try {
                JSONArray jsonar = new JSONArray(user_model);
                if (jsonar.length() != 0) {
                    for (int i = 0; i < jsonar.length(); i++) {

                        JSONObject jsonobject = jsonar.getJSONObject(i);
                        list.add(gson.fromJson(String.valueOf(jsonobject), CheckOut_Model.class));

                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;

    }


    /**
     * Returns the third-level categories under the second-level category whose id equals
     * parent_id, read from the cached tree. The sub_cat array of every top-level category is
     * scanned, so matches found under several parents are all appended in document order. Ids are
     * compared as the decimal text of optInt, so parent_id 7 matches id 7, while 07 or 7.0 does
     * not.
     */
    public static ArrayList<SubSubCatTest> loadrdlevelcategry(Context context, String parent_id) {

        ArrayList<SubSubCatTest> list = new ArrayList<>();
        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The expected cache shape is response.data: an array of categories, each with id, name,
        // img, type, order and a sub_cat array whose entries may carry sub_sub_cat.
        String responsesetting = preferences.getString("responsecategories", "empty");

        JSONObject jsonobjectss;
        if (!responsesetting.contains("empty")) {

            try {
                JSONObject jsonobject = new JSONObject(responsesetting);
                JSONObject response = jsonobject.getJSONObject("response");
                // data must be present. optJSONArray returns null when it is missing, and the
                // length call would then throw NullPointerException, which the JSONException
                // handler does not catch. A missing response object, by contrast, throws
                // JSONException and gives an empty list.
                JSONArray jsonarray = response.optJSONArray("data");
                if (jsonarray.length() != 0) {
                    for (int i = 0; i < jsonarray.length(); i++) {
                        Category_Model category_model = new Category_Model();
                        jsonobjectss = jsonarray.getJSONObject(i);
                        category_model.setId((jsonobjectss.optInt("id")));
                        category_model.setName(jsonobjectss.optString("name"));
                        category_model.setImg(jsonobjectss.optString("img"));
                        category_model.setType(jsonobjectss.optString("type"));
                        category_model.setOrder(jsonobjectss.optString("order"));
                        JSONArray subsubca = jsonobjectss.optJSONArray("sub_cat");
                        ArrayList<SubSubCatTest> subcatetsub = new ArrayList<>();

                        // Each top-level category is expected to have sub_cat, because its length
                        // is read without a null test, unlike in Loaddatafromcashe.
                        for (int k = 0; k < subsubca.length(); k++) {
                            SubCatTest subcatete = new SubCatTest();
                            JSONObject subsubjson = subsubca.getJSONObject(k);

                            subcatete.setId(subsubjson.optInt("id"));
                            subcatete.setName(subsubjson.optString("name"));
                            subcatete.setImg(subsubjson.optString("img"));
                            subcatete.setType(subsubjson.optString("type"));
                            subcatete.setOrder(subsubjson.optString("order"));


                            // parent_id must be non-null: contentEquals with a null argument
                            // throws.
                            boolean isstatus = ("" + subsubjson.optInt("id")).contentEquals(parent_id);
                            if (isstatus) {
                                JSONArray subsubcatet = subsubjson.optJSONArray("sub_sub_cat");
                                // sub_sub_cat may be absent; a matching sub-category then adds
                                // nothing.
                                if (subsubcatet != null) {
                                    for (int m = 0; m < subsubcatet.length(); m++) {
                                        SubSubCatTest subSubCatTest = new SubSubCatTest();
                                        JSONObject subsubjsontet = subsubcatet.getJSONObject(m);

                                        subSubCatTest.setId(subsubjsontet.optInt("id"));
                                        subSubCatTest.setName(subsubjsontet.optString("name"));
                                        subSubCatTest.setImg(subsubjsontet.optString("img"));
                                        subSubCatTest.setType(subsubjsontet.optString("type"));
                                        subSubCatTest.setOrder(subsubjsontet.optString("order"));

                                        list.add(subSubCatTest);
                                    }
                                }
                            }


                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return list;
    }


    /**
     * Returns the second-level categories of the top-level category whose id matches realparent,
     * each as a Category_Model with only id, name, img, type and order set. If several top-level
     * entries share that id, their children are concatenated in order.
     */
    public static ArrayList<Category_Model> Loaddatafromcashe_sub(Context context, String realparent) {
        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        ArrayList<Category_Model> arrayList_mainCat_model = new ArrayList<>();
        String responsesetting = preferences.getString("responsecategories", "empty");

        JSONObject jsonobjectss;
        if (!responsesetting.contains("empty")) {

            try {
                JSONObject jsonobject = new JSONObject(responsesetting);
                JSONObject response = jsonobject.getJSONObject("response");
                JSONArray jsonarray = response.optJSONArray("data");
                if (jsonarray.length() != 0) {
                    for (int i = 0; i < jsonarray.length(); i++) {
                        Category_Model category_model = new Category_Model();
                        jsonobjectss = jsonarray.getJSONObject(i);
                        category_model.setId((jsonobjectss.optInt("id")));
                        category_model.setName(jsonobjectss.optString("name"));
                        category_model.setImg(jsonobjectss.optString("img"));
                        category_model.setType(jsonobjectss.optString("type"));
                        category_model.setOrder(jsonobjectss.optString("order"));

                        String myId = "" + jsonobjectss.optInt("id");
                        // realparent must be non-null, since contentEquals is called on it. The
                        // match is on the exact decimal text of the id.
                        if (myId != null && realparent.contentEquals(myId)) {

                            // A matched category is expected to carry sub_cat; if it lacks one,
                            // the length call throws NullPointerException, which the JSONException
                            // handler does not catch.
                            JSONArray categoriesArray = jsonobjectss.optJSONArray("sub_cat");
                            for (int v = 0; v < categoriesArray.length(); v++) {

                                Category_Model category_model_test = new Category_Model();

                                JSONObject jsonobject_Testerincat = categoriesArray.getJSONObject(v);


                                category_model_test.setId(jsonobject_Testerincat.optInt("id"));
                                category_model_test.setName(jsonobject_Testerincat.optString("name"));
                                category_model_test.setImg(jsonobject_Testerincat.optString("img"));
                                category_model_test.setType(jsonobject_Testerincat.optString("type"));
                                category_model_test.setOrder(jsonobject_Testerincat.optString("order"));

                                int AB = jsonobject_Testerincat.optInt("id");


                                arrayList_mainCat_model.add(category_model_test);


                            }
                        }


                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return arrayList_mainCat_model;


    }

    /**
     * Same walk as loadrdlevelcategry, but each third-level entry under the second-level category
     * with id realparent is returned as a Category_Model instead of a SubSubCatTest, with the same
     * five fields copied.
     */
    public static ArrayList<Category_Model> Loaddatafromcashe_subsub(Context context, String realparent) {
        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        ArrayList<Category_Model> arrayList_mainCat_model = new ArrayList<>();
        String responsesetting = preferences.getString("responsecategories", "empty");

        JSONObject jsonobjectss;
        if (!responsesetting.contains("empty")) {

            try {
                JSONObject jsonobject = new JSONObject(responsesetting);
                JSONObject response = jsonobject.getJSONObject("response");
                JSONArray jsonarray = response.optJSONArray("data");
                if (jsonarray.length() != 0) {
                    for (int i = 0; i < jsonarray.length(); i++) {
                        Category_Model category_model = new Category_Model();
                        jsonobjectss = jsonarray.getJSONObject(i);
                        category_model.setId((jsonobjectss.optInt("id")));
                        category_model.setName(jsonobjectss.optString("name"));
                        category_model.setImg(jsonobjectss.optString("img"));
                        category_model.setType(jsonobjectss.optString("type"));
                        category_model.setOrder(jsonobjectss.optString("order"));
                        JSONArray subsubca = jsonobjectss.optJSONArray("sub_cat");
                        ArrayList<SubSubCatTest> subcatetsub = new ArrayList<>();

                        for (int k = 0; k < subsubca.length(); k++) {
                            SubCatTest subcatete = new SubCatTest();
                            JSONObject subsubjson = subsubca.getJSONObject(k);

                            subcatete.setId(subsubjson.optInt("id"));
                            subcatete.setName(subsubjson.optString("name"));
                            subcatete.setImg(subsubjson.optString("img"));
                            subcatete.setType(subsubjson.optString("type"));
                            subcatete.setOrder(subsubjson.optString("order"));


                            String myId = "" + subsubjson.optInt("id");
                            if (myId != null && realparent.contentEquals(myId)) {


                                JSONArray subsubcatet = subsubjson.optJSONArray("sub_sub_cat");
                                if (subsubcatet != null) {
                                    for (int m = 0; m < subsubcatet.length(); m++) {
                                        Category_Model subSubCatTest = new Category_Model();
                                        JSONObject subsubjsontet = subsubcatet.getJSONObject(m);

                                        subSubCatTest.setId(subsubjsontet.optInt("id"));
                                        subSubCatTest.setName(subsubjsontet.optString("name"));
                                        subSubCatTest.setImg(subsubjsontet.optString("img"));
                                        subSubCatTest.setType(subsubjsontet.optString("type"));
                                        subSubCatTest.setOrder(subsubjsontet.optString("order"));

                                        arrayList_mainCat_model.add(subSubCatTest);
                                    }
                                }
                            }


                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return arrayList_mainCat_model;


    }

    /**
     * Rebuilds the whole cached category tree. There is one Category_Model per data entry, holding
     * a SubCatTest list from sub_cat, and each of those holds a SubSubCatTest list from
     * sub_sub_cat. An empty data array shows the Category is Empty toast and returns an empty
     * list.
     */
    public static ArrayList<Category_Model> Loaddatafromcashe(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        ArrayList<Category_Model> arrayList_mainCat_model = new ArrayList<>();
        String responsesetting = preferences.getString("responsecategories", "empty");

        JSONObject jsonobjectss;
        if (!responsesetting.contains("empty")) {

            try {
                JSONObject jsonobject = new JSONObject(responsesetting);
                JSONObject response = jsonobject.getJSONObject("response");
                JSONArray jsonarray = response.optJSONArray("data");
                if (jsonarray.length() != 0) {
                    for (int i = 0; i < jsonarray.length(); i++) {
                        Category_Model category_model = new Category_Model();
                        jsonobjectss = jsonarray.getJSONObject(i);
                        category_model.setId((jsonobjectss.optInt("id")));
                        category_model.setName(jsonobjectss.optString("name"));
                        category_model.setImg(jsonobjectss.optString("img"));
                        category_model.setType(jsonobjectss.optString("type"));
                        category_model.setOrder(jsonobjectss.optString("order"));

                        JSONArray subsubca = jsonobjectss.optJSONArray("sub_cat");
                        ArrayList<SubCatTest> subcatetsub = new ArrayList<>();

                        // The null test in the loop condition lets a category without sub_cat pass
                        // with zero iterations, so it still gets an empty sub-category list.
                        for (int k = 0; subsubca != null && k < subsubca.length(); k++) {
                            SubCatTest subcatete = new SubCatTest();
                            JSONObject subsubjson = subsubca.getJSONObject(k);

                            subcatete.setId(subsubjson.optInt("id"));
                            subcatete.setName(subsubjson.optString("name"));
                            subcatete.setImg(subsubjson.optString("img"));
                            subcatete.setType(subsubjson.optString("type"));
                            subcatete.setOrder(subsubjson.optString("order"));






                            ArrayList<SubSubCatTest> subSubCatTestArrayList = new ArrayList<>();
                            JSONArray subsubcatet = subsubjson.optJSONArray("sub_sub_cat");
                            if (subsubcatet != null) {
                                for (int m = 0; m < subsubcatet.length(); m++) {
                                    SubSubCatTest subSubCatTest = new SubSubCatTest();
                                    JSONObject subsubjsontet = subsubcatet.getJSONObject(m);

                                    subSubCatTest.setId(subsubjsontet.optInt("id"));
                                    subSubCatTest.setName(subsubjsontet.optString("name"));
                                    subSubCatTest.setImg(subsubjsontet.optString("img"));
                                    subSubCatTest.setType(subsubjsontet.optString("type"));
                                    subSubCatTest.setOrder(subsubjsontet.optString("order"));

                                    subSubCatTestArrayList.add(subSubCatTest);
                                }
                                // Called only when sub_sub_cat exists, so a sub-category without
                                // it keeps whatever default SubCatTest gives that field.
                                subcatete.setSub_sub_cat(subSubCatTestArrayList);
                            }






                            subcatetsub.add(subcatete);
                        }
                        category_model.setSub_cat(subcatetsub);


                        arrayList_mainCat_model.add(category_model);
                    }
                } else {
                    // ShowMessage builds a Toast, so this path must run on a thread with a Looper,
                    // such as the main thread.
                    ShowMessage(context, "Category is Empty");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return arrayList_mainCat_model;

    }


    /**
     * Returns the cached brands linked to category catid. The cache must be an object whose
     * Boolean flag is true and whose brands array lists objects with id, img, name and
     * comma-separated cat_ids. A false or missing flag gives an empty list with no toast.
     */
    public static ArrayList<Brands_Model> Loaddatafromcashe_brands(Context context, String catid) {
        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        ArrayList<Brands_Model> arrayList_brands = new ArrayList<>();
        String responsesetting = preferences.getString("responsebrands", "empty");

        JSONObject jsonobjectss, jsonobject;
        if (!responsesetting.contains("empty")) {

            try {
                jsonobject = new JSONObject(responsesetting);
                // optBoolean is true only for a boolean true or the text true; anything else,
                // including a missing key, counts as false.
                Boolean booleanval = jsonobject.optBoolean("Boolean");

                if (booleanval) {
                    JSONArray jsonarray = jsonobject.optJSONArray("brands");
                    if (jsonarray.length() != 0) {
                        for (int i = 0; i < jsonarray.length(); i++) {
                            Brands_Model brands_model = new Brands_Model();
                            jsonobjectss = jsonarray.getJSONObject(i);

                            // getString throws when cat_ids is missing, and the handler then
                            // returns only the brands matched before that entry. Spaces are
                            // stripped from cat_ids only, not from catid, so a catid that holds a
                            // space never matches.
                            String cat_ids = jsonobjectss.getString("cat_ids");
                            // Brand matching compares catid with each comma-separated entry of
                            // cat_ids. For example, catid "1" matches "1,4" but not "12,15".
                            if (("," + cat_ids.replace(" ", "") + ",").contains("," + catid + ",")) {


                                brands_model.setId(jsonobjectss.optInt("id"));
                                brands_model.setImg(jsonobjectss.optString("img"));
                                brands_model.setName(jsonobjectss.optString("name"));
                                brands_model.setCat_ids(jsonobjectss.optString("cat_ids"));

                                arrayList_brands.add(brands_model);

                            }
                        }
                    } else {
                        // An empty brands array shows the same Category is Empty text that the
                        // category loader uses.
                        ShowMessage(context, "Category is Empty");
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return arrayList_brands;

    }

    /**
     * Returns every cached brand with no category filter, under the same Boolean flag check.
     * cat_ids is still read with getString, so one brand without that key ends the loop and only
     * the brands before it are returned.
     */
    public static ArrayList<Brands_Model> Loaddatafromcashe_brands_All(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        ArrayList<Brands_Model> arrayList_brands = new ArrayList<>();
        String responsesetting = preferences.getString("responsebrands", "empty");

        JSONObject jsonobjectss, jsonobject;
        if (!responsesetting.contains("empty")) {

            try {
                jsonobject = new JSONObject(responsesetting);
                Boolean booleanval = jsonobject.optBoolean("Boolean");

                if (booleanval) {
                    JSONArray jsonarray = jsonobject.optJSONArray("brands");
                    if (jsonarray.length() != 0) {
                        for (int i = 0; i < jsonarray.length(); i++) {
                            Brands_Model brands_model = new Brands_Model();
                            jsonobjectss = jsonarray.getJSONObject(i);

                            String cat_ids = jsonobjectss.getString("cat_ids");


                            brands_model.setId(jsonobjectss.optInt("id"));
                            brands_model.setImg(jsonobjectss.optString("img"));
                            brands_model.setName(jsonobjectss.optString("name"));
                            brands_model.setCat_ids(jsonobjectss.optString("cat_ids"));

                            arrayList_brands.add(brands_model);


                        }
                    } else {
                        ShowMessage(context, "Category is Empty");
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return arrayList_brands;

    }




    /**
     * Maps each top-level category object straight to CategoriesItem with Gson, so nested fields
     * are filled from the model's own field layout rather than by hand as in Loaddatafromcashe. A
     * Gson with IntTypeAdapter for int and Integer is built for every element; the same settings
     * produce the same result each time.
     */
    public static ArrayList<CategoriesItem> categoriesAll(Context context) {
        ArrayList<CategoriesItem> arrayList_mainCat_model = new ArrayList<>();
        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String responsesetting = preferences.getString("responsecategories", "empty");

        JSONObject jsonobjectss;
        if (!responsesetting.contains("empty")) {

            try {
                JSONObject jsonobject = new JSONObject(responsesetting);
                JSONObject response = jsonobject.getJSONObject("response");
                JSONArray jsonarray = response.optJSONArray("data");
                if (jsonarray.length() != 0) {
                    for (int i = 0; i < jsonarray.length(); i++) {
                        jsonobjectss = jsonarray.getJSONObject(i);
                        final Gson gson = new GsonBuilder()
                                .registerTypeAdapter(int.class, new IntTypeAdapter())
                                .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                .create();
                        CategoriesItem categoriesItem = gson.fromJson(jsonobjectss.toString(), CategoriesItem.class);

                        arrayList_mainCat_model.add(categoriesItem);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return arrayList_mainCat_model;

    }

    /**
     * Width in physical pixels from the current resources' DisplayMetrics, not density-independent
     * pixels, and it follows the current orientation.
     */
    public static float ScreenpxWidth(Context mContext) {
        Resources resources = mContext.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * Parses temp as a base-10 int and returns 0 when that fails, including for null, blank or
     * decimal text such as 2.5. Callers cannot tell a real 0 from bad input. The parsed value is
     * also printed to standard output.
     */
    public static Integer ConvertString(String temp) {
        int out = 0;
        try {
            out = Integer.parseInt(temp);
            System.out.println(out);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return out;
    }






    /**
     * Sets the count badge on the third bottom-navigation item, menu index 2, creating the badge
     * if needed. A count of 0 hides it; any other value shows the number. The menu must have at
     * least three items, or getItem throws.
     */
    public static void addtochat(BottomNavigationView navigation, int num) {
        final BadgeDrawable badgeDrawable = navigation.getOrCreateBadge(navigation.getMenu().getItem(2).getItemId());
        badgeDrawable.setNumber(num);
        badgeDrawable.setVisible(true);

        if (num == 0) {
            badgeDrawable.setVisible(false);
        }

    }
    /**
     * Same as addtochat but for the second item, menu index 1, so the menu needs at least two
     * items.
     */
    public static void Unread_text(BottomNavigationView navigation, int num) {
        final BadgeDrawable badgeDrawable = navigation.getOrCreateBadge(navigation.getMenu().getItem(1).getItemId());
        badgeDrawable.setNumber(num);
        badgeDrawable.setVisible(true);

        if (num == 0) {
            badgeDrawable.setVisible(false);
        }

    }

    /**
     * Writes to static views held by MenuDrawerAdmin, so that activity must have assigned them
     * first, and the call must be on the main thread. It shows searcher, hides the drawer icon and
     * search button, and puts str in the title.
     */
    public static void Make_Top_Heading(String str) {
        MenuDrawerAdmin.searcher.setVisibility(View.VISIBLE);
        MenuDrawerAdmin.drawericon.setVisibility(View.GONE);
        MenuDrawerAdmin.search_imageButton.setVisibility(View.GONE);

        MenuDrawerAdmin.headingTitle.setText(str);
    }

    /**
     * Restores the drawer icon and search button and empties the title. searcher's visibility is
     * not touched, so it stays as Make_Top_Heading left it.
     */
    public static void Make_Top_Heading_Clear() {
        MenuDrawerAdmin.drawericon.setVisibility(View.VISIBLE);
        MenuDrawerAdmin.search_imageButton.setVisibility(View.VISIBLE);

        MenuDrawerAdmin.headingTitle.setText("");
    }


    /**
     * Returns 3 on every path; the width branch does not affect the value.
     */
    public static Integer mNoOfColumns(Context mContext) {
        if (Tools.ScreenpxWidth(mContext) < 1000) {
            Utility.calculateNoOfColumns(mContext, 120);
        } else {
            Utility.calculateNoOfColumns(mContext, 120);
        }

        return 3;
    }


    /**
     * Shows message as a long toast, first cancelling the previous one held in the static field,
     * so rapid calls replace each other instead of queuing. Must run on a thread with a Looper,
     * such as the main thread.
     */
    public static void ShowMessage(Context context, String message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.show();
    }


    /**
     * Builds a ProgressDialog, tries to show it, and returns it so the caller can dismiss it
     * later. A BadTokenException, raised when the context's window can no longer take a dialog, is
     * caught and the dialog dismissed. With isshow false it is dismissed at once, leaving a
     * configured but hidden dialog. Window setup and the row_loading content view are applied
     * after show.
     */
    public static Dialog showPopupProgressSpinner_Looding(Context con, Boolean isshow) {
        final Dialog pDialog = new ProgressDialog(con);
        try {
            pDialog.show();
        } catch (WindowManager.BadTokenException e) {
            pDialog.dismiss();
        }
        if (!isshow) {
            pDialog.dismiss();
        }
        pDialog.setCancelable(true);
        // The transparent background and the cleared dim flag leave only the row_loading layout
        // visible over the screen, with no grey overlay.
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        pDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        pDialog.setContentView(R.layout.row_loading);
        return pDialog;
    }


    /**
     * Shows a title-less dialog with the success_dialogue layout on a transparent window. The
     * layout must contain an AppCompatButton with id buttonOk and a TextView with id show_message,
     * or the cast or setText fails. The message is set after show, and OK only dismisses the
     * dialog.
     */
    public static void showSuccesfull_dialogbox(Context context, String stringout) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater factory_success = LayoutInflater.from(context);
        View view_success = factory_success.inflate(R.layout.success_dialogue, null);
        dialog.setContentView(view_success);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        AppCompatButton buttonOk_success = (AppCompatButton) view_success.findViewById(R.id.buttonOk);
        TextView show_message = view_success.findViewById(R.id.show_message);
        show_message.setText(stringout);
        buttonOk_success.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {


                dialog.dismiss();

            }
        });

    }

    /**
     * Same as showSuccesfull_dialogbox but inflates error_dialogue; the same two view ids are
     * required.
     */
    public static void showError_dialogbox(Context context, String stringout) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater factory_success = LayoutInflater.from(context);
        View view_success = factory_success.inflate(R.layout.error_dialogue, null);
        dialog.setContentView(view_success);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        AppCompatButton buttonOk_success = (AppCompatButton) view_success.findViewById(R.id.buttonOk);
        TextView show_message = view_success.findViewById(R.id.show_message);
        show_message.setText(stringout);
        buttonOk_success.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {


                dialog.dismiss();

            }
        });

    }


    /**
     * Caches the whole settings response under responsesetting. variant_units, variant_packagings,
     * the three bank and mobile money readers, setting_locations, loaddata_Usertype,
     * loaddata_ColorItem_Model, the two sub-type readers and loaddata_cityname_string all read
     * from this key.
     */
    public static void SaveSetting(Context context, String m) {

        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("responsesetting", "" + m);
        editor.commit();
    }


    /**
     * Stores the registration categories under userregisterdata; Load_Setting_user_register
     * expects a JSON array of objects.
     */
    public static void SaveSetting_user_register(Context context, String m) {

        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("userregisterdata", "" + m);
        editor.commit();
    }


    /**
     * Writes an empty string rather than removing the key. Load_Setting_user_register then fails
     * to parse it as an array, catches the JSONException and returns an empty list.
     */
    public static void SaveSetting_user_register_empty(Context context) {

        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("userregisterdata", "");
        editor.commit();
    }


    /**
     * Maps the whole settings document to ResponseSetting and returns a copy of its variant unit
     * types. There is no try here, so malformed JSON raises Gson's exception to the caller. If
     * getVariantUnitTypes returns null, addAll throws.
     */
    public static ArrayList<VariantUnitTypesItem> variant_units(Context context) {
        ArrayList<VariantUnitTypesItem> list = new ArrayList<VariantUnitTypesItem>();

        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        String stored = preferences.getString("responsesetting", "empty");

        final Gson gson = new GsonBuilder()
                .registerTypeAdapter(int.class, new IntTypeAdapter())
                .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                .create();
        ResponseSetting mainCat_model;
        if (!stored.contains("empty")) {
            mainCat_model = gson.fromJson(stored.toString(), ResponseSetting.class);

            list.addAll(mainCat_model.getVariantUnitTypes());
        }

        return list;
    }


    /**
     * Returns the packaging text of each entry in variant_packagings, in order. An entry without
     * that key adds an empty string through optString. The array itself must exist, since its
     * length is read without a null test.
     */
    public static ArrayList<String> variant_packagings(Context context) {
        ArrayList<String> list = new ArrayList<String>();
        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String stored = preferences.getString("responsesetting", "empty");
        JSONObject jsonobjectss, jsonobject;
        if (!stored.contains("empty")) {

            try {
                jsonobject = new JSONObject(stored);


                JSONArray add_prod_jsonarray = jsonobject.optJSONArray("variant_packagings");
                if (add_prod_jsonarray.length() != 0) {
                    for (int v = 0; v < add_prod_jsonarray.length(); v++) {
                        jsonobjectss = add_prod_jsonarray.getJSONObject(v);

                        list.add((jsonobjectss.optString("packaging")));

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        return list;
    }


    /**
     * Reads the separate responsewarehouses key written by SavewarehousesSetting. It expects an
     * object with a warehouses array and maps each element to Warehouses_Model through Gson with
     * IntTypeAdapter, in array order.
     */
    public static ArrayList<Warehouses_Model> Setting_Warehouses(Context context) {
        ArrayList<Warehouses_Model> arrayList_mainCat_model = new ArrayList<>();
        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String responsesetting = preferences.getString("responsewarehouses", "empty");

        JSONObject jsonobjectss;


        if (!responsesetting.contains("empty")) {
            try {


                JSONObject jsonobject = new JSONObject(responsesetting);
                JSONArray add_prod_jsonarray = jsonobject.optJSONArray("warehouses");
                if (add_prod_jsonarray.length() != 0) {
                    for (int v = 0; v < add_prod_jsonarray.length(); v++) {

                        jsonobjectss = add_prod_jsonarray.getJSONObject(v);
                        final Gson gson = new GsonBuilder()
                                .registerTypeAdapter(int.class, new IntTypeAdapter())
                                .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                .create();
                        Warehouses_Model warehouses_model = gson.fromJson(jsonobjectss.toString(), Warehouses_Model.class);

                        arrayList_mainCat_model.add(warehouses_model);

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return arrayList_mainCat_model;
    }


    /**
     * Caches the raw warehouses response for Setting_Warehouses and String_Setting_Warehouses,
     * apart from the settings document.
     */
    public static void SavewarehousesSetting(Context context, String m) {

        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("responsewarehouses", "" + m);
        editor.commit();
    }


    /**
     * Same parse as Setting_Warehouses but keeps only getName of each warehouse, in array order;
     * duplicate names are kept.
     */
    public static ArrayList<String> String_Setting_Warehouses(Context context) {
        ArrayList<String> arrayList_mainCat_model = new ArrayList<>();
        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String responsesetting = preferences.getString("responsewarehouses", "empty");

        JSONObject jsonobjectss;


        if (!responsesetting.contains("empty")) {
            try {


                JSONObject jsonobject = new JSONObject(responsesetting);
                JSONArray add_prod_jsonarray = jsonobject.optJSONArray("warehouses");
                if (add_prod_jsonarray.length() != 0) {
                    for (int v = 0; v < add_prod_jsonarray.length(); v++) {

                        jsonobjectss = add_prod_jsonarray.getJSONObject(v);
                        final Gson gson = new GsonBuilder()
                                .registerTypeAdapter(int.class, new IntTypeAdapter())
                                .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                .create();
                        Warehouses_Model warehouses_model = gson.fromJson(jsonobjectss.toString(), Warehouses_Model.class);

                        arrayList_mainCat_model.add(warehouses_model.getName());

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return arrayList_mainCat_model;
    }

    /**
     * Maps each element of the settings banks array to BanksAccounts_Model. The loop condition
     * already handles an empty array. A missing banks key leaves the array null, and its length
     * call then throws NullPointerException outside the JSONException handler.
     */
    public static ArrayList<BanksAccounts_Model> BanksAccounts_Model_array(Context context) {
        ArrayList<BanksAccounts_Model> list = new ArrayList<BanksAccounts_Model>();
        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String stored = preferences.getString("responsesetting", "empty");


        JSONObject jsonobjectss;
        if (!stored.contains("empty")) {
            try {
                // Parse the data into jsonobject to get original data in form of json.
                JSONObject jsonObjectpa = new JSONObject(stored);
                JSONArray add_prod_jsonarray = jsonObjectpa.optJSONArray("banks");
                for (int v = 0; v < add_prod_jsonarray.length(); v++) {

                    jsonobjectss = add_prod_jsonarray.getJSONObject(v);
                    final Gson gson = new GsonBuilder()
                            .registerTypeAdapter(int.class, new IntTypeAdapter())
                            .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                            .create();
                    BanksAccounts_Model warehouses_model = gson.fromJson(jsonobjectss.toString(), BanksAccounts_Model.class);

                    list.add(warehouses_model);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return list;
    }

    /**
     * Same as BanksAccounts_Model_array but over the mobile_money array.
     */
    public static ArrayList<BanksAccounts_Model> MobileBanksAccounts_Model_array(Context context) {

        ArrayList<BanksAccounts_Model> list = new ArrayList<BanksAccounts_Model>();
        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String stored = preferences.getString("responsesetting", "empty");


        JSONObject jsonobjectss;
        if (!stored.contains("empty")) {
            try {
                // Parse the data into jsonobject to get original data in form of json.
                JSONObject jsonObjectpa = new JSONObject(stored);
                JSONArray add_prod_jsonarray = jsonObjectpa.optJSONArray("mobile_money");
                for (int v = 0; v < add_prod_jsonarray.length(); v++) {

                    jsonobjectss = add_prod_jsonarray.getJSONObject(v);
                    final Gson gson = new GsonBuilder()
                            .registerTypeAdapter(int.class, new IntTypeAdapter())
                            .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                            .create();
                    BanksAccounts_Model warehouses_model = gson.fromJson(jsonobjectss.toString(), BanksAccounts_Model.class);

                    list.add(warehouses_model);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Reads the same mobile_money array as MobileBanksAccounts_Model_array and returns the same
     * list for any document that has it; the added length check only skips a loop that would run
     * zero times.
     */
    public static ArrayList<BanksAccounts_Model> mobile_money_Model_array(Context context) {
        ArrayList<BanksAccounts_Model> list = new ArrayList<BanksAccounts_Model>();
        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String stored = preferences.getString("responsesetting", "empty");


        JSONObject jsonobjectss;
        if (!stored.contains("empty")) {
            try {
                // Parse the data into jsonobject to get original data in form of json.
                JSONObject jsonObjectpa = new JSONObject(stored);
                JSONArray add_prod_jsonarray = jsonObjectpa.optJSONArray("mobile_money");
                if (add_prod_jsonarray.length() != 0) {
                    for (int v = 0; v < add_prod_jsonarray.length(); v++) {

                        jsonobjectss = add_prod_jsonarray.getJSONObject(v);
                        final Gson gson = new GsonBuilder()
                                .registerTypeAdapter(int.class, new IntTypeAdapter())
                                .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                .create();
                        BanksAccounts_Model warehouses_model = gson.fromJson(jsonobjectss.toString(), BanksAccounts_Model.class);

                        list.add(warehouses_model);

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Adds the fragment on top of what is in frame_container instead of replacing it, so the
     * previous fragment stays attached beneath. The back-stack entry is named with the fragment's
     * class name, which Clear_backfragmentwithid can later pop to. The fragment is also recorded
     * in Varibles.fragment_restartload.
     */
    public static void simpleloadFragment_withback(Context context, Fragment fragment_restartload, Bundle bundle) {
        Varibles.fragment_restartload = fragment_restartload;
        String back_str = fragment_restartload.getClass().getName();
        fragment_restartload.setArguments(bundle);
        // context must be an AppCompatActivity; any other Context throws ClassCastException here.
        // The same cast is made in every fragment helper below.
        androidx.fragment.app.FragmentManager manager = ((AppCompatActivity) context).getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(R.id.frame_container, fragment_restartload);
        ft.addToBackStack(back_str);
        ft.commit();

    }


    /**
     * Like simpleloadFragment_withback but replaces the container's fragment, so the previous
     * fragment's view is destroyed until back returns to it. The entry is still named by class
     * name.
     */
    public static void simpleloadFragment(Context context, Fragment fragment_restartload, Bundle bundle) {
        Varibles.fragment_restartload = fragment_restartload;
        String back_str = fragment_restartload.getClass().getName();
        fragment_restartload.setArguments(bundle);
        androidx.fragment.app.FragmentManager manager = ((AppCompatActivity) context).getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.replace(R.id.frame_container, fragment_restartload);
        ft.addToBackStack(back_str);
        ft.commit();

    }

    /**
     * Overload without a Bundle. It sets no arguments and leaves Varibles.fragment_restartload
     * pointing at the fragment recorded before.
     */
    public static void simpleloadFragment(Context context, Fragment fragment_restartload) {
        String back_str = fragment_restartload.getClass().getName();
        androidx.fragment.app.FragmentManager manager = ((AppCompatActivity) context).getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.replace(R.id.frame_container, fragment_restartload);
        ft.addToBackStack(back_str);
        ft.commit();

    }


    /**
     * Replaces the fragment and adds an unnamed back-stack entry. Back still returns to the
     * previous screen, but Clear_backfragmentwithid cannot target this entry by name.
     */
    public static void simpleloadFragment_without_back(Context context, Fragment fragment_restartload, Bundle bundle) {
        Varibles.fragment_restartload = fragment_restartload;
        fragment_restartload.setArguments(bundle);
        androidx.fragment.app.FragmentManager manager = ((AppCompatActivity) context).getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.replace(R.id.frame_container, fragment_restartload);
        ft.addToBackStack(null);
        ft.commit();

    }


    /**
     * Performs the same steps as simpleloadFragment_without_back.
     */
    public static void simpleloadFragment_without_back_remove(Context context, Fragment fragment_restartload, Bundle bundle) {
        Varibles.fragment_restartload = fragment_restartload;
        fragment_restartload.setArguments(bundle);
        androidx.fragment.app.FragmentManager manager = ((AppCompatActivity) context).getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.replace(R.id.frame_container, fragment_restartload);
        ft.addToBackStack(null);
        ft.commit();

    }


    /**
     * Returns the back stack to the entry named classnname, the name simpleloadFragment and
     * simpleloadFragment_withback give by class name.
     */
    public static void Clear_backfragmentwithid(Context context, String classnname) {

        androidx.fragment.app.FragmentManager manager = ((AppCompatActivity) context).getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        // Pops every entry above the newest back-stack entry named classnname and leaves that
        // entry on top. Flag 0 keeps the named entry itself. When no entry has that name the screen
        // stays as it is.
        manager.popBackStackImmediate(classnname, 0);
        // The transaction begun above holds no add or replace, so committing it changes no
        // fragment; it is committed only when more than one entry remains after the pop.
        if (manager.getBackStackEntryCount() > 1) {
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            ft.commit();

        }


    }

    /**
     * popBackStackImmediate runs synchronously, so the back stack has already changed when the
     * following lines run.
     */
    public static void Clear_backfragmentwithid_Bundle(Context context, String classnname) {

        androidx.fragment.app.FragmentManager manager = ((AppCompatActivity) context).getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        // Unlike Clear_backfragmentwithid, this variant commits the transaction regardless of how
        // many back-stack entries remain.
        // When no entry has that name the screen stays as it is.
        manager.popBackStackImmediate(classnname, 0);

        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.commit();


    }


    /**
     * Pops the top back-stack entry if there is one. popBackStack is asynchronous, so the change
     * happens on a later pass of the main loop; with an empty stack nothing happens.
     */
    public static void backFrgamnet(Context context) {

        androidx.fragment.app.FragmentManager manager = ((AppCompatActivity) context).getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        }


    }


    /**
     * Replaces the container with a slide. On entry the new fragment uses enter_from_right and the
     * old one exit_to_left; on back, enter_from_left and exit_to_right play. The entry is unnamed
     * and no arguments are set.
     */
    public static void openfilterFragment(Context context, Fragment fragment_restartload) {
        Varibles.fragment_restartload = fragment_restartload;
        androidx.fragment.app.FragmentManager manager = ((AppCompatActivity) context).getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        ft.replace(R.id.frame_container, fragment_restartload);
        ft.addToBackStack(null);
        ft.commit();
    }


    /**
     * Same slide transaction as openfilterFragment, with the Bundle set on the fragment before
     * commit so the fragment can read it when it is created.
     */
    public static void openfilterFragmentAdd(Context context, Fragment fragment_restartload, Bundle bundle) {
        Varibles.fragment_restartload = fragment_restartload;

        fragment_restartload.setArguments(bundle);

        androidx.fragment.app.FragmentManager manager = ((AppCompatActivity) context).getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        ft.replace(R.id.frame_container, fragment_restartload);
        ft.addToBackStack(null);
        ft.commit();
    }


    /**
     * Performs the same steps as openfilterFragmentAdd.
     */
    public static void openfragmentanimationlefttoright(Context context, Fragment fragment_restartload, Bundle bundle) {
        Varibles.fragment_restartload = fragment_restartload;

        fragment_restartload.setArguments(bundle);

        androidx.fragment.app.FragmentManager manager = ((AppCompatActivity) context).getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        ft.replace(R.id.frame_container, fragment_restartload);
        ft.addToBackStack(null);
        ft.commit();
    }




    /**
     * Same as openfragmentanimationlefttoright but with slide_in_up, slide_in_down, slide_out_down
     * and slide_out_up as the enter, exit, pop-enter and pop-exit animations.
     */
    public static void openfragmentanimationToptoBottom(Context context, Fragment fragment_restartload, Bundle bundle) {
        Varibles.fragment_restartload = fragment_restartload;

        fragment_restartload.setArguments(bundle);

        androidx.fragment.app.FragmentManager manager = ((AppCompatActivity) context).getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_in_down, R.anim.slide_out_down,R.anim.slide_out_up);
        ft.replace(R.id.frame_container, fragment_restartload);
        ft.addToBackStack(null);
        ft.commit();
    }


    /**
     * Converts a timestamp shaped as yyyy-MM-dd, a literal T, HH:mm:ss.SSS and a literal Z into
     * dd/MM/yyyy. The Z is matched as a letter, not as a zone, so both formats use the device's
     * zone and the day printed is the day written in the input. Input without the milliseconds, or
     * of any other shape, fails to parse and gives an empty string.
     */
    public static String dateformatchange(String input) {
        String output = "";

        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        Date date = null;
        try {
            date = inputFormat.parse(input);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        DateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy");

        if (date != null) {
            output = outputFormat.format(date);
        }

        return output;
    }


    /**
     * Maps each entry of the settings locations array to Cityname_Model through Gson with
     * IntTypeAdapter, in array order. locations must exist, since its length is read directly.
     */
    public static ArrayList<Cityname_Model> setting_locations(Context context) {
        ArrayList<Cityname_Model> arrayList_cityname_model = new ArrayList<>();
        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String responsesetting = preferences.getString("responsesetting", "empty");

        JSONObject jsonobjectss, jsonobject;


        if (!responsesetting.contains("empty")) {
            try {
                jsonobject = new JSONObject(responsesetting);
                JSONArray add_prod_jsonarray = jsonobject.optJSONArray("locations");
                if (add_prod_jsonarray.length() != 0) {
                    for (int v = 0; v < add_prod_jsonarray.length(); v++) {
                        Cityname_Model cityname_model;

                        jsonobjectss = add_prod_jsonarray.getJSONObject(v);
                        final Gson gson = new GsonBuilder()
                                .registerTypeAdapter(int.class, new IntTypeAdapter())
                                .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                .create();
                        cityname_model = gson.fromJson(jsonobjectss.toString(), Cityname_Model.class);

                        arrayList_cityname_model.add(cityname_model);


                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return arrayList_cityname_model;
    }


    /**
     * Maps user_types entries to Usertype_Model. Unlike the locations readers, a missing
     * user_types array is tested for and gives an empty list.
     */
    public static  ArrayList<Usertype_Model> loaddata_Usertype(Context context) {
        ArrayList<Usertype_Model> list = new ArrayList<Usertype_Model>();
        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String responsesetting = preferences.getString("responsesetting", "empty");
        JSONObject jsonobjectss;
        if (!responsesetting.contains("empty")) {
            try {
                // Parse the data into jsonobject to get original data in form of json.
                JSONObject jObject = new JSONObject(responsesetting);
                JSONArray jsonarray = jObject.optJSONArray("user_types");
                if(jsonarray!=null){
                    if (jsonarray.length() != 0) {
                        for (int v = 0; v < jsonarray.length(); v++) {
                            jsonobjectss = jsonarray.getJSONObject(v);
                            final Gson gson = new GsonBuilder()
                                    .registerTypeAdapter(int.class, new IntTypeAdapter())
                                    .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                    .create();
                            Usertype_Model warehouses_model = gson.fromJson(jsonobjectss.toString(), Usertype_Model.class);

                            list.add(warehouses_model);

                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;

    }

    /**
     * Returns the colour names from the settings colors array; each element is mapped through
     * ColorItem_Model and reduced to getName. A missing array gives an empty list.
     */
    public static  ArrayList<String> loaddata_ColorItem_Model(Context context) {
        ArrayList<String> list = new ArrayList<String>();
        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String responsesetting = preferences.getString("responsesetting", "empty");
        JSONObject jsonobjectss;
        if (!responsesetting.contains("empty")) {
            try {
                // Parse the data into jsonobject to get original data in form of json.
                JSONObject jObject = new JSONObject(responsesetting);
                JSONArray jsonarray = jObject.optJSONArray("colors");
                if(jsonarray!=null){
                    if (jsonarray.length() != 0) {
                        for (int v = 0; v < jsonarray.length(); v++) {
                            jsonobjectss = jsonarray.getJSONObject(v);
                            final Gson gson = new GsonBuilder()
                                    .registerTypeAdapter(int.class, new IntTypeAdapter())
                                    .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                    .create();
                            ColorItem_Model warehouses_model = gson.fromJson(jsonobjectss.toString(), ColorItem_Model.class);

                            list.add(warehouses_model.getName());

                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;

    }


    /**
     * Maps seller_sub_types entries to SellerSubTypesItem, with the same null and empty checks as
     * loaddata_Usertype.
     */
    public static  ArrayList<SellerSubTypesItem> loaddata_seller_sub_types(Context context) {
        ArrayList<SellerSubTypesItem> list = new ArrayList<SellerSubTypesItem>();
        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,

                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String responsesetting = preferences.getString("responsesetting", "empty");
        JSONObject jsonobjectss;
        if (!responsesetting.contains("empty")) {
            try {
                // Parse the data into jsonobject to get original data in form of json.
                JSONObject jObject = new JSONObject(responsesetting);
                JSONArray jsonarray = jObject.optJSONArray("seller_sub_types");
                if(jsonarray!=null){
                    if (jsonarray.length() != 0) {
                        for (int v = 0; v < jsonarray.length(); v++) {
                            jsonobjectss = jsonarray.getJSONObject(v);
                            final Gson gson = new GsonBuilder()
                                    .registerTypeAdapter(int.class, new IntTypeAdapter())
                                    .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                    .create();
                            SellerSubTypesItem warehouses_model = gson.fromJson(jsonobjectss.toString(), SellerSubTypesItem.class);

                            list.add(warehouses_model);

                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;

    }


    /**
     * Maps the staff_sub_types array of the settings document to StaffSubTypesItem; a missing
     * array gives an empty list.
     */
    public static  ArrayList<StaffSubTypesItem> loaddata_user_subtype(Context context) {
        ArrayList<StaffSubTypesItem> list = new ArrayList<StaffSubTypesItem>();

        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String responsesetting = preferences.getString("responsesetting", "empty");
        JSONObject jsonobjectss;
        if (!responsesetting.contains("empty")) {
            try {
                // Parse the data into jsonobject to get original data in form of json.
                JSONObject jObject = new JSONObject(responsesetting);
                JSONArray jsonarray = jObject.optJSONArray("staff_sub_types");
                if(jsonarray!=null){
                    if (jsonarray.length() != 0) {
                        for (int v = 0; v < jsonarray.length(); v++) {
                            jsonobjectss = jsonarray.getJSONObject(v);
                            final Gson gson = new GsonBuilder()
                                    .registerTypeAdapter(int.class, new IntTypeAdapter())
                                    .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                    .create();
                            StaffSubTypesItem warehouses_model = gson.fromJson(jsonobjectss.toString(), StaffSubTypesItem.class);

                            list.add(warehouses_model);

                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;

    }



    /**
     * Returns getCity of each locations entry, in array order, as plain strings. Like
     * setting_locations, it expects locations to be present.
     */
    public static ArrayList<String> loaddata_cityname_string(Context context) {
        ArrayList<String> list = new ArrayList<String>();
        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String responsesetting = preferences.getString("responsesetting", "empty");
        JSONObject jsonobjectss;

        if (!responsesetting.contains("empty")) {
            try {
                // Parse the data into jsonobject to get original data in form of json.
                JSONObject jObject = new JSONObject(responsesetting);
                JSONArray jsonarray = jObject.optJSONArray("locations");
                if (jsonarray.length() != 0) {
                    for (int v = 0; v < jsonarray.length(); v++) {
                        jsonobjectss = jsonarray.getJSONObject(v);
                        final Gson gson = new GsonBuilder()
                                .registerTypeAdapter(int.class, new IntTypeAdapter())
                                .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                .create();
                        Cityname_Model warehouses_model = gson.fromJson(jsonobjectss.toString(), Cityname_Model.class);

                        list.add(warehouses_model.getCity());

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;

    }


    /**
     * Same conversion as dateformatchange: a timestamp with milliseconds and a literal Z in,
     * dd/MM/yyyy out, and an empty string when parsing fails.
     */
    public static String date(String input) {
        String output = "";

        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        Date date = null;
        try {
            date = inputFormat.parse(input);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        DateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy");

        if (date != null) {
            output = outputFormat.format(date);
        }

        return output;
    }


    /**
     * Stores the POS cart under checkOut_modelarray_pos, a key apart from the checkout cart, so
     * the two carts never overwrite each other. loadcheckoutdata_Pos expects a JSON array of
     * objects.
     */
    public static void SaveOrderchartdata_Pos(Context context, String m) {
        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("checkOut_modelarray_pos", m);
        editor.commit();
    }


    /**
     * Restores the POS cart with the shared plain Gson into PosOrding_Model items. The empty
     * string written by SaveOrderchartdata_Pos_empty does not parse as an array, so the caught
     * JSONException leads to an empty list.
     */
    public static ArrayList<PosOrding_Model> loadcheckoutdata_Pos(Context context) {
        ArrayList<PosOrding_Model> list = new ArrayList<PosOrding_Model>();
        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String user_model = preferences.getString("checkOut_modelarray_pos", "empty");
        if (!user_model.contains("empty")) {
            try {
                JSONArray jsonar = new JSONArray(user_model);
                if (jsonar.length() != 0) {
                    for (int i = 0; i < jsonar.length(); i++) {

                        JSONObject jsonobject = jsonar.getJSONObject(i);
                        list.add(gson.fromJson(String.valueOf(jsonobject), PosOrding_Model.class));

                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;

    }

    /**
     * Clears the POS cart by writing an empty string; after this, loadcheckoutdata_Pos returns an
     * empty list.
     */
    public static void SaveOrderchartdata_Pos_empty(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("checkOut_modelarray_pos", "");
        editor.commit();
    }


    /**
     * Stores the quotation cart under its own key, read back by loadcheckoutdata_Quotation.
     */
    public static void SaveOrderchartdata_Quotation(Context context, String m) {
        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("checkOut_modelarray_Quotation", m);
        editor.commit();
    }


    /**
     * Empties the quotation cart the same way, with an empty string that its loader treats as no
     * items.
     */
    public static void SaveOrderchartdata_Quotation_empty(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("checkOut_modelarray_Quotation", "");
        editor.commit();
    }


    /**
     * Saves order status data under SaveOrder_status as raw text; loadSaveOrder_status expects a
     * JSON array of objects shaped like PosOrding_Model.
     */
    public static void SaveOrder_status(Context context, String m) {
        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("SaveOrder_status", m);
        editor.commit();
    }

    /**
     * Rebuilds the list saved by SaveOrder_status with the shared plain Gson. A missing key gives
     * an empty list, and malformed text gives the items parsed before the error.
     */
    public static ArrayList<PosOrding_Model> loadSaveOrder_status(Context context) {
        ArrayList<PosOrding_Model> list = new ArrayList<PosOrding_Model>();
        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String user_model = preferences.getString("SaveOrder_status", "empty");
        if (!user_model.contains("empty")) {
            try {
                JSONArray jsonar = new JSONArray(user_model);
                if (jsonar.length() != 0) {
                    for (int i = 0; i < jsonar.length(); i++) {

                        JSONObject jsonobject = jsonar.getJSONObject(i);
                        list.add(gson.fromJson(String.valueOf(jsonobject), PosOrding_Model.class));

                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;

    }

    /**
     * Restores the quotation cart the same way loadcheckoutdata_Pos restores the POS cart, from
     * its own key.
     */
    public static ArrayList<PosOrding_Model> loadcheckoutdata_Quotation(Context context) {
        ArrayList<PosOrding_Model> list = new ArrayList<PosOrding_Model>();
        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String user_model = preferences.getString("checkOut_modelarray_Quotation", "empty");
        if (!user_model.contains("empty")) {
            try {
                JSONArray jsonar = new JSONArray(user_model);
                if (jsonar.length() != 0) {
                    for (int i = 0; i < jsonar.length(); i++) {

                        JSONObject jsonobject = jsonar.getJSONObject(i);
                        list.add(gson.fromJson(String.valueOf(jsonobject), PosOrding_Model.class));

                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;

    }


    /**
     * Returns the registration categories saved by SaveSetting_user_register, each array element
     * mapped with the shared plain Gson to UserCategories_Model.
     */
    public static ArrayList<UserCategories_Model> Load_Setting_user_register(Context context) {
        ArrayList<UserCategories_Model> list = new ArrayList<UserCategories_Model>();

        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String user_model = preferences.getString("userregisterdata", "empty");
        if (!user_model.contains("empty")) {
            try {
                JSONArray jsonar = new JSONArray(user_model);
                if (jsonar.length() != 0) {
                    for (int i = 0; i < jsonar.length(); i++) {

                        JSONObject jsonobject = jsonar.getJSONObject(i);
                        list.add(gson.fromJson(String.valueOf(jsonobject), UserCategories_Model.class));

                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Reads bank accounts from the cached user bank response. Items are returned only when
     * status_code is 200 and Boolean is true; with Boolean false, the response's message is shown
     * as a toast. A missing bank_accounts or Boolean key throws JSONException, which is logged and
     * shown as a toast, and the list comes back empty.
     */
    public static ArrayList<UserBanklist_Model> Load_user_bank_accounts(Context context) {
        ArrayList<UserBanklist_Model> list = new ArrayList<UserBanklist_Model>();
        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String jsostreing = preferences.getString("responseUserBanks", "empty");
        if (!jsostreing.contains("empty")) {
            JSONObject jsonobjectss;
            try {
                // Parse the data into jsonobject to get original data in form of json.
                JSONObject jObject = new JSONObject(jsostreing);
                // optInt gives 0 when status_code is missing, which fails the 200 test and returns
                // an empty list with no toast.
                int status_code = jObject.optInt("status_code");
                if (status_code == 200) {

                    JSONArray  jsonarray;
                    // bank_accounts is read before Boolean, so it must exist even in a response
                    // whose flag is false.
                    jsonarray = jObject.getJSONArray("bank_accounts");

                    Boolean booleanval = jObject.getBoolean("Boolean");
                    if (booleanval) {
                        if (jsonarray.length() != 0) {
                            for (int v = 0; v < jsonarray.length(); v++) {
                                jsonobjectss = jsonarray.getJSONObject(v);
                                final Gson gson = new GsonBuilder()
                                        .registerTypeAdapter(int.class, new IntTypeAdapter())
                                        .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                        .create();
                                list.add(gson.fromJson(String.valueOf(jsonobjectss), UserBanklist_Model.class));

                            }
                        }
                    } else {
                        ShowMessage(context, jObject.optString("message"));
                    }


                }

            } catch (JSONException e) {
                Log.d("responseUserBanks", "" + e.getMessage().toString());
                ShowMessage(context, e.getMessage().toString());
            }
        }
        return list;

    }


    /**
     * Same reading as Load_user_bank_accounts, but from the mobile_accounts array of the same
     * cached document, and mobile_accounts must likewise exist.
     */
    public static ArrayList<UserBanklist_Model> Load_user_Mobile_accounts(Context context) {
        ArrayList<UserBanklist_Model> list = new ArrayList<UserBanklist_Model>();
        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String jsostreing = preferences.getString("responseUserBanks", "empty");
        if (!jsostreing.contains("empty")) {
            JSONObject jsonobjectss;
            try {
                // Parse the data into jsonobject to get original data in form of json.
                JSONObject jObject = new JSONObject(jsostreing);
                int status_code = jObject.optInt("status_code");
                if (status_code == 200) {

                    JSONArray  jsonarray;
                    jsonarray = jObject.getJSONArray("mobile_accounts");

                    Boolean booleanval = jObject.getBoolean("Boolean");
                    if (booleanval) {
                        if (jsonarray.length() != 0) {
                            for (int v = 0; v < jsonarray.length(); v++) {
                                jsonobjectss = jsonarray.getJSONObject(v);
                                final Gson gson = new GsonBuilder()
                                        .registerTypeAdapter(int.class, new IntTypeAdapter())
                                        .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                        .create();
                                list.add(gson.fromJson(String.valueOf(jsonobjectss), UserBanklist_Model.class));

                            }
                        }
                    } else {
                        ShowMessage(context, jObject.optString("message"));
                    }


                }

            } catch (JSONException e) {
                Log.d("Mobile_accounts", "" + e.getMessage().toString());
                ShowMessage(context, e.getMessage().toString());
            }
        }
        return list;

    }


    /**
     * Shows the static bottomNavigationView of HomeActivity; that activity must have assigned it,
     * and the call must be on the main thread.
     */
    public static void BottomShowBar(){
        HomeActivity.bottomNavigationView.setVisibility(View.VISIBLE);
    }



    /**
     * Lets the picker show the last five years up to now, opens it on the current month, and
     * pre-selects the five days before today through today. That range covers six calendar days,
     * inclusive.
     */
    public static void DateRangeCalendarView_setter(DateRangeCalendarView calendar) {

        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -5);

        Calendar endDate = Calendar.getInstance();
        // Adding 0 days leaves endDate at the current time, so the visible range ends with the
        // current month.
        endDate.add(Calendar.DATE, 0);


        Calendar defaultStartDateCalendar = Calendar.getInstance();
        defaultStartDateCalendar.add(Calendar.DATE, -5);

        // The end is cloned from the start so both carry the same time of day; moving the clone
        // forward five days lands back on today.
        Calendar defaultEndDateCalendar = (Calendar) defaultStartDateCalendar.clone();
        defaultEndDateCalendar.add(Calendar.DATE, 5);


        calendar.setVisibleMonthRange(startDate, endDate);
        calendar.setCurrentMonth(defaultEndDateCalendar);
        calendar.setSelectedDateRange(defaultStartDateCalendar, defaultEndDateCalendar);

    }


    /**
     * Current local time as yyyy/MM/dd HH:mm:ss in the default locale.
     */
    private static String getDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy/MM/dd HH:mm:ss");
        Date date = new Date();
        return dateFormat.format(date);
    }



    /**
     * Returns true only when there is an active network and its type is Wi-Fi or mobile data. Any
     * other type, such as Ethernet or VPN, returns false, as does having no active network. An
     * active network can exist before it reaches the internet, so true does not prove the server
     * is reachable.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) { // connected to the internet
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the dialog_no_internet_signal layout in a title-less dialog on a transparent window.
     * No button is wired here, so it closes only through the dialog's default cancel behaviour.
     */
    public static void No_Network_Dialog(Context context, String stringout){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater factory_success = LayoutInflater.from(context);
        View view_success = factory_success.inflate(R.layout.dialog_no_internet_signal, null);
        dialog.setContentView(view_success);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }

    /**
     * Caches the store profile response under storedprofile for load_stored_profile_Setting.
     */
    public static void Save_stored_profile_Setting(Context context, String m) {

        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("storedprofile", "" + m);
        editor.commit();
    }

    /**
     * Maps the cached store profile with the shared plain Gson, or returns null when nothing was
     * saved. Malformed JSON is not caught here.
     */
    public static StoredProfile_Model load_stored_profile_Setting(Context context) {

        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);

        String stored = preferences.getString("storedprofile", "empty");

        StoredProfile_Model storedProfile_model = null;
        if (!stored.contains("empty")) {
            storedProfile_model = gson.fromJson(stored, StoredProfile_Model.class);

        }
        return storedProfile_model;
    }


    /**
     * Flattens a product's variant tree into selectable rows. A variant with no sub-variants gives
     * one row, a sub-variant with no sub-sub-variants gives one row, and each sub-sub-variant
     * gives one row; a parent with children gives no row of its own. One variant of 1 kg with two
     * sub-variants, one holding two colours, yields three rows. All three lists must be non-null.
     */
    public static ArrayList<MainVarients_Model> make_Virent_Level(ProductsItem pr_class){
        ArrayList<MainVarients_Model> array_MainVarients_model=new ArrayList<>();

        for (int i = 0; i < pr_class.getVariant().size(); i++) {
            VariantItem variantItem = pr_class.getVariant().get(i);

            // The row label starts as value, a space and unit, for example 1 kg; rows under a
            // sub-variant get a space and a slash appended.
            String varitem_name = variantItem.getValue() + " " + variantItem.getUnit();
            if (variantItem.getSubVariants().size() == 0){
                // Top-level rows carry the variant's own id, price, quantity and status, and empty
                // strings for the sub-variant label, custom unit, custom value and colour.
                MainVarients_Model mainVarients_model = new MainVarients_Model(varitem_name + "", variantItem.getUnit(), variantItem.getValue(), "", "", "", "");
                mainVarients_model.setVariant_id(String.valueOf(variantItem.getId()));
                mainVarients_model.setPrice(String.valueOf(variantItem.getActualPrice()));
                mainVarients_model.setTotatqrt(variantItem.getTotalQty());
                mainVarients_model.setProduct_id(String.valueOf(variantItem.getProductId()));
                mainVarients_model.setVariantItem(variantItem);
                mainVarients_model.setStatus(variantItem.getStatus());
                array_MainVarients_model.add(mainVarients_model);
            }
            for (int j = 0; j <variantItem.getSubVariants().size(); j++) {

                SubVariantsItem subVariantsItem = variantItem.getSubVariants().get(j);
                // The sub-variant label joins custom value and custom unit with no separator, so
                // 500 and g give 500g.
                String selected_subvar_item = (subVariantsItem.getCustomValue() + subVariantsItem.getCustomUnit());
                if (subVariantsItem.getSubSubVariants().size() == 0) {
                    // When both custom fields are null, the sub-variant label becomes its colour
                    // instead, read through String.valueOf.
                    if (subVariantsItem.getCustomValue() == null && subVariantsItem.getCustomUnit() == null) {
                        selected_subvar_item = String.valueOf(subVariantsItem.getColor());
                        MainVarients_Model varients_model = new MainVarients_Model(varitem_name + " /", variantItem.getUnit(), variantItem.getValue(), selected_subvar_item, subVariantsItem.getCustomUnit(), subVariantsItem.getCustomValue(), "");
                        varients_model.setSub_variant_id(String.valueOf(subVariantsItem.getId()));

                        varients_model.setPrice(String.valueOf(subVariantsItem.getActualPrice()));
                        varients_model.setStatus(subVariantsItem.setStatus(subVariantsItem.getStatus()));
                        varients_model.setTotatqrt(subVariantsItem.getTotalQty());
                        varients_model.setProduct_id(String.valueOf(variantItem.getProductId()));
                        varients_model.setSubVariantsItem(subVariantsItem);
                        varients_model.setStatus(subVariantsItem.getStatus());
                        array_MainVarients_model.add(varients_model);
                    } else {
                        // Sub-variant rows carry the sub-variant id, price, quantity, status and
                        // product id, and keep the SubVariantsItem itself on the row.
                        MainVarients_Model varients_model = new MainVarients_Model(varitem_name + " /", variantItem.getUnit(), variantItem.getValue(), selected_subvar_item, subVariantsItem.getCustomUnit(), subVariantsItem.getCustomValue(), "");
                        varients_model.setSub_variant_id(String.valueOf(subVariantsItem.getId()));
                        varients_model.setPrice(String.valueOf(subVariantsItem.getActualPrice()));
                        varients_model.setSub_variant_id(String.valueOf(subVariantsItem.getId()));
                        varients_model.setStatus(subVariantsItem.setStatus(subVariantsItem.getStatus()));
                        varients_model.setTotatqrt(subVariantsItem.getTotalQty());
                        varients_model.setSubVariantsItem(subVariantsItem);
                        varients_model.setProduct_id(String.valueOf(variantItem.getProductId()));
                        varients_model.setStatus(subVariantsItem.getStatus());
                        array_MainVarients_model.add(varients_model);
                    }
                }

                // This loop runs for every sub-variant, and it adds rows only when
                // sub-sub-variants exist, the case the branch above skips.
                for (int k = 0; k <subVariantsItem.getSubSubVariants().size(); k++) {
                    SubSubVariantsItem subsubVariantsItem = subVariantsItem.getSubSubVariants().get(k);
                    String selected_subcolorvar_item = subsubVariantsItem.getColor();
                    // Sub-sub rows reuse the sub-variant label and custom fields and add the
                    // colour, so each colour row also names its sub-variant.
                    MainVarients_Model varients_modell = new MainVarients_Model(varitem_name + " /", variantItem.getUnit(), variantItem.getValue(), selected_subvar_item, subVariantsItem.getCustomUnit(), subVariantsItem.getCustomValue(), selected_subcolorvar_item);
                    varients_modell.setPrice(String.valueOf(subVariantsItem.getActualPrice()));

                    // This second setPrice replaces the one above, so a sub-sub row is priced by
                    // its own actual price.
                    varients_modell.setPrice(String.valueOf(subsubVariantsItem.getActualPrice()));
                    varients_modell.setTotatqrt(subsubVariantsItem.getTotalQty());
                    // Only the sub-sub-variant id is set on these rows; no variant or sub-variant
                    // id is set here.
                    varients_modell.setSub_sub_variant_id(String.valueOf(subsubVariantsItem.getId()));
                    varients_modell.setStatus(subsubVariantsItem.getStatus());
                    varients_modell.setSubSubVariantsItem(subsubVariantsItem);
                    varients_modell.setProduct_id(String.valueOf(variantItem.getProductId()));
                    array_MainVarients_model.add(varients_modell);
                }
            }
        }
        return array_MainVarients_model;
    }

    /**
     * Turns the order products of a fetched order into PosOrding_Model entries, the same type
     * loadcheckoutdata_Pos returns. Each product gets a ProductsItem carrying only name, id and
     * image. Each order variant becomes one MainVarients_Model, into which only fields that are
     * non-null in the order are copied.
     */
    public static ArrayList<PosOrding_Model> MAkePOSModel_array(ArrayList<OrderProductsItem> orderProducts){
        ArrayList<PosOrding_Model> posordinglist=new ArrayList<>();

        for (int j = 0; j <orderProducts.size(); j++) {

            OrderProductsItem prod = orderProducts.get(j);

                ProductsItem productsItem = new ProductsItem();
                productsItem.setName(prod.getName());
                productsItem.setId(prod.getId());
                productsItem.setImage(prod.getImage());

                PosOrding_Model posmodel = new PosOrding_Model();
                posmodel.setModel(productsItem);


                ArrayList<MainVarients_Model> listsmodel = new ArrayList<>();
                for (int k=0; k<prod.getOrderVariants().size(); k++) {
                    OrderVariantsItem varients = prod.getOrderVariants().get(k);

                    MainVarients_Model mainVarients_model=new MainVarients_Model();
                    // The variant rows take their product id from prod.getId, while the
                    // PosOrding_Model below takes prod.getProductId; these are two different
                    // getters of OrderProductsItem.
                    mainVarients_model.setProduct_id(String.valueOf(prod.getId()));
                    if (varients.getWarehouseStock() != null) {
                        // The raw cast requires getWarehouseStock to return an ArrayList at
                        // runtime; another List type would throw ClassCastException.
                        mainVarients_model.setWarehouseStockItemarayy((ArrayList) varients.getWarehouseStock());
                    }
                    if (varients.getOrderQty() != null) {
                        mainVarients_model.setQrtorder(String.valueOf(varients.getOrderQty()));
                    }
                    if (varients.getUnit() != null&&varients.getValue()!=null) {
                        // Unit and value are joined with no separator in that order, so kg and 2
                        // give kg2, the reverse of the value-then-unit labels in
                        // make_Virent_Level. The attribute text below joins custom unit and custom
                        // value the same way.
                        mainVarients_model.setUnitValue((""+varients.getUnit()+varients.getValue()));
                    }
                    if (varients.getCustomUnit() != null&&varients.getCustomValue()!=null) {
                        mainVarients_model.setAttributeValue((""+varients.getCustomUnit()+varients.getCustomValue()));
                    }

                    if (varients.getColor() != null) {
                        mainVarients_model.setColor((""+varients.getColor()));
                    }
                    if (varients.getTotalQty() != null) {
                        mainVarients_model.setTotatqrt(String.valueOf(varients.getTotalQty()));
                    }

                    if (varients.getPrice() != null) {
                        mainVarients_model.setPrice(String.valueOf(varients.getPrice()));
                    }

                    if (varients.getVariantId() != null) {
                        mainVarients_model.setVariant_id(String.valueOf(varients.getVariantId()));
                    }


                    if (varients.getSubVariantId() != null) {
                        mainVarients_model.setSub_variant_id(String.valueOf(varients.getSubVariantId()));
                    }
                    if (varients.getSubSubVariantId() != null) {
                        mainVarients_model.setSub_sub_variant_id(String.valueOf(varients.getSubSubVariantId()));
                    }
                    listsmodel.add(mainVarients_model);
                }



            posmodel.setProduct_id(String.valueOf(prod.getProductId()));

            posmodel.setMainVarients_modelArrayList(listsmodel);
            posordinglist.add(posmodel);
            }
        return posordinglist;
    }
    /**
     * Current local time as fourteen digits, from year down to seconds. Two calls in the same
     * second return the same text, so the value differs only between calls at least a second
     * apart.
     */
    public static String Unique_ID(){
        return new SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().getTime());
    }
    /**
     * Looks up a top-level category by id in the cached tree, mapping each entry with Gson and
     * IntTypeAdapter into Category_Model. The loop runs to the end, so if two entries share the id
     * the later one wins. null is returned when none match or nothing is cached; second-level and
     * third-level ids are not searched.
     */
    public static Category_Model categoriesAll_find(Context context,int id) {
        SharedPreferences preferences = context.getSharedPreferences(namemyMyPref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String responsesetting = preferences.getString("responsecategories", "empty");

        JSONObject jsonobjectss;
        Category_Model categoriesItem = null;
        if (!responsesetting.contains("empty")) {

            try {
                JSONObject jsonobject = new JSONObject(responsesetting);
                JSONObject response = jsonobject.getJSONObject("response");
                JSONArray jsonarray = response.optJSONArray("data");
                if (jsonarray.length() != 0) {
                    for (int i = 0; i < jsonarray.length(); i++) {
                        jsonobjectss = jsonarray.getJSONObject(i);
                        final Gson gson = new GsonBuilder()
                                .registerTypeAdapter(int.class, new IntTypeAdapter())
                                .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                .create();
                        Category_Model parsedItem = gson.fromJson(jsonobjectss.toString(), Category_Model.class);
                        if (parsedItem.getId() == id) {
                            categoriesItem = parsedItem;
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return categoriesItem;

    }
    /**
     * Returns the lowest actual price across variants, sub-variants and sub-sub-variants as
     * whole-number text, skipping a zero minimum. Each price is read from its text with
     * Double.valueOf and cast to int, dropping the fraction, so 12.9 counts as 12. Prices 0, 15
     * and 9 give 9; prices 0 and 0 give 0; no prices give 0. Any exception, such as a null list or
     * non-numeric price text, leaves the result at 0.
     */
    public static String findminprice_new(List<VariantItem> variantItems) {
String price_str = "0";
        List<Integer> arry = new ArrayList<Integer>();
        try {

            for (int j = 0; j < variantItems.size(); j++) {

                VariantItem variantItem = variantItems. get(j);
                if (variantItem != null) {


                    // A null price at any level is skipped rather than counted as zero, so only a
                    // price set to 0 can trigger the zero-skipping rule below.
                    if (variantItem.getActualPrice() != null)

                    {
                        String valuein = String.valueOf(variantItem.getActualPrice());
                        double aDouble = Double.valueOf(valuein);
                        int intaa = (int) aDouble;
                        arry.add(intaa);

                    }


                    for (int v = 0; v < variantItem.getSubVariants().size(); v++) {
                        SubVariantsItem subvariantItem = variantItem.getSubVariants().get(v);

                        if (subvariantItem.getActualPrice() != null)

                        {
                            String valuein = String.valueOf(subvariantItem.getActualPrice());
                            double aDouble = Double.valueOf(valuein);

                            int intaa = (int) aDouble;

                            arry.add(intaa);
                        }


                        for (int x = 0; x < subvariantItem.getSubSubVariants().size(); x++) {
                            SubSubVariantsItem subSubVariantsItem = subvariantItem.getSubSubVariants().get(x);

                            if (subSubVariantsItem.getActualPrice() != null)

                            {
                                String valuein = String.valueOf(subSubVariantsItem.getActualPrice());
                                double aDouble = Double.valueOf(valuein);
                                int intaa = (int) aDouble;
                                arry.add(intaa);
                            }

                        }


                    }
                }

            }

            if (variantItems!= null && arry.size() != 0) {

                String number = String.valueOf(Collections.min(arry));

                // a zero minimum is skipped in favour of the next smallest price
                if (number.contentEquals("0")) {

                    // print2Smallest returns 0 for fewer than two prices, and Integer.MAX_VALUE
                    // when every price equals the zero minimum; the second case is mapped back to
                    // 0 here. With prices 0 and 7 the result is 7, and with the single price 0 it
                    // is 0.
                    String number_ = String.valueOf(print2Smallest(arry));
                    if (number_.contentEquals("" + Integer.MAX_VALUE)) {


                        number_ = "0";
                    }
                    price_str = number_;


                } else {

                    price_str = number;

                }

            } else {
                price_str = "0";

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return price_str+"";

    }




    // Returns the second smallest distinct value, or Integer.MAX_VALUE if there is none.
    static int print2Smallest(List<Integer> arr)
    {
        int arr_size = arr.size();

        int first, second;
        first = second = Integer.MAX_VALUE;
        // With fewer than two entries the method prints a notice and returns 0 before any scan,
        // not Integer.MAX_VALUE.
        if (arr_size < 2)
        {
            System.out.println(" Invalid Input ");
            return 0;
        }
        for (int i = 0; i < arr_size ; i ++)
        {

            // A new smallest value pushes the old smallest into second, and a value equal to first
            // is ignored, so only distinct values fill second. For 5, 3, 3 and 8: first becomes 5,
            // then 3 with second 5, the repeated 3 is ignored, and 8 is larger than both, so 5 is
            // returned.
            if (arr.get(i) < first)
            {
                second = first;
                first = arr.get(i);
            }
            else if (arr.get(i) < second && arr.get(i) != first)
                second = arr.get(i);
        }
        return second;

    }

    /**
     * Returns the highest actual price over the same three levels, with the same truncation to
     * int, so 12.9, 40.5 and 7 give 40. An empty collection or any exception sets an empty string
     * inside, which the return turns into 0. No zero price is skipped here, unlike in
     * findminprice_new.
     */
    public static String findmaxprice_new(List<VariantItem> variantItems) {
        String price_str = "0";
        List<Integer> arry = new ArrayList<Integer>();
        try {

            for (int j = 0; j < variantItems.size(); j++) {

                VariantItem variantItem = variantItems. get(j);
                if (variantItem != null) {


                    if (variantItem.getActualPrice() != null)
                    {
                            String valuein = String.valueOf(variantItem.getActualPrice());
                            double aDouble = Double.valueOf(valuein);
                            int intaa = (int) aDouble;
                            arry.add(intaa);

                    }


                    for (int v = 0; v < variantItem.getSubVariants().size(); v++) {
                        SubVariantsItem subvariantItem = variantItem.getSubVariants().get(v);

                        if (subvariantItem.getActualPrice() != null)

                        {
                            String valuein = String.valueOf(subvariantItem.getActualPrice());
                            double aDouble = Double.valueOf(valuein);
                            int intaa = (int) aDouble;
                            arry.add(intaa);
                        }


                        for (int x = 0; x < subvariantItem.getSubSubVariants().size(); x++) {
                            SubSubVariantsItem subSubVariantsItem = subvariantItem.getSubSubVariants().get(x);

                            if (subSubVariantsItem.getActualPrice() != null)

                            {
                                String valuein = String.valueOf(subSubVariantsItem.getActualPrice());
                                double aDouble = Double.valueOf(valuein);
                                int intaa = (int) aDouble;
                                arry.add(intaa);
                            }

                        }


                    }
                }

            }

            if (variantItems!= null && arry.size() != 0) {

                // Collections.max is safe here only because the size test above has ruled out an
                // empty list, on which it would throw NoSuchElementException.
                String number = String.valueOf(Collections.max(arry));
                price_str = number;

            } else {
                price_str = "";

            }
        } catch (Exception e) {
            e.printStackTrace();
            price_str = "";
        }


        // Both the no-price path and the failure path set an empty string, so callers never
        // receive an empty result, only digits such as 0 or the maximum found.
        return price_str.isEmpty() ? "0" : price_str;

    }


}
