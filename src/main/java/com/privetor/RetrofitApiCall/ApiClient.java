/*
 * Lazily builds a single Retrofit client from AppConstants.BASE_URL, with Gson converting bodies.
 * getClient is synchronized, so concurrent first calls cannot build two clients.
 */
package com.privetor.RetrofitApiCall;

import com.privetor.Utils.AppConstants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppConstants.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
