package app.videolist;

import app.model.VideoListResponse;

import com.umer.application.fragments.VideoListFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onResponse hands the list from the body to the fragment's adapter; an answer without a body
 * (an HTTP error) and onFailure do nothing, so the shown list stays unchanged.
 */
public class VideoListCallback implements Callback<VideoListResponse> {

    public final VideoListFragment fragment;

    public VideoListCallback(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
        VideoListResponse body = response.body();
        if (body != null)
            fragment.videoAdapter.showVideos(body.list);
    }

    @Override
    public void onFailure(Call<VideoListResponse> call, Throwable t) {

    }
}
