/*
 * Declares the backend endpoints as Retrofit calls, each returned unexecuted for the caller to
 * enqueue or execute. Paths resolve against the base URL set in ApiClient, and Gson turns the JSON
 * bodies into the listed model types. Arguments become URL query parameters, and Retrofit leaves
 * out a parameter whose argument is null.
 */
package api;

import app.model.AppSettings;
import app.model.SliderConfig;
import app.model.SliderItem;
import app.model.SliderItemDto;
import app.model.VideoListResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.ArrayList;

public interface ApiService {
    @GET("v2/applicationPost/getPostDiscraption")
    Call<SliderConfig> getPostDescription(@Query("postId") Integer postId);

    @GET("v2/application/slider")
    Call<ArrayList<SliderItem>> getSlider(@Query("pakgeName") String packageName);

    @GET("v2/application/setting")
    Call<AppSettings> getSetting(@Query("pakgeName") String packageName);

    @GET("v1/GetVideo/getAllPost")
    Call<ArrayList<SliderItemDto>> getAllPosts(@Query("pakgeName") String packageName);
    @GET("videos")
    Call<VideoListResponse> searchVideos(
            @Query("fields") String fields,
            @Query("country") String country,
            @Query("search") String search,
            @Query("limit") int limit
    );

}
