/*
 * Contract for receiving a Retrofit call, its response and an already converted result object.
 */
package api;

import retrofit2.Call;
import retrofit2.Response;

public interface ApiCallback {
    void onResult(Call call, Response response, Object result);
}
