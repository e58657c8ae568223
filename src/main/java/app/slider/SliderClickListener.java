/*
 * Handles a tap on one slider item, picked by adapter and position. It records the item's web URL,
 * counts the click against settings.admobLimit, then chooses a path from the item's redirect app,
 * its web URL and settings.adds: show the item in GridViewActivity, open the app or URL at once,
 * or put an AdMob or Facebook interstitial first when the count is at the limit. All state it
 * reads or changes, such as items, settings, counters and ad objects, lives on the shared adapter.
 */
package app.slider;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.umer.application.activities.GridViewActivity;
import com.umer.application.adapters.SliderAdapter;

public class SliderClickListener implements View.OnClickListener {
    public final SliderAdapter adapter;
    public final int position;

    public SliderClickListener(SliderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The Facebook path opens this stored URL rather than reading the item again.
        adapter.currentWebUrl = adapter.items.get(position).getWebUrl();
        // Count clicks, capped at the ad limit
        adapter.clickCount++;
        // With a limit of 3 the count goes 1, 2, 3 and then stays at 3, so in this listener each
        // later click is at the limit unless clickCount is reset elsewhere; with a limit of 0,
        // each click is capped to 0 and is at the limit.
        if (adapter.clickCount > adapter.settings.admobLimit)
            adapter.clickCount = adapter.settings.admobLimit;
        // An item with neither a redirect app nor a web URL is shown inside the app, along with
        // the current click count.
        if (adapter.items.get(position).getRedirectApp().isEmpty() && adapter.items.get(position).getWebUrl().isEmpty()) {
            GridViewActivity.instance.showItem(adapter.items.get(position).id, adapter.clickCount);
        } else if (!adapter.items.get(position).getWebUrl().isEmpty()) {
            if (adapter.items.get(position).getRedirectApp().isEmpty() && adapter.settings.adds == 1) {
                // When interstitialAd.isLoaded() is true, the page opens only from the callback's
                // onAdClosed; otherwise it opens at once.
                if (adapter.clickCount == adapter.settings.admobLimit) {
                    if (adapter.interstitialAd.isLoaded()) {
                        adapter.interstitialAd.show();
                        // The listener is set after show() and replaces any earlier one; besides
                        // opening the page, it requests the next interstitial.
                        adapter.interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                adapter.loadAdMobInterstitial();
                                adapter.openWebUrl(adapter.items.get(position).getWebUrl());
                            }
                        });

                    } else {
                        adapter.loadAdMobInterstitial();
                        adapter.openWebUrl(adapter.items.get(position).getWebUrl());
                    }
                } else {
                    // Below the limit the page opens at once, and each click also requests an
                    // interstitial load.
                    adapter.loadAdMobInterstitial();
                    adapter.openWebUrl(adapter.items.get(position).getWebUrl());
                }
            } else if (adapter.items.get(position).getRedirectApp().isEmpty() && adapter.settings.adds == 2) {
                if (adapter.clickCount == adapter.settings.admobLimit) {
                    // With no Facebook ad ready, the page opens now and a load is requested.
                    if ((adapter.facebookInterstitialAd == null || !adapter.facebookInterstitialAd.isAdLoaded())) {
                        adapter.loadFacebookInterstitial();
                        adapter.openWebUrl(adapter.currentWebUrl);
                    }
                    if (adapter.facebookInterstitialAd.isAdInvalidated()) {
                        adapter.loadFacebookInterstitial();
                    }
                    // An ad is shown only when it is loaded and not invalidated; this branch does
                    // not open the page after showing it.
                    if (adapter.facebookInterstitialAd != null && adapter.facebookInterstitialAd.isAdLoaded() && !adapter.facebookInterstitialAd.isAdInvalidated()) {
                        adapter.facebookInterstitialAd.show();
                    }
                    // A fresh load is requested on every click at the limit, whether or not an ad
                    // was shown.
                    adapter.loadFacebookInterstitial();
                } else {
                    // Unlike the AdMob path, no ad load is requested below the limit.
                    adapter.openWebUrl(adapter.items.get(position).getWebUrl());
                }
            } else if (adapter.settings.adds == 0 || !adapter.items.get(position).getRedirectApp().isEmpty()) {
                if (!adapter.items.get(position).getRedirectApp().equals("") || !adapter.items.get(position).getWebUrl().isEmpty()) {
                    // A redirect app wins over the web URL, whatever adds is.
                    if (adapter.items.get(position).getRedirectApp().equals(""))
                        adapter.openWebUrl(adapter.items.get(position).getWebUrl());
                    else {
                        adapter.openApp(adapter.items.get(position).getRedirectApp());
                    }
                } else {
                    GridViewActivity.instance.showItemDirect(adapter.items.get(position).id);
                }
            }
        } else {
            // Reached only when the web URL is empty and a redirect app is set.
            adapter.openApp(adapter.items.get(position).getRedirectApp());
        }
    }
}
