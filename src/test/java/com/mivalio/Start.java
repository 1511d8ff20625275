package com.mivalio;

import android.view.View;
import android.view.ViewGroup;

import com.mivalio.appdata.Dependencies;
import com.mivalio.bottomNevigation.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, not a test: runs HomeActivity under Robolectric with the JSON files of a folder
 * (-Dexample=DIR, default example), prints each card as shown, then taps the first reorder or edit.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        // The folder must hold user_data.json, app_configuration.json and orders.json, resolved
        // from the working directory.
        String dir = System.getProperty("example", "example");
        HomeActivity activity = Example.launch(Example.read(dir + "/user_data.json"),
                Example.read(dir + "/app_configuration.json"), Example.read(dir + "/orders.json"));
        System.out.print(Example.shown(activity, Example.CARD));
        for (ViewGroup card : Example.cards(activity)) {
            // Every card must contain tvReOrder, or the visibility check throws.
            View reorder = card.findViewById(R.id.tvReOrder);
            // Only the first card with a visible reorder is tapped; with none, the run just prints
            // the cards.
            if (reorder.getVisibility() == View.VISIBLE) {
                reorder.performClick();
                System.out.println("snackbar: " + ShadowToast.getTextOfLatestToast() + "; cart size: "
                        + Dependencies.getCartSize());
                // The Bumble log appears after the click returns, so reading it at once could
                // print nothing.
                Example.await(() -> !ShadowLog.getLogsForTag("ResponseResolverBumble").isEmpty());
                for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ResponseResolverBumble"))
                    System.out.println("bumble: " + item.msg);
                return;
            }
        }
    }
}
