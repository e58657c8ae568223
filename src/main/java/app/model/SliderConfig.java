package app.model;

import c.e.c.b0.b_2;

import java.io.Serializable;

public class SliderConfig implements Serializable {


    @b_2("Title")
    public String title;
    @b_2("Keyword")
    public String keyword;
    @b_2("IsYoutube")
    public Boolean isYoutube;
    @b_2("SubCateGeoryId")
    public Integer subCategoryId;
    @b_2("PlayList")
    public Boolean playList;
    @b_2("Limit")
    public Integer limit;
    /**
     * Primitive, so a missing value reads as false while the boxed fields stay null.
     */
    @b_2("RedirectLink")
    public boolean redirectLink;
    @b_2("RedirectApp")
    public String redirectApp;
    /**
     * GridViewLoadAction reads baseApi.url from here.
     */
    @b_2("BaseApi")
    public AppLink baseApi;

}
