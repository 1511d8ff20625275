package com.mivalio.retrofit2;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {

    /**
     * Callbacks run on the main thread, where the resolver may touch views.
     */
    public static BumbleApi getBumbleApi(String baseUrl) {
        // Built fresh for each base URL. An empty or malformed URL makes baseUrl throw
        // IllegalArgumentException before any request.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(BumbleApi.class);
    }
}
