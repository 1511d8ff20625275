package com.mivalio.orderdetails;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.mivalio.utility.Utils;

/**
 * An order's details, opened from its order-history card with its job_id.
 */
public class OrderDetailsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        // The terminology must already be stored; a missing job_id extra shows as #0. Opened for
        // job 1002, this reads "Order #1002".
        textView.setText(Utils.getCallTaskAs(true, true) + " #" + getIntent().getIntExtra("job_id", 0));
        setContentView(textView);
    }
}
