/*
 * Builds one shared Retrofit instance, with Gson conversion, and hands out TrainApiService proxies
 * for it.
 */
package com.ixrotia.indiantraintimes.webservice;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TrainApiClient {

    private static final String BASE_URL = "https://service-host.example/apps/indian-train-service/Api/";

    /** A system property under this name overrides BASE_URL. */
    public static final String BASE_URL_PROPERTY = "train.api.url";

    /**
     * The property is read once, when the class loads, so it must be set before first use.
     */
    private static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_PROPERTY, BASE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    public static TrainApiService getApiService() {
        // Makes a new proxy on each call; all of them share the same Retrofit instance.
        return retrofit.create(TrainApiService.class);
    }
}
