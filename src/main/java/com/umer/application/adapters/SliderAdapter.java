/*
 * Builds one TextView page per slider item and hands its taps to SliderClickListener along with
 * this adapter and the position, so the listener can use the public fields and the open methods.
 * The adapter keeps its own AdMob interstitial, requested when it is built, and a Facebook
 * interstitial that is made only on request. Because the Facebook ad's dismissal opens
 * currentWebUrl, that field must be set before the ad is shown.
 */
package com.umer.application.adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import app.model.AppSettings;
import app.model.SliderItem;
import app.slider.SliderClickListener;

import com.google.android.gms.ads.InterstitialAd;
import com.umer.application.activities.GridViewActivity;

import java.util.ArrayList;

/**
 * One page a slider item, showing its title; a tap runs SliderClickListener.
 */
public class SliderAdapter extends PagerAdapter {
    public final Activity activity;
    public final ArrayList<SliderItem> items;
    public final AppSettings settings;
    /**
     * Read when the Facebook ad is dismissed, not when the ad is loaded.
     */
    public String currentWebUrl;
    /**
     * A tap count kept apart from GridViewActivity's adClickCount.
     */
    public int clickCount;
    public InterstitialAd interstitialAd;
    public com.facebook.ads.InterstitialAd facebookInterstitialAd;

    public SliderAdapter(Activity activity, ArrayList<SliderItem> items, AppSettings settings) {
        this.activity = activity;
        this.items = items;
        this.settings = settings;
        loadAdMobInterstitial();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so key and view are the same
        // object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(activity);
        page.setText(items.get(position).title);
        page.setOnClickListener(new SliderClickListener(this, position));
        // The pager's container gets the page here, and destroyItem removes it when the pager
        // drops that position.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void loadAdMobInterstitial() {
        interstitialAd = GridViewActivity.requestInterstitial(activity, settings.admobInterstitialId);
    }

    /**
     * The ad's dismissal opens currentWebUrl, since the click that shows it opens nothing itself.
     */
    public void loadFacebookInterstitial() {
        facebookInterstitialAd = new com.facebook.ads.InterstitialAd(activity, settings.facebookInterstitialAdId);
        facebookInterstitialAd.setAdListener(ad -> openWebUrl(currentWebUrl));
        facebookInterstitialAd.loadAd();
    }

    public void openWebUrl(String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Starts the installed app, or its store page when it is not installed.
     */
    public void openApp(String packageName) {
        // Null when no installed app has a launcher entry for the package, and only then is the
        // store page used.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null)
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        activity.startActivity(intent);
    }
}
