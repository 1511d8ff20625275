/*
 * Navigation helpers. startActivity starts an explicit intent carrying the bundle as extras and
 * finishes the caller on request. launchOrderDetailsActivity supplies the details screen's class
 * for it.
 */
package com.mivalio.utility;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mivalio.orderdetails.OrderDetailsActivity;

public class Transition {
    public static void startActivity(Activity activity, Class<?> clazz, Bundle bundle, boolean finish) {
        Intent intent = new Intent(activity, clazz);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        if (finish)
            activity.finish();
    }

    public static Class<?> launchOrderDetailsActivity() {
        return OrderDetailsActivity.class;
    }
}
