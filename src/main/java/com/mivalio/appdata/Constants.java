/*
 * Names the job statuses an order can have. Each one pairs the server's integer with a string
 * resource for its label and a colour resource. Static lookups turn a raw integer into a status,
 * and from there into its colour or its text for a given context.
 */
package com.mivalio.appdata;

import android.content.Context;

import com.mivalio.R;

public class Constants {

    /**
     * Job statuses of an order, each with the passive text and colour its status label shows.
     */
    public enum TaskStatus {
        SUCCESSFUL(2, R.string.status_successful, R.color.status_successful),
        FAILED(3, R.string.status_failed, R.color.status_failed),
        PENDING_STATUS(6, R.string.status_pending, R.color.status_pending),
        DECLINED(8, R.string.status_declined, R.color.status_declined),
        CANCELLED(9, R.string.status_cancelled, R.color.status_cancelled),
        REJECTED(10, R.string.status_rejected, R.color.status_rejected),
        DELIVERED(12, R.string.status_delivered, R.color.status_delivered),
        NONE(-1, R.string.status_none, R.color.status_none);

        /**
         * The server's integer. The values have gaps, so lookups scan every constant rather than
         * index into an array.
         */
        public final int value;
        private final int passiveRes;
        private final int colorRes;

        TaskStatus(int value, int passiveRes, int colorRes) {
            this.value = value;
            this.passiveRes = passiveRes;
            this.colorRes = colorRes;
        }

        /**
         * Gives NONE for a value that is no known status, never null.
         */
        public static TaskStatus getTaskStatusByValue(int value) {
            for (TaskStatus status : values()) {
                if (status.value == value)
                    return status;
            }
            return NONE;
        }

        /**
         * Goes through getTaskStatusByValue, so an unknown value such as 5 gets NONE's colour
         * instead of an exception.
         */
        public static int getColorRes(int value) {
            return getTaskStatusByValue(value).colorRes;
        }

        /**
         * The label is resolved from the given context on each call rather than stored.
         */
        public String getPassive(Context context) {
            return context.getString(passiveRes);
        }
    }
}
