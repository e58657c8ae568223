package app.model;

import c.e.c.b0.b_2;

import java.io.Serializable;

public class SliderItem implements Serializable {
    @b_2("Id")
    public int id;

    @b_2("Title")
    public String title;

    @b_2("Url")
    public String url;


    @b_2("SortNumber")
    public int sortNumber;


    @b_2("Type")
    public String type;

    @b_2("Active")
    public boolean active;

    @b_2("RedirectApp")
    public String redirectApp;

    /**
     * Replaces null with an empty string and stores it, so callers can call isEmpty without a null
     * check.
     */
    public String getRedirectApp() {
        if(this.redirectApp==null)
            this.redirectApp="";
        return this.redirectApp;
    }


    /**
     * Same null-to-empty rule for webUrl.
     */
    public String getWebUrl() {
        if(this.webUrl==null)
            this.webUrl="";
        return this.webUrl;
    }

    @b_2("WebUrl")
    public String webUrl;

    @b_2("SubcategoryId")
    public int subcategoryId;



}
