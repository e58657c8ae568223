/*
 * Gson model of a status reply carrying a URL, status code and message, plus a static check that
 * counts a Retrofit response as successful only for HTTP codes 200 through 299.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import retrofit2.Response;

import java.io.Serializable;

public class ApiStatus implements Serializable {

    @SerializedName("url")
    public String url;

    @SerializedName("statusCode")
    public String statusCode;

    @SerializedName("message")
    public String message;


    public static boolean isSuccessful(Response<?> response) {
        try {
            int statusCode = response.code();
            // For example, 204 passes, while 199 and 300 fail.
            return statusCode > 199 && statusCode < 300;
        } catch (Exception e) {
            // Any exception, such as calling code() on a null response, is logged and counts as a
            // failure.
            android.util.Log.e("Base Response check=false","Exception"+e.toString());
            return false;
        }

    }


}
