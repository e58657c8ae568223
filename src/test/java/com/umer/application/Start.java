/*
 * Shared launch helpers for the tests, plus a start test that brings the app up against
 * BackendServer and prints the slider titles, post titles and popup text that it ends up showing.
 * idleUntil is how every test waits for asynchronous answers. It alternates short sleeps, which
 * let network threads answer, with running the main looper's queued callbacks.
 */
package com.umer.application;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.model.SliderItem;

import backend.BackendServer;

import com.hotline.shiva.R;
import com.umer.application.activities.GridViewActivity;
import com.umer.application.adapters.SliderAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * Starts the app: the backend stand-in, then GridViewActivity under Robolectric, and prints what
 * its screen shows. Run with mvn -B test -Dtest=Start (optionally -Dbackend.data=FILE).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        GridViewActivity activity = launch();
        ViewPager slider = activity.findViewById(R.id.slider);
        GridView posts = activity.findViewById(R.id.posts);
        // idleUntil returns after ten seconds even if not everything appeared, so each part is
        // checked for null before it is printed.
        idleUntil(() -> slider.getAdapter() != null && posts.getAdapter() != null && popup() != null);
        if (slider.getAdapter() != null) {
            for (SliderItem item : ((SliderAdapter) slider.getAdapter()).items) {
                System.out.println("Slider: " + item.title);
            }
        }
        for (int i = 0; posts.getAdapter() != null && i < posts.getAdapter().getCount(); i++) {
            System.out.println("Post: " + posts.getAdapter().getItem(i));
        }
        if (popup() != null) {
            System.out.println("Popup: " + ((TextView) popup().getContentView()).getText());
        }
    }

    /** Starts the backend stand-in and launches the app's launcher activity. */
    public static GridViewActivity launch() throws IOException {
        // Calling this for every test is harmless, because start only creates the server when none
        // is running.
        BackendServer.start();
        // setup takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(GridViewActivity.class).setup().get();
    }

    /** The popup shown last, or null. */
    public static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Runs the main looper until done holds, for ten seconds at most. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each round, so a condition that is already true costs no
        // sleep. Otherwise the wait ends without notice after about ten seconds, and the caller's
        // assert reports the failure.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
