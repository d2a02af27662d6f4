package com.QuareTo.activity.Home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.QuareTo.R;
import com.QuareTo.fragment.register.RegisterAsFragment;

/**
 * Host of the registration: sign up or log in: its fragments go into frame_containerr, starting with RegisterAsFragment.
 */
public class MainActivityRegisterNew extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_containerr);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_containerr, new RegisterAsFragment()).commit();
        }
    }
}
