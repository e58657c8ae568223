package app.model;

import c.e.c.b0.b_2;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoListResponse implements Serializable {

    @b_2("page")
    public Integer page;

    @b_2("total")
    public Integer total;

    @b_2("has_more")
    public Boolean hasMore;

    @b_2("limit")
    public Integer limit;

    @b_2("explicit")
    public Boolean explicit;

    /**
     * Stays null when the JSON has no list; VideoListCallback passes it to the adapter as is.
     */
    @b_2("list")
    public ArrayList<VideoItem> list = null;

}
