package c.e.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's interstitial ad: no network and nothing drawn. load() marks it
 * loaded, a() tells whether it is, c() sets the listener and f() shows it: the ad is used up and
 * its closing, the listener's a(), is posted to the main looper.
 */
public class InterstitialAd {
    private c_2 listener;
    private boolean loaded;

    public InterstitialAd(Context context, String unitId) {
    }

    public void load() {
        loaded = true;
    }

    public boolean a() {
        return loaded;
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    public void f() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> listener.a());
    }
}
