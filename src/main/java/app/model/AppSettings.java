/*
 * Gson model of the app-wide settings: display texts and colours, ad network ids and limits,
 * YouTube and notification keys, and redirect options, each read from the JSON key in its
 * annotation. loadFromPreferences reads the JSON string kept under "MyObject" in the private
 * "Application_Settings" preferences and parses it into a new AppSettings, without touching the
 * instance it is called on. Parsing happens in two stages: a lenient read of one object, then a
 * check, run with the reader's original strictness, that nothing follows that object.
 */
package app.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.io.Serializable;
import java.io.StringReader;
import java.util.ArrayList;

/**
 * Keys missing from the JSON leave the primitive fields gridViewPost, admobLimit and adds at 0 and
 * isYoutubePost at false, while the boxed fields stay null, so callers must null-check those.
 */
public class AppSettings implements Serializable {

    @SerializedName("Title")
    public String title;
    @SerializedName("Logo")
    public String logo;
    @SerializedName("ActionBarColor")
    public String actionBarColor;
    @SerializedName("ListingItemBackgroundColor")
    public String listingItemBackgroundColor;
    @SerializedName("Discraption")
    public String description;
    @SerializedName("AdMob")
    public Boolean admob;
    @SerializedName("AdmobAppId")
    public String admobAppId;
    /**
     * Declared as Object, so Gson keeps whatever JSON value arrives: a string stays a String, a
     * number becomes a Double, and an object becomes a map.
     */
    @SerializedName("StartAppId")
    public Object startAppId;
    @SerializedName("AdMobBannerId")
    public String admobBannerId;
    @SerializedName("AdMobInterstitialId")
    public String admobInterstitialId;
    @SerializedName("RowDisplay")
    public Integer rowDisplay;
    @SerializedName("IsActive")
    public Boolean isActive;
    @SerializedName("Category")
    public ArrayList<String> category = null;
    @SerializedName("GrideViewPost")
    public int gridViewPost;
    /**
     * SliderClickListener shows an interstitial when its click count equals this value.
     */
    @SerializedName("AdMobLimit")
    public int admobLimit;
    @SerializedName("YouTubeApiKey")
    public String youtubeApiKey;
    @SerializedName("Featured")
    public Boolean featured;
    @SerializedName("IsYoutubePost")
    public boolean isYoutubePost;
    @SerializedName("LayoutBackGround")
    public String layoutBackground;
    @SerializedName("IncludeHeader")
    public Boolean includeHeader;
    /**
     * SliderClickListener reads this to pick the ad path: 1 uses an AdMob interstitial, 2 uses a
     * Facebook interstitial, and 0 opens links with no ad.
     */
    @SerializedName("Adds")
    public int adds;
    @SerializedName("NotificationOneSignalId")
    public String notificationOneSignalId;
    @SerializedName("FacebookBannerId")
    public String facebookBannerId;
    @SerializedName("FacebookInterstialAdId")
    public String facebookInterstitialAdId;
    @SerializedName("FacebookRewardedVideo")
    public String facebookRewardedVideo;
    @SerializedName("RedirectLink")
    public String redirectLink;
    @SerializedName("SplashScreen")
    public String splashScreen;
    @SerializedName("ReplacePkg")
    public String replacePkg;
    @SerializedName("Log")
    public String log;

    /**
     * The result comes from storage alone, so this can be called on any instance, even an empty
     * one, and the caller must use the returned object.
     */
    public AppSettings loadFromPreferences(Context c) {
        SharedPreferences sharedPref = c.getSharedPreferences("Application_Settings", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPref.getString("MyObject", "");
        AppSettings settings = null;
        if (json != null) {
            // Parses the stored JSON leniently; an empty document gives null
            JsonReader reader = gson.newJsonReader(new StringReader(json));
            // The reader's starting strictness is saved here so the finally block can put it back.
            boolean oldLenient = reader.isLenient();
            // Lenient mode lets the read accept things strict JSON refuses, such as unquoted
            // names, single-quoted strings and comments.
            reader.setLenient(true);
            try {
                boolean isEmpty = true;
                try {
                    // isEmpty turns false only once peek returns, so an EOFException from peek means
                    // no content and leaves settings null, while one from the adapter is rethrown.
                    reader.peek();
                    isEmpty = false;
                    // The reflective adapter fills the fields from the annotated keys; a top-level
                    // JSON null literal makes it return null.
                    settings = gson.getAdapter(TypeToken.get(AppSettings.class)).read(reader);
                } catch (EOFException e) {
                    if (!isEmpty) {
                        // Content followed by a cut-off end, such as an object missing its closing
                        // brace, lands here and becomes a syntax error.
                        throw new JsonSyntaxException(e);
                    }
                } catch (IllegalStateException e) {
                    // Other failures are wrapped in JsonSyntaxException; an AssertionError is
                    // rethrown with a version tag and the original as cause.
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonSyntaxException(e);
                } catch (AssertionError e) {
                    AssertionError error = new AssertionError("AssertionError (GSON 2.8.6): " + e.getMessage());
                    error.initCause(e);
                    throw error;
                }
            } finally {
                // Restored even when parsing throws, so the trailing check below runs with the
                // original strictness.
                reader.setLenient(oldLenient);
            }
            // A stored document of just null gives null settings and skips this check.
            if (settings != null) {
                // The whole document must have been read
                try {
                    // Trailing content such as a second object fails here; with the reader back in
                    // strict mode it usually surfaces as MalformedJsonException and so as
                    // JsonSyntaxException.
                    if (reader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
            }
        }
        // An empty or absent stored value returns null.
        return settings;
    }

}
