/*
 * Robolectric tests that run GridViewActivity against BackendServer through Start's helpers. A
 * test changes the backend's answers by writing an edited copy of the data file and pointing the
 * backend.data property at it. Answers arrive through the main looper, so each test calls
 * idleUntil until the expected state shows and then asserts. ShadowInterstitialAd replaces AdMob's
 * interstitial; it loads at once and posts its closing. The helpers at the end find the slider,
 * the posts grid and the video adapter by view id.
 */
package com.umer.application;

import static com.umer.application.Start.idleUntil;
import static com.umer.application.Start.launch;
import static com.umer.application.Start.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.model.ApiStatus;
import app.model.AppSettings;
import app.videolist.VideoListCallback;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.hotline.shiva.R;
import com.umer.application.activities.GridViewActivity;
import com.umer.application.adapters.SliderAdapter;
import com.umer.application.adapters.VideoAdapter;
import com.umer.application.fragments.VideoListFragment;

import dialog.LoadingDialog;

import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import retrofit2.Response;

import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GridViewActivityTest.ShadowInterstitialAd.class)
public class GridViewActivityTest {
    /**
     * What slider item 1 opens with the default data.
     */
    private static final String WEB_URL = "https://www.example.com/schedule";

    @After
    public void defaultData() {
        // Puts the backend back on its default file; otherwise a property set by serve would stay
        // for the rest of the run.
        System.clearProperty("backend.data");
    }

    @Test
    public void startShowsDialogStoresSettingsAndShowsContent() throws Exception {
        // Stops after start, so the loading dialog can be checked before resume and before any
        // answer is handled.
        ActivityController<GridViewActivity> controller = Robolectric.buildActivity(GridViewActivity.class).create().start();
        assertTrue(LoadingDialog.getInstance().getDialog().isShowing());
        GridViewActivity activity = controller.resume().visible().get();
        idleUntil(() -> slider(activity).getAdapter() != null && posts(activity).getAdapter() != null);
        // The dialog is expected to be gone once the slider and the posts are in, and the fresh
        // settings are expected in the preferences cache.
        assertFalse(LoadingDialog.getInstance().isAdded());
        assertEquals("Shiva Sports", new AppSettings().loadFromPreferences(activity).title);
        assertEquals("Match schedule", ((SliderAdapter) slider(activity).getAdapter()).items.get(1).title);
        assertEquals("Football goals", posts(activity).getAdapter().getItem(1));
    }

    @Test
    public void sliderTapsTakeEachOutcome() throws Exception {
        GridViewActivity activity = loaded();
        // With the default data, slide 0 leads to videos and slide 1 to a web page. Slide 2 leads
        // to the store page of an app that Robolectric's package manager does not have installed.
        clickSlide(activity, 0);
        idleUntil(() -> videos(activity).getCount() > 0);
        assertEquals("Cricket final highlights", videos(activity).videos.get(0).title);
        clickSlide(activity, 1);
        assertEquals(WEB_URL, started(activity).getDataString());
        clickSlide(activity, 2);
        assertEquals("market://details?id=com.example.livescore", started(activity).getDataString());
    }

    @Test
    public void sliderAdMobPathOpensUrlOnlyAfterTheAdClosesAndAnAppAtOnce() throws Exception {
        // In these tests, Adds 1 is the AdMob path, and limit 1 puts the first slider tap at the
        // limit.
        serveSettings(1, 1);
        GridViewActivity activity = loaded();
        InterstitialAd ad = ((SliderAdapter) slider(activity).getAdapter()).interstitialAd;
        clickSlide(activity, 1);
        // The shadow's show cleared loaded, and nothing starts before the posted close runs;
        // started then idles until the URL opens.
        assertFalse(ad.isLoaded());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(WEB_URL, started(activity).getDataString());
        // An app slide is expected to open without waiting for any ad.
        clickSlide(activity, 3);
        assertEquals("market://details?id=com.example.scores", started(activity).getDataString());
    }

    @Test
    public void sliderFacebookPathOpensUrlOnDismissal() throws Exception {
        // Adds 2 is the Facebook path.
        serveSettings(2, 1);
        GridViewActivity activity = loaded();
        SliderAdapter adapter = (SliderAdapter) slider(activity).getAdapter();
        // The first tap opens the URL at once, before the Facebook ad has finished loading on the
        // main looper.
        clickSlide(activity, 1);
        assertEquals(WEB_URL, started(activity).getDataString());
        idleUntil(() -> adapter.facebookInterstitialAd.isAdLoaded());
        // Now the loaded ad is shown instead, and the URL waits for its posted dismissal.
        clickSlide(activity, 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(WEB_URL, started(activity).getDataString());
    }

    @Test
    public void postTapsShowTheAdAtTheLimitThenResetTheCount() throws Exception {
        // Limit 2: the first post tap counts 1 and goes straight to the videos, and the second
        // counts 2 and shows the loaded ad.
        serveSettings(0, 2);
        GridViewActivity activity = loaded();
        InterstitialAd ad = activity.interstitialAd;
        posts(activity).performItemClick(null, 1, 1);
        idleUntil(() -> videos(activity).getCount() > 0);
        assertEquals("Football goals of the week", videos(activity).videos.get(0).title);
        assertTrue(ad.isLoaded());
        posts(activity).performItemClick(null, 0, 0);
        // ad is the instance that was shown; the activity has already requested a new one.
        assertFalse(ad.isLoaded());
        // Post 0's videos appear only after the posted close runs, and the count is then expected
        // back at 0.
        idleUntil(() -> videos(activity).videos.get(0).title.startsWith("Cricket"));
        assertEquals(0, activity.adClickCount);
    }

    @Test
    public void videosMatchTheKeywordUpToTheLimitAnErrorKeepsThemAndNoListShowsNone() throws Exception {
        GridViewActivity activity = loaded();
        // Post 0's keyword and limit give two videos with the default data.
        posts(activity).performItemClick(null, 0, 0);
        idleUntil(() -> videos(activity).getCount() > 0);
        assertEquals(2, videos(activity).getCount());
        VideoListFragment fragment = (VideoListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.videos);
        // A 500 answer handed straight to the callback is expected to leave the shown videos
        // alone.
        new VideoListCallback(fragment).onResponse(null, Response.error(500, ResponseBody.create(null, "")));
        assertEquals(2, videos(activity).getCount());
        assertTrue(videos(activity).videos.get(1).title.toLowerCase().contains("cricket"));
        JsonObject data = data();
        // Without videos, the backend answers with no list, which is expected to empty the grid.
        data.remove("videos");
        serve(data);
        posts(activity).performItemClick(null, 0, 0);
        idleUntil(() -> videos(activity).getCount() == 0);
        assertEquals(0, videos(activity).getCount());
    }

    @Test
    public void descriptionPopupClosesOnTouch() throws Exception {
        loaded();
        // The popup appears only after the settings answer has been handled, hence the wait.
        idleUntil(() -> popup() != null);
        assertEquals("Highlights and live links, updated daily.", ((TextView) popup().getContentView()).getText().toString());
        long now = SystemClock.uptimeMillis();
        // A down event at 0,0 on the popup's root view goes through the popup's touch interceptor
        // first.
        popup().getContentView().getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertFalse(popup().isShowing());
    }

    @Test
    public void isSuccessfulOnlyFor2xx() {
        assertTrue(ApiStatus.isSuccessful(Response.success(200, "")));
        assertFalse(ApiStatus.isSuccessful(Response.error(404, ResponseBody.create(null, ""))));
        // A null response counts as unsuccessful.
        assertFalse(ApiStatus.isSuccessful(null));
    }

    @Test
    public void loadFromPreferencesRules() {
        Context context = RuntimeEnvironment.getApplication();
        // Nothing stored gives null. Truncated JSON, and JSON with a second value after the first,
        // are both expected to throw.
        assertNull(new AppSettings().loadFromPreferences(context));
        store(context, "{\"Title\": ");
        assertThrows(JsonSyntaxException.class, () -> new AppSettings().loadFromPreferences(context));
        store(context, "{\"Title\": \"A\"} {}");
        assertThrows(JsonSyntaxException.class, () -> new AppSettings().loadFromPreferences(context));
    }

    @Test
    public void failedSettingsFetchKeepsTheCachedSettings() throws Exception {
        // The cache is written before launch so that onCreate reads it. With the setting section
        // gone, the backend answers 404 and fetch passes null.
        store(RuntimeEnvironment.getApplication(), "{\"Title\": \"Cached\", \"AdMobLimit\": 3}");
        JsonObject data = data();
        data.remove("setting");
        serve(data);
        GridViewActivity activity = loaded();
        assertEquals("Cached", activity.appSettings.title);
    }

    private static GridViewActivity loaded() throws Exception {
        GridViewActivity activity = launch();
        // Both adapters are set only after their answers have been handled on the main looper.
        idleUntil(() -> slider(activity).getAdapter() != null && posts(activity).getAdapter() != null);
        return activity;
    }

    private static ViewPager slider(GridViewActivity activity) {
        return activity.findViewById(R.id.slider);
    }

    private static GridView posts(GridViewActivity activity) {
        return activity.findViewById(R.id.posts);
    }

    private static VideoAdapter videos(GridViewActivity activity) {
        return ((VideoListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.videos)).videoAdapter;
    }

    private static void clickSlide(GridViewActivity activity, int position) throws Exception {
        ViewPager slider = slider(activity);
        // Without smooth scrolling, the pager lays out the target page at once. The pager keeps
        // only pages near the current one and child order does not follow position, so the page is
        // found by its title.
        slider.setCurrentItem(position, false);
        String title = ((SliderAdapter) slider.getAdapter()).items.get(position).title;
        for (int i = 0; i < slider.getChildCount(); i++) {
            View page = slider.getChildAt(i);
            if (((TextView) page).getText().toString().equals(title)) {
                page.performClick();
            }
        }
    }

    /** Runs the main looper until an activity is started, and returns its intent. */
    private static Intent started(GridViewActivity activity) throws Exception {
        // An array cell, because the lambda can only change the contents of an effectively final
        // variable.
        Intent[] intent = new Intent[1];
        idleUntil(() -> (intent[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, intent[0].getAction());
        return intent[0];
    }

    private static void store(Context context, String json) {
        // commit writes before it returns, so an activity started next reads the value.
        context.getSharedPreferences("Application_Settings", Context.MODE_PRIVATE).edit().putString("MyObject", json).commit();
    }

    private static JsonObject data() throws Exception {
        // Relative to the working directory; this is the same default file the backend reads.
        try (FileReader reader = new FileReader("stubs/backend.json")) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static void serveSettings(int adds, int admobLimit) throws Exception {
        JsonObject data = data();
        // The entry keyed by the package name that the activity sends.
        JsonObject settings = data.getAsJsonObject("setting").getAsJsonObject("com.hotline.shiva");
        settings.addProperty("Adds", adds);
        settings.addProperty("AdMobLimit", admobLimit);
        serve(data);
    }

    private static void serve(JsonObject data) throws Exception {
        // A new temp file on each call. The backend reads the file named by backend.data on every
        // request, so the change applies to the server that is already running.
        File file = File.createTempFile("backend", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes("UTF-8"));
        System.setProperty("backend.data", file.getPath());
    }

    /** No ad network here: an ad loads at once, and showing it posts its closing. */
    @Implements(InterstitialAd.class)
    public static class ShadowInterstitialAd {
        private AdListener listener;
        private boolean loaded;

        @Implementation
        protected void loadAd(AdRequest request) {
            // Loaded at once, unlike the Facebook ad used here, whose load is posted to the
            // looper.
            loaded = true;
        }

        @Implementation
        protected boolean isLoaded() {
            return loaded;
        }

        @Implementation
        protected void setAdListener(AdListener listener) {
            this.listener = listener;
        }

        @Implementation
        protected void show() {
            loaded = false;
            // Posted, so the close runs at the next looper idle. A listener must be set first, or
            // the posted call throws.
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdClosed());
        }
    }
}
