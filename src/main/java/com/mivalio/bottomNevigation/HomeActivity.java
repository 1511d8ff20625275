/*
 * Starts the screen from three JSON intent extras. onCreate parses user_data and app_configuration
 * with the shared snake_case Gson into StorefrontCommonData. It then passes the raw orders string
 * to an OrderHistoryFragment, which parses it with the same Gson. The configuration is stored
 * before the fragment is added, so code the fragment runs can read it.
 */
package com.mivalio.bottomNevigation;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mivalio.appdata.StorefrontCommonData;
import com.mivalio.bottomNevigation.fragments.OrderHistoryFragment;
import com.mivalio.models.appconfiguration.AppConfigurationData;
import com.mivalio.models.userdata.UserData;

/**
 * The start: takes the user data, app configuration and order history JSON the server sent, and
 * shows the order history.
 */
public class HomeActivity extends FragmentActivity {
    /** Reads the server's snake_case keys into the models' fields. */
    public static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every onCreate, recreation included, so the static data is set again from the
        // same intent.
        StorefrontCommonData.setUserData(GSON.fromJson(getIntent().getStringExtra("user_data"), UserData.class));
        StorefrontCommonData.setAppConfigurationData(GSON.fromJson(
                getIntent().getStringExtra("app_configuration"), AppConfigurationData.class));
        // On recreation the fragment manager restores the fragment with its arguments, so adding
        // one again would stack a second list.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putString("orders", getIntent().getStringExtra("orders"));
            OrderHistoryFragment fragment = new OrderHistoryFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
