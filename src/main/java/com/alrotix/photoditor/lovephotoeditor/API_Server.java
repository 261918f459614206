/*
 * Declares the Retrofit GET call for the relative path ".json", whose JSON is parsed into Data.
 */
package com.alrotix.photoditor.lovephotoeditor;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface API_Server {
    @Headers("Content-Type: application/json")
    @GET(".json")
    Call<Data> getdata();
}
