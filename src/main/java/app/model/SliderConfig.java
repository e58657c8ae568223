/*
 * Gson model of one slider section: title, keyword, YouTube and playlist flags, subcategory, item
 * limit, redirect options, and the base API link whose url GridViewLoadAction loads once an ad
 * closes.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SliderConfig implements Serializable {


    @SerializedName("Title")
    public String title;
    @SerializedName("Keyword")
    public String keyword;
    @SerializedName("IsYoutube")
    public Boolean isYoutube;
    @SerializedName("SubCateGeoryId")
    public Integer subCategoryId;
    @SerializedName("PlayList")
    public Boolean playList;
    @SerializedName("Limit")
    public Integer limit;
    /**
     * A primitive, so a missing key reads as false.
     */
    @SerializedName("RedirectLink")
    public boolean redirectLink;
    @SerializedName("RedirectApp")
    public String redirectApp;
    @SerializedName("BaseApi")
    public AppLink baseApi;

}
