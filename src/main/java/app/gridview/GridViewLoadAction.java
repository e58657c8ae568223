package app.gridview;

import c.e.b.a.a.c_2;

import app.model.SliderConfig;

import com.umer.application.activities.GridViewActivity;

public class GridViewLoadAction extends c_2 {
    public final GridViewActivity activity;
    public final SliderConfig config;

    /**
     * baseApi.url is read when a runs, not at construction, so later changes to the config take
     * effect.
     */
    @Override
    public void a() {
        activity.loadFromUrl(config.baseApi.url);
    }

    public GridViewLoadAction(GridViewActivity activity, SliderConfig config) {
        this.activity = activity;
        this.config = config;
    }
}
