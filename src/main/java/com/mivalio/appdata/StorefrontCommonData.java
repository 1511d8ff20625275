/*
 * Holds the user data and app configuration in static fields. HomeActivity sets them in onCreate,
 * and Dependencies, Utils, UIManager and the order history read them through the getters.
 */
package com.mivalio.appdata;

import android.content.Context;

import com.mivalio.models.appconfiguration.AppConfigurationData;
import com.mivalio.models.appconfiguration.Terminology;
import com.mivalio.models.userdata.UserData;

/**
 * The signed-in user's data and the app configuration, as the start received them.
 */
public class StorefrontCommonData {
    /**
     * Static, so the value lives as long as the process and each later set replaces it.
     */
    private static UserData userData;
    private static AppConfigurationData appConfigurationData;

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static UserData getUserData() {
        return userData;
    }

    public static void setUserData(UserData userData) {
        StorefrontCommonData.userData = userData;
    }

    public static AppConfigurationData getAppConfigurationData() {
        return appConfigurationData;
    }

    public static void setAppConfigurationData(AppConfigurationData appConfigurationData) {
        StorefrontCommonData.appConfigurationData = appConfigurationData;
    }

    /**
     * Dereferences the stored configuration directly, so setAppConfigurationData must have run
     * first.
     */
    public static Terminology getTerminology() {
        return appConfigurationData.getTerminology();
    }
}
