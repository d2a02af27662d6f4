/*
 * Hosts the main screens inside MenuDrawerAdmin's layout. onCreate first lets the parent set up
 * its content, then inflates activity_home into the parent's layout_stub. The bottom bar opens
 * home or the cart, and two drawer entries open the buyer's orders and wishlist. On a fresh start
 * the screen begins with Home_Fragment, and the cart badge is set from the stored cart size.
 */
package com.QuareTo.activity.Home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.fragment.CheckOut.BuyerVieworders_Fragment;
import com.QuareTo.fragment.CheckOut.CheckOut_Fragment;
import com.QuareTo.fragment.Home.Home_Fragment;
import com.QuareTo.fragment.SelleryProductListing.SelaryProductListing_Fragment;
import com.QuareTo.fragment.WishList.WishList_Fragment;
import com.QuareTo.utils.Tools;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.function.Supplier;

/**
 * The main shell: the fragments of every screen go into frame_container, under the top bar of
 * MenuDrawerAdmin and above the bottom navigation (home, messages, cart).
 */
public class HomeActivity extends MenuDrawerAdmin {

    /**
     * Reassigned in every onCreate, so it points at the bar of the most recently created
     * HomeActivity.
     */
    public static BottomNavigationView bottomNavigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layout_stub comes from the layout set up in super.onCreate, so this must follow that
        // call; a ViewStub inflates only once.
        ViewStub stub = findViewById(R.id.layout_stub);
        stub.setLayoutResource(R.layout.activity_home);
        stub.inflate();
        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            if (item.getItemId() == R.id.navigation_home) {
                Tools.simpleloadFragment(this, new Home_Fragment());
                return true;
            }
            if (item.getItemId() == R.id.navigation_cart) {
                Tools.simpleloadFragment(this, new CheckOut_Fragment());
                return true;
            }
            // Returning false leaves any other item, such as messages, unselected.
            return false;
        });
        // the buyer's screens in the drawer, shown here where frame_container is
        openFromDrawer(R.id.drawer_orders, BuyerVieworders_Fragment::new);
        openFromDrawer(R.id.drawer_wishlist, WishList_Fragment::new);
        // After recreation the fragment manager restores the shown fragments, so the initial
        // screen is added only on a fresh start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, new Home_Fragment()).commit();
            // after a product is saved, Product sends the seller back to the list of their products
            if ("SPfragment".equals(getIntent().getStringExtra("type"))) {
                // Loaded over the Home_Fragment just committed.
                Tools.simpleloadFragment(this, new SelaryProductListing_Fragment());
            }
        }
        // The badge count is set here only, from the number of stored checkout items.
        Tools.addtochat(bottomNavigationView, Tools.loadcheckoutdata(this).size());
    }

    /**
     * Makes the drawer row visible and, on tap, closes the drawer and loads a new fragment from
     * the supplier. The id must exist in the inflated layout.
     */
    private void openFromDrawer(int id, Supplier<Fragment> screen) {
        View item = findViewById(id);
        item.setVisibility(View.VISIBLE);
        item.setOnClickListener(v -> {
            drawerLayout.closeDrawer(GravityCompat.START);
            Tools.simpleloadFragment(this, screen.get());
        });
    }
}
