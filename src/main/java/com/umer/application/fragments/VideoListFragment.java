/*
 * Gives the video grid its own fragment whose adapter exists from construction, so videos can be
 * handed over before the view is built and are kept when the view is rebuilt.
 */
package com.umer.application.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.umer.application.adapters.VideoAdapter;

/**
 * A grid of the videos that VideoListCallback hands to videoAdapter.
 */
public class VideoListFragment extends Fragment {
    public final VideoAdapter videoAdapter = new VideoAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = new GridView(inflater.getContext());
        grid.setNumColumns(2);
        grid.setAdapter(videoAdapter);
        return grid;
    }
}
