/*
 * Video entry read by Gson from lowercase keys or built by hand; the constructor takes id first,
 * then thumbnail URL, then title.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoItem implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("thumbnail_url")
    public String thumbnailUrl;


    public VideoItem(String id, String thumbnailUrl, String title) {
        this.id = id;
        this.thumbnailUrl = thumbnailUrl;
        this.title = title;

    }
}
