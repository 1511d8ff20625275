/*
 * Sends user and app events as form-field maps to a remote endpoint, whose domain comes from the
 * app configuration. Each public method builds a request from the stored user data and cart size,
 * then calls one of two senders: login requests use the login call and every other event uses the
 * sign-up call. The calls are fire-and-forget: if the domain is empty or null nothing is sent, and
 * failures are ignored. User data must be loaded before any method here runs, since each one,
 * except guest sign-up, reads the vendor details or the stored keys.
 */
package com.mivalio.bumble;

import android.app.Activity;

import com.mivalio.appdata.Dependencies;
import com.mivalio.appdata.StorefrontCommonData;
import com.mivalio.mapfiles.placeapi.AutoComplete;
import com.mivalio.models.userdata.VendorDetails;
import com.mivalio.retrofit2.APIError;
import com.mivalio.retrofit2.ResponseResolverBumble;
import com.mivalio.retrofit2.RestClient;
import com.mivalio.utility.DateUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class BumbleMethods {
    /**
     * The most recent activity passed in, kept weakly so bumbleCartChange, which takes none, has one
     * to send with while that activity lives.
     */
    public static WeakReference<Activity> lastActivity = new WeakReference<>(null);

    /**
     * Same as the three-argument form with the sign-up flag off.
     */
    public static void bumbleLogin(Activity activity, boolean is_registration_completed) {
        bumbleLogin(activity, is_registration_completed, false);
    }

    public static void bumbleLogin(Activity activity, boolean is_registration_completed, boolean is_signup) {
        HashMap<String, Object> request = new HashMap<>();
        VendorDetails vendorDetails = StorefrontCommonData.getUserData().getData().getVendorDetails();
        lastActivity = new WeakReference<>(activity);

        request.put("mauticform[email]", vendorDetails.getEmail());
        request.put("mauticform[formId]", StorefrontCommonData.getAppConfigurationData().getBumblFormId());
        // First and last name are sent as one field, joined by a space.
        request.put("mauticform[firstname]", vendorDetails.getFirstName() + " " + vendorDetails.getLastName());
        request.put("mauticform[phone]", vendorDetails.getPhoneNo());
        request.put("mauticform[company]", vendorDetails.getMarketplaceUserId());
        request.put("mauticform[nooforders]", StorefrontCommonData.getUserData().getData().getBumbleKeys().getNumberOfOrders());
        // Sends whether the cart has items, not how many.
        request.put("mauticform[itemincart]", Dependencies.getCartSize() > 0);
        request.put("mauticform[city_yelo]", StorefrontCommonData.getUserData().getData().getBumbleKeys().getCity());
        // The registration flag is sent only when true and left out otherwise.
        if (is_registration_completed)
            request.put("is_registration_completed", is_registration_completed);
        if (is_signup)
            request.put("mauticform[signup_date]", DateUtils.getInstance().getCurrentDateTimeUtc());

        // The registration flag doubles as the verification flag, so a successful login with it
        // set goes on to send the verification-done event.
        HitBumbleLoginAPI(activity, request, is_registration_completed);
    }

    /**
     * Guest sign-up sends only the configured user id under "company" and reads no vendor details.
     */
    public static void bumbleGuestSignUp(Activity activity) {
        HashMap<String, Object> request = new HashMap<>();
        lastActivity = new WeakReference<>(activity);
        request.put("company", StorefrontCommonData.getAppConfigurationData().getUserId());
        HitBumbleAPI(activity, request);
    }

    /**
     * Uses the stored activity, which is null if no other method here has run yet or it was freed.
     */
    public static void bumbleCartChange() {
        HashMap<String, Object> request = new HashMap<>();
        VendorDetails vendorDetails = StorefrontCommonData.getUserData().getData().getVendorDetails();
        request.put("itemincart", Dependencies.getCartSize() > 0);
        request.put("email", vendorDetails.getEmail());
        HitBumbleAPI(lastActivity.get(), request);
    }

    /**
     * The screen name is sent as both page URL and page title; this method does not update
     * lastActivity.
     */
    public static void bumbleOpenScreenLog(Activity activity, String screenName) {
        HashMap<String, Object> request = new HashMap<>();
        VendorDetails vendorDetails = StorefrontCommonData.getUserData().getData().getVendorDetails();
        request.put("page_url", screenName);
        request.put("page_title", screenName);
        request.put("email", vendorDetails.getEmail());
        HitBumbleAPI(activity, request);
    }

    /**
     * Signup reuses login with the signup flag set.
     */
    public static void bumbleSignUp(Activity activity) {
        lastActivity = new WeakReference<>(activity);
        bumbleLogin(activity, false, true);
    }

    /**
     * Tags the user with the merchant name, so "Downtown" becomes "Merchant-Downtown", and records
     * the current UTC time as the last order.
     */
    public static void bumblCreateOrder(Activity activity, String slaveName) {
        HashMap<String, Object> request = new HashMap<>();
        VendorDetails vendorDetails = StorefrontCommonData.getUserData().getData().getVendorDetails();
        lastActivity = new WeakReference<>(activity);
        request.put("email", vendorDetails.getEmail());
        request.put("tags", "Merchant-" + slaveName);
        request.put("last_order", DateUtils.getInstance().getCurrentDateTimeUtc());
        HitBumbleAPI(activity, request);
    }

    public static void bumbleUserVerificationDone(Activity activity) {
        HashMap<String, Object> request = new HashMap<>();
        VendorDetails vendorDetails = StorefrontCommonData.getUserData().getData().getVendorDetails();
        lastActivity = new WeakReference<>(activity);
        request.put("email", vendorDetails.getEmail());
        request.put("is_registration_completed", true);
        HitBumbleAPI(activity, request);
    }

    /**
     * Reads the domain on every call; success matters only when isVerification is set, and then it
     * sends the follow-up event.
     */
    private static void HitBumbleLoginAPI(final Activity activity, HashMap<String, Object> request, boolean isVerification) {
        String baseUrl = StorefrontCommonData.getAppConfigurationData().getBumblDomainName();
        if (baseUrl != null && !baseUrl.isEmpty()) {
            RestClient.getBumbleApi(baseUrl)
                    .bumbleLogin(request)
                    .enqueue(new ResponseResolverBumble<AutoComplete>() {
                        @Override
                        public void success(AutoComplete autoComplete) {
                            // The follow-up goes through HitBumbleAPI, whose success handler is
                            // empty, so the chain stops after that one extra request.
                            if (isVerification) {
                                bumbleUserVerificationDone(activity);
                            }
                        }

                        @Override
                        public void failure(APIError error, AutoComplete body) {

                        }
                    });
        }
    }

    /**
     * Shared sender for every non-login event; both outcomes are ignored.
     */
    private static void HitBumbleAPI(final Activity activity, HashMap<String, Object> request) {
        String baseUrl = StorefrontCommonData.getAppConfigurationData().getBumblDomainName();
        if (baseUrl != null && !baseUrl.isEmpty()) {
            RestClient.getBumbleApi(baseUrl).bumbleSignUp(request)
                    .enqueue(new ResponseResolverBumble<AutoComplete>() {
                @Override
                public void success(AutoComplete autoComplete) {

                }

                @Override
                public void failure(APIError error, AutoComplete body) {

                }
            });
        }
    }
}
