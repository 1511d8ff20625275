package com.hippo;

import android.app.Activity;
import android.widget.Toast;

import java.util.List;

/**
 * Stand-in for the Hippo (Fugu) chat SDK, which cannot be had here: it opens no conversation, it
 * only shows which one it was asked to open.
 */
public class HippoConfig {
    public static void openChat(Activity activity, String transactionId, String title, int jobId,
                                List<String> groupingTags) {
        // This only toasts its arguments; the SDK opens the chat.
        Toast.makeText(activity, "Chat " + transactionId + " with " + title + " (job " + jobId
                + ", tags " + groupingTags + ")", Toast.LENGTH_LONG).show();
    }
}
