package app.model;

import c.e.c.b0.b_2;

import java.io.Serializable;

public class VideoItem implements Serializable {

    @b_2("id")
    public String id;

    @b_2("title")
    public String title;

    @b_2("thumbnail_url")
    public String thumbnailUrl;


    /**
     * Argument order is id, thumbnail, title, which differs from the field order.
     */
    public VideoItem(String id, String thumbnailUrl, String title) {
        this.id = id;
        this.thumbnailUrl = thumbnailUrl;
        this.title = title;

    }
}
