/*
 * Helpers for the order screens that read the static StorefrontCommonData for the order words and
 * currency symbol, open a chat and show messages. They read that data directly, so HomeActivity
 * must have stored it first.
 */
package com.mivalio.utility;

import android.app.Activity;
import android.widget.Toast;

import com.hippo.HippoConfig;
import com.mivalio.appdata.StorefrontCommonData;
import com.mivalio.models.appconfiguration.Terminology;

import java.util.ArrayList;

public class Utils {

    /**
     * The terminology's word for one order or for many, capitalised or in lower case.
     */
    public static String getCallTaskAs(boolean singular, boolean capitalised) {
        Terminology terminology = StorefrontCommonData.getTerminology();
        String word = singular ? terminology.getOrder() : terminology.getOrders();
        // Capitalising upper-cases only the first letter and keeps the rest as configured, while
        // lower case applies to the whole word, so "order" gives "Order" or "order". An empty word
        // throws at substring(0, 1).
        return capitalised ? word.substring(0, 1).toUpperCase() + word.substring(1) : word.toLowerCase();
    }

    public static String getCurrencySymbol() {
        // Only the first form setting's symbol is used.
        return StorefrontCommonData.getUserData().getData().getFormSettings().get(0).getCurrencySymbol();
    }

    /**
     * Opens the order's conversation with its merchant in the Hippo chat.
     */
    public static void startChat(String transactionId, String title, int jobId, int isCustomOrder,
                                 ArrayList<String> groupingTags, Activity activity) {
        HippoConfig.openChat(activity, transactionId, title, jobId, groupingTags);
    }

    public static void printStackTrace(Exception e) {
        e.printStackTrace();
    }

    public static void snackBar(Activity activity, String message, boolean isSuccess) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
