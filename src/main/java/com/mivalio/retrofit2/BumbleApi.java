package com.mivalio.retrofit2;

import com.mivalio.mapfiles.placeapi.AutoComplete;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The Bumble (Mautic) endpoints: the login form and the contact events.
 */
public interface BumbleApi {
    /**
     * Relative paths resolve under the base URL, which Retrofit requires to end in "/".
     */
    @FormUrlEncoded
    @POST("form/submit")
    Call<AutoComplete> bumbleLogin(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/contacts/new")
    Call<AutoComplete> bumbleSignUp(@FieldMap HashMap<String, Object> map);
}
