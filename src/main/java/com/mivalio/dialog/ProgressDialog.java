package com.mivalio.dialog;

import android.app.Activity;

/**
 * The one progress dialog shown while a request waits for its answer.
 */
public class ProgressDialog {
    private static android.app.ProgressDialog dialog;

    public static void show(Activity activity) {
        // Closes any earlier dialog first, so a new one never opens over one left showing.
        dismiss();
        dialog = android.app.ProgressDialog.show(activity, null, "Loading…");
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        dialog = null;
    }
}
