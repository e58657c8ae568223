/*
 * Drives the launcher screen through a chain of asynchronous calls. onCreate puts cached settings
 * in place and then asks the API for fresh ones; onSettings runs once either set is available and
 * loads the AdMob interstitial, the slider, the post titles and the description popup. A post tap
 * stores the post's id and counts the tap against admobLimit, then either shows the interstitial
 * or goes on through continueAfterAd. fetchDescription saves the description in currentConfig,
 * which loadFromUrl reads to search for videos on that description's own API. Every request goes
 * through fetch, which turns any failure into a null result that each caller skips.
 */
package com.umer.application.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import api.ApiClient;
import api.ApiService;

import app.gridview.GridViewCallback;
import app.gridview.GridViewLoadAction;
import app.gridview.PopupDismissListener;
import app.model.ApiStatus;
import app.model.AppSettings;
import app.model.SliderConfig;
import app.model.SliderItemDto;
import app.videolist.VideoListCallback;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.hotline.shiva.R;
import com.umer.application.adapters.SliderAdapter;
import com.umer.application.fragments.VideoListFragment;

import dialog.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Locale;
import java.util.function.Consumer;

/**
 * The launcher: loads the settings (cached ones when the fetch fails), then the slider, the posts
 * and the description popup. A slider item or a post leads to its description, and from there to
 * its videos.
 */
public class GridViewActivity extends FragmentActivity {
    /**
     * Set to the newest activity in onCreate.
     */
    public static GridViewActivity instance;
    /**
     * Holds the cached settings until a good answer replaces them, and stays null when there is
     * neither a cache nor a good answer.
     */
    public AppSettings appSettings;
    /**
     * Post taps counted toward admobLimit; showPosts never lets it pass the limit.
     */
    public int adClickCount;
    /**
     * Replaced by a freshly requested ad each time one is shown.
     */
    public InterstitialAd interstitialAd;
    /** The last description fetched; loadFromUrl searches its keyword, up to its limit. */
    private SliderConfig currentConfig;
    /**
     * Id of the post tapped last, which continueAfterAd opens once the ad path is over.
     */
    private int selectedPostId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_view);
        instance = this;
        LoadingDialog.getInstance().show(getSupportFragmentManager(), "loading");
        // Read first, so the cached settings stand in when the fetch below fails.
        appSettings = new AppSettings().loadFromPreferences(this);
        // Retrofit on Android runs this callback on the main thread, so it may touch views. A null
        // answer keeps the cache, and when both are null nothing else loads.
        fetch(ApiClient.getApi().getSetting(getPackageName()), settings -> {
            if (settings != null) {
                appSettings = settings;
                // Written under the same file and key that the tests read back through
                // loadFromPreferences, so a later launch has a cache. apply() writes in the
                // background.
                getSharedPreferences("Application_Settings", MODE_PRIVATE).edit()
                        .putString("MyObject", new Gson().toJson(settings)).apply();
            }
            if (appSettings != null) {
                onSettings();
            }
        });
    }

    private void onSettings() {
        // Requested before the posts are fetched, so interstitialAd is set before any post tap
        // calls isLoaded() on it.
        loadInterstitial();
        // The slider and the posts are requested together and fill in whichever answers first; a
        // failed request leaves its view with no adapter.
        fetch(ApiClient.getApi().getSlider(getPackageName()), items -> {
            if (items != null) {
                ((ViewPager) findViewById(R.id.slider)).setAdapter(new SliderAdapter(this, items, appSettings));
            }
        });
        fetch(ApiClient.getApi().getAllPosts(getPackageName()), posts -> {
            if (posts != null) {
                showPosts(posts);
            }
        });
        // The popup shows only for a non-empty description. The touch interceptor is given the
        // popup itself so that a touch can close it, as the popup test expects.
        if (appSettings.description != null && !appSettings.description.isEmpty()) {
            TextView text = new TextView(this);
            text.setText(appSettings.description);
            text.setTextColor(Color.BLACK);
            text.setBackgroundColor(Color.WHITE);
            PopupWindow popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setTouchInterceptor(new PopupDismissListener(this, popup));
            popup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    private void showPosts(ArrayList<SliderItemDto> posts) {
        // Titles line up with posts by index, so the position from a click picks the matching
        // post.
        ArrayList<String> titles = new ArrayList<>();
        for (SliderItemDto post : posts) {
            titles.add(post.title);
        }
        GridView grid = findViewById(R.id.posts);
        grid.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        grid.setOnItemClickListener((parent, view, position, id) -> {
            selectedPostId = posts.get(position).id;
            // Count taps, capped at the ad limit, as SliderClickListener counts its own
            adClickCount++;
            // With admobLimit 2, the first tap makes 1 and goes straight on, and the second makes
            // 2 and shows a loaded ad. A third tap makes 3, is cut back to 2 and shows the ad
            // again unless something reset the count. With admobLimit 0, every tap is cut back to
            // 0, so every tap shows a loaded ad.
            if (adClickCount > appSettings.admobLimit)
                adClickCount = appSettings.admobLimit;
            // When the ad has not loaded yet, the tap goes on without it and the count stays at
            // the limit.
            if (adClickCount == appSettings.admobLimit && interstitialAd.isLoaded()) {
                showInterstitial(new GridViewCallback(this));
            } else {
                continueAfterAd();
            }
        });
    }

    private void loadInterstitial() {
        interstitialAd = requestInterstitial(this, appSettings.admobInterstitialId);
    }

    /** A new AdMob interstitial for adUnitId, already asked to load; the slider uses it too. */
    public static InterstitialAd requestInterstitial(Context context, String adUnitId) {
        InterstitialAd ad = new InterstitialAd(context);
        ad.setAdUnitId(adUnitId);
        ad.loadAd(new AdRequest.Builder().build());
        return ad;
    }

    /**
     * The listener goes on the ad being shown. interstitialAd is then pointed at a new request, so
     * an ad is ready for the next limit while the shown ad still reports its closing.
     */
    private void showInterstitial(AdListener listener) {
        interstitialAd.setAdListener(listener);
        interstitialAd.show();
        loadInterstitial();
    }

    /**
     * Public so that it can be called from outside this class once the ad path ends.
     */
    public void continueAfterAd() {
        showItemDirect(selectedPostId);
    }

    /**
     * At the ad limit a loaded interstitial shows first and GridViewLoadAction loads the videos
     * once it closes.
     */
    public void showItem(int id, int clickCount) {
        // clickCount comes from the caller, not from adClickCount. The description is fetched
        // before either branch runs, so currentConfig is set by the time the ad listener or
        // loadFromUrl needs it.
        fetchDescription(id, config -> {
            if (clickCount == appSettings.admobLimit && interstitialAd.isLoaded()) {
                showInterstitial(new GridViewLoadAction(this, config));
            } else {
                loadFromUrl(config.baseApi.url);
            }
        });
    }

    public void showItemDirect(int id) {
        // The same fetch as showItem, with no ad check.
        fetchDescription(id, config -> loadFromUrl(config.baseApi.url));
    }

    /**
     * then runs only for a non-null description, after currentConfig has been updated; a failed
     * fetch drops the request without notice.
     */
    private void fetchDescription(int id, Consumer<SliderConfig> then) {
        fetch(ApiClient.getApi().getPostDescription(id), config -> {
            if (config != null) {
                currentConfig = config;
                then.accept(config);
            }
        });
    }

    /**
     * Lists the videos for the current description's keyword from the API at url.
     */
    public void loadFromUrl(String url) {
        // Keeps ApiClient.retrofit's setup but swaps in a new base URL. Retrofit rejects a base
        // URL whose path does not end in a slash.
        ApiService service = ApiClient.retrofit.newBuilder().baseUrl(url).build().create(ApiService.class);
        // Needs a description fetched earlier, because only fetchDescription sets currentConfig.
        // getCountry() gives an empty string when the default locale has no country.
        service.searchVideos("id,title,thumbnail_url", Locale.getDefault().getCountry(), currentConfig.keyword, currentConfig.limit)
                .enqueue(new VideoListCallback((VideoListFragment) getSupportFragmentManager().findFragmentById(R.id.videos)));
    }

    /**
     * Enqueues call; done gets the body of a 2xx answer, or null for any other answer or failure.
     */
    private <T> void fetch(Call<T> call, Consumer<T> done) {
        // done is called exactly once either way. A 2xx answer with no body also reaches done as
        // null.
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                done.accept(ApiStatus.isSuccessful(response) ? response.body() : null);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                done.accept(null);
            }
        });
    }
}
