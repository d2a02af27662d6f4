/*
 * Holds process-wide static fields that screens read and write directly instead of passing values
 * to each other. Each field is created once with the class and keeps its value until some screen
 * overwrites it or the process ends. No code in this class resets or guards them, so a screen
 * finds whatever the last writer left there. Shared lists are created once, and screens change
 * their contents in place rather than replacing them.
 */
package com.QuareTo.Content;

import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import com.QuareTo.model.AddPoduct.CustomAttributes_model;
import com.QuareTo.model.AddPoduct.MainVarients_Model;
import com.QuareTo.model.AddPoduct.Multi_Selector_Model;
import com.QuareTo.model.AddPoduct.Unittype_Model;
import com.QuareTo.model.Home.Category_Model;
import com.QuareTo.model.Inventory.Multi_Payment;
import com.QuareTo.model.Khata.Expences_Model;
import com.QuareTo.model.Khata.PayableList_Model;
import com.QuareTo.model.Khata.Userpayablecashcollector_Model;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.model.POs.Quotations_Model;
import com.QuareTo.model.ProductDetails.VariantsColor_Model;
import com.QuareTo.model.Register.RegisterUserModel;
import com.QuareTo.model.Register.Register_cat_model;
import com.QuareTo.model.Register.SubCatTest;
import com.QuareTo.model.Register.SubSubCatTest;
import com.QuareTo.model.WareHouse.WarehouseFilter_Model;

import java.util.ArrayList;

/**
 * The app's shared state: the signed-in user, paging limits, the screen modes and the values one
 * screen hands to the next.
 */
public class Varibles {

    // signed-in user, loaded at start from the saved login (Tools.SaveUserdatalogin)
    public static String user_id = "";
    /**
     * Null until the saved login is loaded, so a reader that runs before that must check for null.
     */
    public static RegisterUserModel registerUserModel;
    public static String location_id = "";
    /**
     * Starts as true, so the app assumes a connection until some code sets this to false.
     */
    public static boolean Checknetworkconnection = true;

    // paging of product lists
    public static int Bydefaultstartlimit = 0;
    /**
     * A fresh start shows the window that begins at 0 with the limit 10.
     */
    public static int Bydefaultentlimit = 10;

    /**
     * A static reference keeps this fragment reachable after its screen is gone, until the field
     * is overwritten or set to null.
     */
    public static Fragment fragment_restartload;

    // the category path picked last
    public static String cat_idnew = "0";
    /**
     * Each level defaults to the string "0", as cat_idnew does.
     */
    public static String sub_cat_idnew = "0";
    public static String sub_sub_idnew = "0";
    /**
     * FilterModel.make_filter reads these three models and leaves a level's id unset when its
     * model is null. FilterModel.open_categorypicker and the NewFilterModel constructor set both
     * sub levels to null, so a pick that has been cleared counts as no pick.
     */
    public static Category_Model category_model;
    public static SubCatTest sub_category_model;
    public static SubSubCatTest sub_sub_category_model;

    // screen modes
    public static String Viewtype = "simple";
    public static String Viewtype_Qutation = "simple";
    public static String Viewtype_posMOdel = "";
    public static String Viewtype_selles = "";
    public static boolean USer_Quationway = false;
    /**
     * The field has the same name as its type, so inside this class the bare name Quotations_Model
     * in an expression refers to this field, not to the type.
     */
    public static Quotations_Model Quotations_Model;

    // a contact picked from the device
    public static String DisplayName = "";
    public static String contactNumber = "";
    public static String DisplayName_pandi = "";
    public static String contactNumber_pandi = "";

    // POS, orders and khata
    public static String price_fina = "0";
    /**
     * Every user shares this one list instance, so a clear or add made by one screen is seen by
     * all the others.
     */
    public static ArrayList<Multi_Payment> Multi_Payment_mainarray = new ArrayList<>();
    /**
     * CollectBlancePayble_View clears this list and refills it with its queued lines before it
     * opens PayableCollectorTransList_fragment, which then reads the lines from here.
     */
    public static ArrayList<Userpayablecashcollector_Model> userpayablecashcollectorModelArrayList = new ArrayList<>();
    public static PayableList_Model payableList_model;
    public static String Model = "";
    public static Expences_Model expences_model;

    // inventory
    public static ProductsItem productList_modeledit;
    public static MainVarients_Model mainVarients_modeledit;
    public static WarehouseFilter_Model warehouseFilter_Model;
    public static ArrayList<VariantsColor_Model> arrayListfinaltest = new ArrayList<>();

    // add product
    public static ArrayList<String> Color_Arrayyyy = new ArrayList<>();
    public static ArrayList<String> Size_Arrayyyy = new ArrayList<>();
    public static ArrayList<String> Package_Arrayyyy = new ArrayList<>();
    public static ArrayList<Multi_Selector_Model> arrayListnew_color_final = new ArrayList<>();
    public static ArrayList<CustomAttributes_model> customAttributes_modelArrayList_final = new ArrayList<>();
    public static ArrayList<Unittype_Model> unittype_models_final = new ArrayList<>();
    public static ArrayList<String> add_images_product = new ArrayList<>();

    // registration and profile
    public static ArrayList<Register_cat_model> register_cat_Select = new ArrayList<>();
    public static String User_citynew = "";
    public static String User_type = "";
    /**
     * These bitmaps stay in memory as long as the fields point to them.
     */
    public static Bitmap P_bitmap, Bf_bitmap, BB_bitmap, OD_bitmap, ID_bitmap;
    /**
     * Both values are 0.0 until a screen sets them.
     */
    public static double latitude, longitude;
    public static String profilestored_images = "";
    public static String Coverstored_images = "";
    /**
     * This list and the delete list below live for the whole process, so entries added on one
     * screen are still present when a later screen opens.
     */
    public static ArrayList<String> BusinessCertifications = new ArrayList<>();
    public static ArrayList<String> BusinessCertifications_delete = new ArrayList<>();
    // the code the user types is checked against the code that the OTP request sent; this one
    // never matches a code of digits
    public static String pincode = "-";
}
