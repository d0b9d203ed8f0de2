package com.cydetia.model.libbase.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Retrofit holder. The base URL comes from the system property "portal.baseUrl"; callbacks run on
 * the main thread, and business errors reach onFailure as {@link ApiException}.
 */
public class ApiClient {
    private static final String DEFAULT_BASE_URL = "http://203.0.113.10:55003/";
    private static ApiClient instance;

    private final String baseUrl;
    private final Retrofit retrofit;

    private ApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(new ResponseConverterFactory(new Gson()))
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    /** Rebuilt when the base URL setting changes. */
    public static synchronized ApiClient getInstance() {
        String baseUrl = System.getProperty("portal.baseUrl", DEFAULT_BASE_URL);
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            instance = new ApiClient(baseUrl);
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
