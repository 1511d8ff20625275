/*
 * Robolectric tests of the Bumble tracking, run against a local BumbleServer that records each
 * submission as its path followed by its fields, one per line and indented two spaces. They check
 * which forms a login posts and when a verification follows, and that nothing is sent without a
 * domain. They also check that tracking lets a destroyed screen be collected, how BumbleKeys read
 * and survive a Parcel, and how ResponseResolverBumble turns answers into success, failure, toasts
 * and a closed dialog.
 */
package com.mivalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;

import com.mivalio.appdata.StorefrontCommonData;
import com.mivalio.bottomNevigation.HomeActivity;
import com.mivalio.bumble.BumbleKeys;
import com.mivalio.bumble.BumbleMethods;
import com.mivalio.mapfiles.placeapi.AutoComplete;
import com.mivalio.retrofit2.APIError;
import com.mivalio.retrofit2.ResponseResolverBumble;
import com.mivalio.retrofit2.RestClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mautic.BumbleServer;

/** Bumble tracking, the Bumble keys of the user data, and how an answer resolves. */
@RunWith(RobolectricTestRunner.class)
public class BumbleTest {

    @Test
    public void loginPostsTheUsersFieldsToTheBumbleDomain() throws Exception {
        // Port 0 lets the server take a free port, and 200 is the status it answers with.
        BumbleServer bumble = new BumbleServer(0, 200);
        BumbleMethods.bumbleLogin(Example.launch(bumble), false);
        // A plain login brings no second submission, so this waits the full five seconds, giving
        // any stray follow-up time to arrive before the count is checked.
        Example.await(() -> bumble.submissions.size() == 2);
        bumble.server.stop(0);
        assertEquals(1, bumble.submissions.size());
        String login = bumble.submissions.get(0);
        assertTrue(login, login.startsWith("/form/submit") && !login.contains("is_registration_completed"));
        // Each user field sits on its own line under the mauticform prefix, with values from the
        // example user data and configuration.
        for (String field : new String[]{"[email]=asha.rao@example.com", "[formId]=7", "[firstname]=Asha Rao",
                "[phone]=+91 98450 12345", "[company]=4821", "[nooforders]=4", "[city_yelo]=Pune"})
            assertTrue(login, login.contains("\n  mauticform" + field));
    }

    @Test
    public void withNoDomainNothingIsSent() throws Exception {
        // Retrofit refuses an empty base URL, so any request would throw here.
        Activity activity = Example.launch(json -> json.replace("http://127.0.0.1:8099/", ""));
        // No assertion follows: the test passes only if neither the login nor the screen log
        // throws.
        BumbleMethods.bumbleLogin(activity, true);
        BumbleMethods.bumbleOpenScreenLog(activity, "Orders");
    }

    @Test
    public void verificationFollowsOnlyAnAcceptedLoginWithRegistrationCompleted() throws Exception {
        BumbleServer accepting = new BumbleServer(0, 200);
        // An accepted login with registration completed sends the flag and is followed by a post
        // to api/contacts/new carrying it as well.
        BumbleMethods.bumbleLogin(Example.launch(accepting), true);
        Example.await(() -> accepting.submissions.size() == 2);
        accepting.server.stop(0);
        assertTrue(accepting.submissions.get(0).contains("\n  is_registration_completed=true"));
        assertTrue(accepting.submissions.get(1).matches("(?s)/api/contacts/new\n.*is_registration_completed=true.*"));

        // A 201 answer refuses the login, so after the full wait only the login itself is
        // recorded.
        BumbleServer refusing = new BumbleServer(0, 201);
        BumbleMethods.bumbleLogin(Example.launch(refusing), true);
        Example.await(() -> refusing.submissions.size() == 2);
        refusing.server.stop(0);
        assertEquals(1, refusing.submissions.size());
    }

    @Test
    public void trackingLetsADestroyedScreenGo() throws Exception {
        Intent intent = Example.launch(json -> json.replace("http://127.0.0.1:8099/", "")).getIntent();
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        BumbleMethods.bumbleLogin(screen.get(), false);
        WeakReference<Activity> destroyed = new WeakReference<>(screen.pause().stop().destroy().get());
        // Drops the test's own strong reference, so anything still holding the activity must come
        // from the tracking call.
        screen = null;
        for (int i = 0; i < 20 && destroyed.get() != null; i++)
            System.gc();
        assertNull(destroyed.get());
    }

    /**
     * Reads all seven BumbleKeys fields in a fixed order so whole sets compare as one list.
     */
    private static List<Object> fields(BumbleKeys keys) {
        return Arrays.asList(keys.getLanguage(), keys.getDebtAmount(), keys.getWalletBalance(), keys.getRewardActive(),
                keys.getCity(), keys.getLoyaltyPoints(), keys.getNumberOfOrders());
    }

    @Test
    public void bumbleKeysComeFromTheUserDataAndSurviveAParcel() throws Exception {
        Example.launch(json -> json);
        BumbleKeys keys = StorefrontCommonData.getUserData().getData().getBumbleKeys();
        // Absent values stay null rather than zero, the wallet balance reads as a double and whole
        // counts read as longs.
        assertEquals(Arrays.asList("en", null, 120.5, null, "Pune", 40L, 4L), fields(keys));
        // Clearing the city checks that a null string survives writeToParcel and createFromParcel
        // as null, with the other fields unchanged.
        keys.setCity(null);
        Parcel parcel = Parcel.obtain();
        keys.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(Arrays.asList("en", null, 120.5, null, null, 40L, 4L), fields(BumbleKeys.CREATOR.createFromParcel(parcel)));

        // With the City key removed from the JSON, getCity must give an empty string rather than
        // null, unlike a city cleared through setCity.
        Example.launch(json -> json.replace(", \"City\": \"Pune\"", ""));
        assertEquals("", StorefrontCommonData.getUserData().getData().getBumbleKeys().getCity());
    }

    /** Records each success and failure it is given. */
    private static class Recorder extends ResponseResolverBumble<AutoComplete> {
        /**
         * Each callback appends one line such as "success 200" or "failure 900 resolveNetworkError
         * =", so a test can compare the whole sequence in order.
         */
        final List<String> calls = new ArrayList<>();

        Recorder(Activity activity, boolean showLoading, boolean showError) {
            super(activity, showLoading, showError);
        }

        @Override
        public void success(AutoComplete response) {
            calls.add("success " + response.getStatus());
        }

        @Override
        public void failure(APIError error, AutoComplete body) {
            calls.add("failure " + error.getStatusCode() + " " + error.getMessage());
        }
    }

    /** Posts a form through RestClient to a server answering status, or to none for -1. */
    private static List<String> answer(int status, Recorder recorder) throws Exception {
        BumbleServer bumble = new BumbleServer(0, status);
        // For -1 the server is stopped before the request, so the call fails in transport and
        // never gets a status.
        if (status == -1)
            bumble.server.stop(0);
        RestClient.getBumbleApi(bumble.url()).bumbleSignUp(new HashMap<>(Map.of("email", "asha.rao@example.com")))
                .enqueue(recorder);
        Example.await(() -> !recorder.calls.isEmpty());
        bumble.server.stop(0);
        return recorder.calls;
    }

    @Test
    public void status200IsTheOnlySuccessAndATransportFailureIs900() throws Exception {
        // Only 200 gives success. 201 and the unlisted 999 both reach failure with the status in
        // the message, and a refused connection reports 900.
        assertEquals(List.of("success 200"), answer(200, new Recorder(null, false, false)));
        assertEquals(List.of("failure 201 Refused with status 201"), answer(201, new Recorder(null, false, false)));
        assertEquals(List.of("failure 999 Refused with status 999"), answer(999, new Recorder(null, false, false)));
        assertEquals(List.of("failure 900 resolveNetworkError ="), answer(-1, new Recorder(null, false, false)));
    }

    @Test
    public void anErrorShowsOnTheActivityButAnInvalidAccessTokenDoesNot() throws Exception {
        Activity activity = Example.launch(json -> json);
        // With an activity and showError on, a 201 refusal shows its message as a toast.
        answer(201, new Recorder(activity, false, true));
        assertEquals("Refused with status 201", ShadowToast.getTextOfLatestToast());
        // 101 is the invalid access token code: failure still runs, but no second toast appears,
        // so the count stays at one.
        assertEquals(List.of("failure 101 Refused with status 101"), answer(101, new Recorder(activity, false, true)));
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void aProgressDialogShowsUntilTheAnswer() throws Exception {
        // With showLoading on, constructing the resolver shows the dialog before any request is
        // made.
        Recorder recorder = new Recorder(Example.launch(json -> json), true, false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        answer(200, recorder);
        assertFalse(dialog.isShowing());
    }
}
