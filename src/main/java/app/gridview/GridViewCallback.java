package app.gridview;

import com.google.android.gms.ads.AdListener;
import com.umer.application.activities.GridViewActivity;

/**
 * Forwards to the activity: a failed load, the ad's closing and a finished load resume it through
 * continueAfterAd, while the other events do nothing.
 */
public class GridViewCallback extends AdListener {
    public final GridViewActivity activity;

    public GridViewCallback(GridViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.continueAfterAd();
    }

    @Override
    public void onAdClosed() {
        // Start counting again once the ad limit was reached
        if (activity.adClickCount == (activity.appSettings.admobLimit))
            activity.adClickCount = 0;
        // Resumes whether or not the count was reset.
        activity.continueAfterAd();
    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdLoaded() {
        activity.continueAfterAd();
    }


}
