/*
 * Gson model of one page of a video listing: paging numbers, a more-pages flag, an explicit flag
 * and the videos themselves, which VideoListCallback hands to the fragment's adapter.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoListResponse implements Serializable {

    @SerializedName("page")
    public Integer page;

    @SerializedName("total")
    public Integer total;

    @SerializedName("has_more")
    public Boolean hasMore;

    @SerializedName("limit")
    public Integer limit;

    @SerializedName("explicit")
    public Boolean explicit;

    /**
     * A missing list key leaves this null.
     */
    @SerializedName("list")
    public ArrayList<VideoItem> list = null;

}
