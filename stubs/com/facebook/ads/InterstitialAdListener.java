/*
 * Declares only the dismissal callback, while the real interface also extends AdListener.
 */
package com.facebook.ads;

/**
 * Stand-in for Facebook's interstitial listener, with the one event the app uses.
 */
public interface InterstitialAdListener {
    void onInterstitialDismissed(InterstitialAd ad);
}
