/*
 * Declares the train REST endpoints relative to the client's base URL: the station list, all
 * schedules, one schedule by id, and a search.
 */
package com.ixrotia.indiantraintimes.webservice;

import com.ixrotia.indiantraintimes.model.TrainResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface TrainApiService {

    @GET("Station")
    Call<List<String>> getStations();

    @GET("TrainSchedule")
    Call<List<TrainResult>> getResults();

    /**
     * The id fills the path, so 42 requests TrainSchedule/42.
     */
    @GET("TrainSchedule/{id}")
    Call<TrainResult> getResult(@Path("id") Integer id);

    // railway search API
    @FormUrlEncoded
    @POST("TrainSchedule/search")
    Call<List<TrainResult>> getResults(@Field("from") String from, @Field("to") String to, @Field("day") String day);

}
