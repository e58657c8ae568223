/*
 * Gson model of one slider entry. Its two getters turn a null redirect app or web URL into an
 * empty string and store it back, so callers such as SliderClickListener can call isEmpty on the
 * result without a null check.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SliderItem implements Serializable {
    /**
     * The primitive id, sortNumber, active and subcategoryId fields read as 0 or false when their
     * keys are missing.
     */
    @SerializedName("Id")
    public int id;

    @SerializedName("Title")
    public String title;

    @SerializedName("Url")
    public String url;


    @SerializedName("SortNumber")
    public int sortNumber;


    @SerializedName("Type")
    public String type;

    @SerializedName("Active")
    public boolean active;

    @SerializedName("RedirectApp")
    public String redirectApp;

    public String getRedirectApp() {
        if(this.redirectApp==null)
            this.redirectApp="";
        return this.redirectApp;
    }


    public String getWebUrl() {
        if(this.webUrl==null)
            this.webUrl="";
        return this.webUrl;
    }

    @SerializedName("WebUrl")
    public String webUrl;

    @SerializedName("SubcategoryId")
    public int subcategoryId;



}
