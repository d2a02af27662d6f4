package com.QuareTo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.QuareTo.R;
import com.QuareTo.activity.UserProfile.MyProfileSettings;
import com.QuareTo.fragment.Bottomsheet.BottomSheetDialogSearch;

/**
 * Base activity of the main screens: a top bar (drawer icon, heading, search field and button)
 * and a drawer around the ViewStub layout_stub that each subclass inflates its screen into.
 * The top bar's views are static so that Tools and the fragments can show or hide them.
 */
public class MenuDrawerAdmin extends AppCompatActivity implements BottomSheetDialogSearch.BottomSheetListener {

    public static View searcher;
    public static View drawericon;
    public static View search_imageButton;
    public static TextView headingTitle;
    protected DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_drawer_admin);
        drawerLayout = findViewById(R.id.drawer_layout);
        searcher = findViewById(R.id.searcher);
        drawericon = findViewById(R.id.drawericon);
        search_imageButton = findViewById(R.id.search_imageButton);
        headingTitle = findViewById(R.id.headingTitle);

        drawericon.setOnClickListener(v -> drawerLayout.openDrawer(GravityCompat.START));
        searcher.setOnClickListener(v -> openSearch());
        search_imageButton.setOnClickListener(v -> openSearch());
        findViewById(R.id.drawer_profile).setOnClickListener(v -> {
            drawerLayout.closeDrawer(GravityCompat.START);
            startActivity(new Intent(this, MyProfileSettings.class));
        });
    }

    /** The search sheet: keyword, category, city and brand, then the result grid. */
    public void openSearch() {
        BottomSheetDialogSearch sheet = new BottomSheetDialogSearch();
        Bundle bundle = new Bundle();
        bundle.putString("string", "");
        sheet.setArguments(bundle);
        sheet.show(getSupportFragmentManager(), "BottomSheetDialogSearch");
    }

    @Override
    public void onButtonBottomSheetDialogFilter(String text, String city, String brand, Boolean featured, String maxvalue, String Minvalue) {
    }
}
