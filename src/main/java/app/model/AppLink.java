/*
 * Gson model of a link: its type, name, URL and code, read from capitalised keys except for type.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppLink implements Serializable {
    @SerializedName("type")
    public String type;
    @SerializedName("Name")
    public String name;
    @SerializedName("Url")
    public String url;

    @SerializedName("Code")
    public String code;
}
