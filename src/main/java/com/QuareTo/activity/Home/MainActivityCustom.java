/*
 * Hosts the seller onboarding screens in frame_containerr.
 */
package com.QuareTo.activity.Home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.QuareTo.R;
import com.QuareTo.fragment.customizesetup.Start_Fragment;

/**
 * Host of the seller onboarding: its fragments go into frame_containerr, starting with Start_Fragment.
 */
public class MainActivityCustom extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_containerr);
        // On recreation the restored fragment stays, so Start_Fragment is added only on first
        // launch.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_containerr, new Start_Fragment()).commit();
        }
    }
}
