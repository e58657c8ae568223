/*
 * Uses the same JSON keys as SliderItem but boxed types throughout, so a missing Id, Active,
 * SortNumber or SubcategoryId stays null instead of becoming 0 or false, and no getter replaces
 * null strings.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SliderItemDto implements Serializable {

    @SerializedName("Id")
    public Integer id;

    @SerializedName("Title")
    public String title;
    @SerializedName("Type")
    public String type;
    @SerializedName("Url")
    public String url;
    @SerializedName("Active")
    public Boolean active;

    @SerializedName("RedirectApp")
    public String redirectApp;
    @SerializedName("WebUrl")
    public String webUrl;
    @SerializedName("SortNumber")
    public Integer sortNumber;
    @SerializedName("SubcategoryId")
    public Integer subcategoryId;
}
