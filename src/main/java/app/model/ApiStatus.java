package app.model;

import c.e.c.b0.b_2;

import retrofit2.Response;

import java.io.Serializable;

public class ApiStatus implements Serializable {

    @b_2("url")
    public String url;

    @b_2("statusCode")
    public String statusCode;

    @b_2("message")
    public String message;


    /**
     * True only for status 200 to 299; any exception, such as a null response, is logged and gives
     * false.
     */
    public static boolean isSuccessful(Response<?> response) {
        try {
            int statusCode = response.code();
            return statusCode > 199 && statusCode < 300;
        } catch (Exception e) {
            android.util.Log.e("Base Response check=false","Exception"+e.toString());
            return false;
        }

    }


}
