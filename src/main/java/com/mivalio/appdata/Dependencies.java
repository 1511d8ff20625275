/*
 * Holds app-wide state for the order screens: a static cart list with only add and size, and a
 * check of the configured business type against the laundry type.
 */
package com.mivalio.appdata;

import com.mivalio.models.alltaskdata.Data;

import java.util.ArrayList;

public class Dependencies {
    /** The app configuration's business type of the laundry app. */
    public static final int LAUNDRY_BUSINESS_TYPE = 3;

    private static final ArrayList<Data> cart = new ArrayList<>();

    /**
     * Reads the stored app configuration directly, so HomeActivity must have set it first.
     */
    public static boolean isLaundryApp() {
        return StorefrontCommonData.getAppConfigurationData().getBusinessType() == LAUNDRY_BUSINESS_TYPE;
    }

    public static void addToCart(Data order) {
        cart.add(order);
    }

    public static int getCartSize() {
        return cart.size();
    }
}
