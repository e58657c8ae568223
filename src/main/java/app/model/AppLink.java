package app.model;

import c.e.c.b0.b_2;

import java.io.Serializable;

public class AppLink implements Serializable {
    /**
     * This key is lower case, unlike the others here.
     */
    @b_2("type")
    public String type;
    @b_2("Name")
    public String name;
    /**
     * GridViewLoadAction loads this URL.
     */
    @b_2("Url")
    public String url;

    @b_2("Code")
    public String code;
}
