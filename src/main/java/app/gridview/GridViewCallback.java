package app.gridview;

import c.e.b.a.a.c_2;

import com.umer.application.activities.GridViewActivity;

/**
 * Forwards to the activity: b, a and f resume it through continueAfterAd, while g, n, d and e do
 * nothing.
 */
public class GridViewCallback extends c_2 {
    public final GridViewActivity activity;

    public GridViewCallback(GridViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void g() {
    }

    @Override
    public void b(int i) {
        activity.continueAfterAd();
    }

    @Override
    public void a() {
        // Start counting again once the ad limit was reached
        if (activity.adClickCount == (activity.appSettings.admobLimit))
            activity.adClickCount = 0;
        // Resumes whether or not the count was reset.
        activity.continueAfterAd();
    }

    @Override
    public void n() {

    }

    @Override
    public void d() {

    }

    @Override
    public void e() {

    }

    @Override
    public void f() {
        activity.continueAfterAd();
    }


}
