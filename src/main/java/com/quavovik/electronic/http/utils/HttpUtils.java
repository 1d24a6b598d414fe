/*
 * Each call to createRetrofit builds a new OkHttpClient and a new Retrofit for the given base URL.
 * Requests first pass through an inline interceptor that reads the access token from AppSettings
 * when the request is sent. They then pass through LoggingInterceptor, which therefore sees the
 * request with the Authorization header already added.
 */
package com.quavovik.electronic.http.utils;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.http.converter.DateTypeAdapter;
import com.quavovik.electronic.http.converter.GsonConverterFactory;
import com.quavovik.electronic.http.interceptor.LoggingInterceptor;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * Builds the Retrofit for a server: JSON with dates as yyyy-MM-dd HH:mm:ss, RxJava 3 calls, and
 * the stored access token sent as a Bearer Authorization header.
 */
public class HttpUtils {

    /**
     * Nothing is cached between calls; each returned Retrofit has its own client and connection
     * pool.
     */
    public static Retrofit createRetrofit(String baseUrl) {
        // Allows 15 s to connect and 30 s between reads of the reply.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // Read for each request rather than when the client is built, so a token
                    // stored later is used by an existing client.
                    String token = AppSettings.getInstance().getAccessToken();
                    // A null or empty token leaves the request unchanged, with no Authorization
                    // header.
                    if (!TextUtils.isEmpty(token)) {
                        // header() replaces any Authorization value already on the request instead
                        // of adding a second one.
                        request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                    }
                    return chain.proceed(request);
                })
                .addInterceptor(new LoggingInterceptor())
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(new GsonConverterFactory(new GsonBuilder()
                        .registerTypeAdapter(Date.class, new DateTypeAdapter()).create()))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }
}
