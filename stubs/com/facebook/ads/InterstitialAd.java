package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Facebook's interstitial ad: no network and nothing drawn. loadAd() completes on
 * the main looper, as a real load finishes later; show() uses the ad up and posts its dismissal
 * to the listener.
 */
public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> loaded = true);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Always false here, unlike Facebook's ad, which reports true once a loaded ad expires.
     */
    public boolean isAdInvalidated() {
        return false;
    }

    public void show() {
        loaded = false;
        handler.post(() -> listener.onInterstitialDismissed(this));
    }
}
