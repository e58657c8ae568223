package app.gridview;

import app.model.SliderConfig;

import com.google.android.gms.ads.AdListener;
import com.umer.application.activities.GridViewActivity;

public class GridViewLoadAction extends AdListener {
    public final GridViewActivity activity;
    public final SliderConfig config;

    /**
     * baseApi.url is read when onAdClosed runs, not at construction, so later changes to the config
     * take effect.
     */
    @Override
    public void onAdClosed() {
        activity.loadFromUrl(config.baseApi.url);
    }

    public GridViewLoadAction(GridViewActivity activity, SliderConfig config) {
        this.activity = activity;
        this.config = config;
    }
}
