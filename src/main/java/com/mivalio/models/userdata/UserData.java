/*
 * Gson model of the user data, whose single data object holds the vendor details, the form
 * settings list and the Bumble keys.
 */
package com.mivalio.models.userdata;

import com.mivalio.bumble.BumbleKeys;

import java.util.List;

/**
 * The user data the server sends at sign-in.
 */
public class UserData {
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Static, so Gson can create it without an enclosing UserData.
     */
    public static class Data {
        private VendorDetails vendorDetails;
        private List<Datum> formSettings;
        private BumbleKeys bumbleKeys;

        public VendorDetails getVendorDetails() {
            return vendorDetails;
        }

        public List<Datum> getFormSettings() {
            return formSettings;
        }

        public BumbleKeys getBumbleKeys() {
            return bumbleKeys;
        }
    }
}
