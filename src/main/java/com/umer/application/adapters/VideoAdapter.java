/*
 * Backs the video grid with a list it owns. showVideos replaces the contents and tells the grid to
 * redraw, and getView reuses a recycled TextView to show each title.
 */
package com.umer.application.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.model.VideoItem;

import java.util.ArrayList;

/**
 * Shows the title of each video it was last given.
 */
public class VideoAdapter extends BaseAdapter {
    public final ArrayList<VideoItem> videos = new ArrayList<>();

    /**
     * Replaces the shown videos; null shows none.
     */
    public void showVideos(ArrayList<VideoItem> list) {
        videos.clear();
        if (list != null)
            videos.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a TextView can be reused, because every view this adapter hands out is one.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        view.setText(videos.get(position).title);
        return view;
    }
}
