package com.QuareTo.activity.Home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.QuareTo.Content.Varibles;
import com.QuareTo.NetworkRequest.Getrequest.SettingView;
import com.QuareTo.NetworkRequest.Getrequest.User_Get;
import com.QuareTo.model.Register.RegisterUserModel;
import com.QuareTo.utils.Tools;

/**
 * The launcher: loads the signed-in user, fetches the reference data that the screens read from
 * Tools' caches (settings, warehouses, bank and mobile accounts, categories and brands), then
 * opens the first screen.
 */
public class Splash_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RegisterUserModel user = Tools.registerUserModel(this);
        if (user != null) {
            Varibles.registerUserModel = user;
            Varibles.user_id = String.valueOf(user.getId());
        }
        SettingView settingView = new SettingView(this);
        settingView.GetSetting();
        User_Get user_get = new User_Get(this);
        user_get.runrequest_splash();
        if (user != null) {
            settingView.Warehouse_save_fatch();
            user_get.View_load_BankseList();
        }
        user_get.runactit();
        finish();
    }
}
