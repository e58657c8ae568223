/*
 * Lazily builds one shared Retrofit-backed ApiService and hands it out through getApi. The first
 * getApi call constructs an ApiClient while holding a lock on the class. The constructor assembles
 * an OkHttp client with a pass-through request interceptor and a Stetho network interceptor. It
 * then stores the Retrofit instance and the generated service in static fields, which later calls
 * return.
 */
package api;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class ApiClient {
    public static ApiClient instance;
    public static ApiService api;
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(30, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS).build();
    public static Retrofit retrofit = null;

    public static ApiService getApi() {
        synchronized (ApiClient.class) {
            if (instance == null) {
                instance = new ApiClient();
            }
        }
        // api is static, so this returns whatever the most recent constructor call stored, not
        // something owned by this particular instance.
        return instance.api;
    }

    public ApiClient() {
        // Because the constructor assigns instance and the static fields, a direct new ApiClient()
        // also replaces the shared client and service.
        instance = this;

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES)
                // Rebuilds each request with its original method and body
                .addInterceptor(chain -> {
                    Request original = chain.request();
                    Request.Builder requestBuilder = original.newBuilder()
                            .method(original.method(), original.body());
                    Request request = requestBuilder.build();
                    return chain.proceed(request);
                })
                .addNetworkInterceptor(new StethoInterceptor())
                .build();
        // The base URL comes from the api.url system property, with the literal as the fallback;
        // Retrofit needs it to end in a slash for the relative paths in ApiService.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.url", "https://api.backend.example/api/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())

                .build();
        api = retrofit.create(ApiService.class);
    }

}
