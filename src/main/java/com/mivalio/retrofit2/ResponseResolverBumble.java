/*
 * Turns Retrofit callbacks for BaseResponse bodies into calls to the subclass's success or
 * failure. onResponse passes the response to resolve, which maps the body's status to success or
 * fireError. onFailure wraps a transport failure as an APIError with code 900. Either path first
 * closes the loading dialog if one was requested. fireError may show the message in a snackbar on
 * the weakly held activity, then always calls failure.
 */
package com.mivalio.retrofit2;

import android.app.Activity;

import com.mivalio.appdata.Codes;
import com.mivalio.dialog.ProgressDialog;
import com.mivalio.utility.Log;
import com.mivalio.utility.Utils;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ResponseResolverBumble<T extends BaseResponse> implements Callback<T> {

    public static final String UNEXPECTED_ERROR_OCCURRED = "Something went wrong. Please try again later";

    private static final String TAG = ResponseResolverBumble.class.getSimpleName();
    /**
     * The weak reference keeps a pending call from holding the activity; it stays null with the
     * no-argument constructor, where showError false stops fireError from dereferencing it.
     */
    private WeakReference<Activity> weakActivity = null;
    private Boolean showLoading, showError;

    private final String NO_INTERNET_MESSAGE = "No internet connection. Please try again later.";
    private final String REMOTE_SERVER_FAILED_MESSAGE = "Something went wrong. Please try again later";

    public ResponseResolverBumble() {
        showLoading = showError = false;
    }

    public ResponseResolverBumble(Activity activity) {
        showLoading = showError = false;
        weakActivity = new WeakReference<Activity>(activity);
        // An activity alone enables error snackbars but no loading dialog.
        showError = true;
    }

    public ResponseResolverBumble(Activity activity, Boolean showLoading, Boolean showError) {
        this.showLoading = this.showError = false;
        weakActivity = new WeakReference<Activity>(activity);
        this.showLoading = showLoading;
        this.showError = showError;
        // The dialog appears when the resolver is constructed, and each callback dismisses it only
        // when showLoading is true.
        if (showLoading)
            ProgressDialog.show(activity);
    }

    public ResponseResolverBumble(Boolean showLoading) {
        this.showLoading = showError = false;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (showLoading)
            ProgressDialog.dismiss();
        Log.e(TAG, "success: \t" + response.code());
        // Anything thrown by resolve, including from subclass success or failure overrides, is
        // caught and logged here, so it does not escape the callback.
        try {
            resolve(call, response);
        } catch (Throwable e) {
            e.printStackTrace();
            Log.e(TAG, "success: " + e.getMessage() + "\t" + response.code());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Log.e(TAG, "success: \t" + t.getCause());
        if (showLoading)
            ProgressDialog.dismiss();
        // A transport failure has no body, so failure receives null as the response.
        fireError(new APIError(900, resolveNetworkError(t)));
    }

    private void resolve(Call<T> call, Response<T> response) {
        // Only a 2xx response with a parsed body reaches the switch; otherwise neither success nor
        // failure is called.
        if (response.isSuccessful() && response.body() != null) {
            BaseResponse baseResponse = response.body();
            Codes.StatusCode statusCode = Codes.StatusCode.get(baseResponse.getStatus());
            APIError apiError = new APIError(baseResponse.getStatus(), baseResponse.getMessage(), response.body());
            switch (statusCode) {
                case ACTION_COMPLETE:
                    success(response.body());
                    break;
                case INVALID_ACCESS_TOKEN:
                    fireError(apiError);
                    break;
                // These statuses hand the body to failure so subclasses can read its fields, for
                // example a PARAMETER_MISSING body arrives as transactionResponse.
                case SHOW_ERROR_MESSAGE:
                case SHOW_REQUIRED_CATALOUGE:
                case PARAMETER_MISSING:
                    if (response.body() != null) {
                        fireError(apiError, response.body());
                    } else {
                        fireError(apiError);
                    }
                    break;
                default:
                    fireError(apiError);
                    break;
            }
        }
    }


    public abstract void success(T response);

    public abstract void failure(APIError error, T transactionResponse);

    public void fireError(APIError error) {

        // A snackbar needs showError, a live activity and a status other than the invalid-token
        // code; an invalid-token error skips it but still reaches failure.
        if (showError && weakActivity.get() != null && checkAuthorizationError(error))
            Utils.snackBar(weakActivity.get(), error.getMessage(), false);
        failure(error, null);
    }

    public void fireError(APIError error, T transactionResponse) {

        if (showError && weakActivity.get() != null && checkAuthorizationError(error))
            Utils.snackBar(weakActivity.get(), error.getMessage(), false);
        failure(error, transactionResponse);
    }

    /**
     * Returns true when the error may be displayed and false only for the invalid-access-token
     * status.
     */
    public Boolean checkAuthorizationError(APIError error) {
        if (error.getStatusCode() == Codes.StatusCode.INVALID_ACCESS_TOKEN.getStatusCode())
            return false;
        return true;
    }

    private String resolveNetworkError(Throwable t) {
        Log.e("resolveNetworkError =", t.toString());
        return "resolveNetworkError =";
    }

    private boolean isSuccess(int statusCode) {
        return statusCode == Codes.StatusCode.ACTION_COMPLETE.getStatusCode();
    }
}
