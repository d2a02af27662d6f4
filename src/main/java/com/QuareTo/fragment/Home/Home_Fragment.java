/*
 * Builds the home dashboard and wires each tile and button to another screen. Most taps create a
 * new fragment and a Bundle, then pass both to Tools.simpleloadFragment with the current context.
 * Some taps first set shared static fields in Varibles, so the target screen reads its mode from
 * those fields as well as from the bundle. After the views are wired, it creates a HomeRequest
 * bound to this view and the default paging limits, then runs its home() call one second later. It
 * also shows the drawer's search view and the bottom navigation, and marks the home item as
 * checked.
 */
package com.QuareTo.fragment.Home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.QuareTo.Calculator_Activity;
import com.QuareTo.Content.Varibles;
import com.QuareTo.NetworkRequest.Getrequest.HomeRequest;
import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.fragment.Inventory.InventoryHome_Fragment;
import com.QuareTo.fragment.Khata.ExpenseList_Fragment;
import com.QuareTo.fragment.Khata.KhataHome_Fragment;
import com.QuareTo.fragment.Khata.Ledger_fragment;
import com.QuareTo.fragment.Khata.PayableAndReceivable_fragment;
import com.QuareTo.fragment.Khata.UserAccountMain_Fragment;
import com.QuareTo.fragment.Khata.Vouchers_fragment;
import com.QuareTo.fragment.OrderSelling.ALLSellHome_Tab;
import com.QuareTo.fragment.Pos.POSProductsDisplay_fragment;
import com.QuareTo.fragment.SelleryProductListing.SelaryProductListing_Fragment;
import com.QuareTo.fragment.WareHouse.MyWareHouse_Fragment;
import com.QuareTo.utils.Tools;

public class Home_Fragment extends Fragment {

    View view;
    /**
     * These layouts are looked up in onCreateView, where each one only receives a click listener.
     */
    LinearLayout shoplayout, userproductlist, userproductinventory, salesseller, llkhata, cvquotationclick, userpos,cal,ContactUs;
     TextView shopByCat;

    AppCompatButton btn_Receivable,btn_Payable,btn_Expense,btn_Ledger;
    AppCompatButton btn_Vouchers;

    /**
     * Assigned near the end of onCreateView, before the delayed runnable that calls home() on it
     * is posted.
     */
    HomeRequest homeRequest;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself, and a view that already has a parent cannot be added again.
        view = inflater.inflate(R.layout.fragment_homenew, container, false);
        userproductlist = (LinearLayout)view. findViewById(R.id.userproductlist);
        userproductlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler here builds a fresh fragment instance per tap, plus a Bundle that
                // stays empty unless a key is put into it before loading.
                SelaryProductListing_Fragment fragment = new SelaryProductListing_Fragment();
                Bundle bundle = new Bundle();
                Tools.simpleloadFragment(getContext(), fragment, bundle);

            }
        });
        shoplayout = (LinearLayout)view.findViewById(R.id.shoplayout);
        shoplayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyWareHouse_Fragment fragment = new MyWareHouse_Fragment();

                Bundle bundle = new Bundle();
                Tools.simpleloadFragment(getContext(), fragment, bundle);

            }
        });

        userproductinventory = (LinearLayout)view.findViewById(R.id.userproductinventory);
        userproductinventory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InventoryHome_Fragment fragment = new InventoryHome_Fragment();
                Bundle bundle = new Bundle();
                Tools.simpleloadFragment(getContext(), fragment, bundle);

            }
        });

        cal = (LinearLayout)view.findViewById(R.id.cal);
        cal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        userpos = (LinearLayout)view.findViewById(R.id.userpos);
        userpos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The POS entry sets the shared view type to "simple" and passes "Pos" under
                // "Display_fragment". Unlike the quotation tile, it leaves any existing
                // Quotations_Model and stored quotation order data as they are.
                Varibles.Viewtype_Qutation="simple";
                POSProductsDisplay_fragment fragment = new POSProductsDisplay_fragment();
                Bundle bundle = new Bundle();
                bundle.putString("Display_fragment","Pos");
                Tools.simpleloadFragment(getContext(), fragment, bundle);

            }
        });

        cvquotationclick = (LinearLayout)view.findViewById(R.id.cvquotationclick);
        cvquotationclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quotation entry starts from a blank state: it clears the shared quotation
                // model, resets the view type and empties the stored quotation order data through
                // Tools. It then opens the same product display fragment with "Quo", so one
                // fragment class serves both flows and the "Display_fragment" value tells them
                // apart.
                Varibles.Quotations_Model=null;
                Varibles.Viewtype_Qutation="simple";
                Tools.SaveOrderchartdata_Quotation_empty(getContext());

                POSProductsDisplay_fragment fragment = new POSProductsDisplay_fragment();
                Bundle bundle = new Bundle();
                bundle.putString("Display_fragment","Quo");

                Tools.simpleloadFragment(getContext(), fragment, bundle);

            }
        });

        salesseller = (LinearLayout)view.findViewById(R.id.salesseller);
        salesseller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ALLSellHome_Tab fragment = new ALLSellHome_Tab();
                Bundle bundle = new Bundle();
                Tools.simpleloadFragment(getContext(), fragment, bundle);

            }
        });

        llkhata = (LinearLayout)view.findViewById(R.id.llkhata);
        llkhata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KhataHome_Fragment fragment = new KhataHome_Fragment();
                Bundle bundle = new Bundle();
                Tools.simpleloadFragment(getContext(), fragment, bundle);

            }
        });

        AppCompatButton btn_AddBank=(AppCompatButton) view.findViewById(R.id.btn_AddBank);
        btn_AddBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                UserAccountMain_Fragment fragment = new UserAccountMain_Fragment();
                Tools.simpleloadFragment(getContext(), fragment, bundle);

            }
        });

        btn_Receivable=(AppCompatButton) view.findViewById(R.id.btn_Receivable);
        btn_Receivable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                // Receivable and Payable open the same PayableAndReceivable_fragment class, and
                // the "Model" string is the only difference between the two taps.
                bundle.putString("Model","Receivable");
                PayableAndReceivable_fragment fragment = new PayableAndReceivable_fragment();
                Tools.simpleloadFragment(getContext(), fragment, bundle);

            }
        });

        btn_Payable=(AppCompatButton) view.findViewById(R.id.btn_Payable);
        btn_Payable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("Model","Payable");
                PayableAndReceivable_fragment fragment = new PayableAndReceivable_fragment();
                Tools.simpleloadFragment(getContext(), fragment, bundle);
            }
        });

        btn_Expense =(AppCompatButton) view.findViewById(R.id.btn_Expense);
        btn_Expense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                ExpenseList_Fragment fragment = new ExpenseList_Fragment();
                Tools.simpleloadFragment(getContext(), fragment, bundle);
            }
        });

        btn_Ledger=(AppCompatButton) view.findViewById(R.id.btn_Ledger);
        btn_Ledger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                // The ledger button passes the same "Model" value "Receivable" as the receivable
                // button, but to Ledger_fragment.
                bundle.putString("Model","Receivable");
                Ledger_fragment fragment = new Ledger_fragment();
                Tools.simpleloadFragment(getContext(), fragment, bundle);
            }
        });

        btn_Vouchers=(AppCompatButton) view.findViewById(R.id.btn_Vouchers);
        btn_Vouchers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                Vouchers_fragment fragment = new Vouchers_fragment();
                Tools.simpleloadFragment(getContext(), fragment, bundle);
            }
        });

        // A View holds one click listener, so this second binding of cal replaces the listener set
        // earlier. Taps here start Calculator_Activity through an explicit Intent as a separate
        // activity, not through the fragment loader.
        cal = (LinearLayout)view.findViewById(R.id.cal);
        cal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), Calculator_Activity.class);
                    startActivity(intent);
            }
        });



        // HomeRequest receives the root view together with the default start and end limits from
        // Varibles. Beyond this field, the fragment keeps no handle on what the request loads.
        homeRequest=new HomeRequest(getContext(),view, Varibles.Bydefaultstartlimit, Varibles.Bydefaultentlimit);
        // The no-argument Handler binds to the looper of the calling thread, which is the main
        // thread in onCreateView. home() therefore runs on the main thread about 1000 ms after the
        // view is built.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                homeRequest.home();

            }
        },1000);
        // Both are static fields on other classes, so the hosting activities must set them before
        // this view is created; otherwise these calls throw NullPointerException.
        MenuDrawerAdmin.searcher.setVisibility(View.VISIBLE);
        HomeActivity.bottomNavigationView.setVisibility(View.VISIBLE);
        // Re-checks the home item each time the view is built, so the bar shows home as selected
        // however this fragment was reached.
        bottnabottomNavigationView();
        Tools.Make_Top_Heading_Clear();
        // Resets the shared quotation-way flag whenever the home view is built, so later screens
        // read false until something sets it again.
        Varibles.USer_Quationway=false;

        return view;

    }



    /**
     * findItem returns null when the menu has no item with that id, and setChecked would then
     * throw; the bottom menu must contain navigation_home.
     */
    public void bottnabottomNavigationView() {
        MenuItem menuItem2 = HomeActivity.bottomNavigationView.getMenu().findItem(R.id.navigation_home);
        menuItem2.setChecked(true);
    }


    /**
     * Only the super call runs here. Resuming without a new view, for example when coming back
     * from Calculator_Activity, does not start another home() call.
     */
    @Override
    public void onResume() {
        super.onResume();
    }



}
