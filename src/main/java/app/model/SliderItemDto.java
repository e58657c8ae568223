package app.model;

import c.e.c.b0.b_2;

import java.io.Serializable;

/**
 * Boxed fields keep absent JSON values as null, unlike SliderItem's ints and boolean, which
 * default to 0 and false.
 */
public class SliderItemDto implements Serializable {

    @b_2("Id")
    public Integer id;

    @b_2("Title")
    public String title;
    @b_2("Type")
    public String type;
    @b_2("Url")
    public String url;
    @b_2("Active")
    public Boolean active;

    @b_2("RedirectApp")
    public String redirectApp;
    @b_2("WebUrl")
    public String webUrl;
    @b_2("SortNumber")
    public Integer sortNumber;
    @b_2("SubcategoryId")
    public Integer subcategoryId;
}
