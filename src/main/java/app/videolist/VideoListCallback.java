package app.videolist;

import app.model.VideoListResponse;

import com.umer.application.fragments.VideoListFragment;

import h.b_2;
import h.c0;

/**
 * a hands the list from response.b to the fragment's adapter; b does nothing, so the shown list
 * stays unchanged.
 */
public class VideoListCallback implements h.d_2<VideoListResponse> {

    public final VideoListFragment fragment;

    public VideoListCallback(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(b_2<VideoListResponse> call, c0<VideoListResponse> response) {
        VideoListResponse p = response.b;
        fragment.videoAdapter.showVideos(p.list);
    }

    @Override
    public void b(b_2<VideoListResponse> call, Throwable t) {

    }
}
