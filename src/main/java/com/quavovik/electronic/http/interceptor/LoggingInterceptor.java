/*
 * Forwards each request unchanged down the OkHttp interceptor chain and returns the response
 * unaltered.
 */
package com.quavovik.electronic.http.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        System.nanoTime();
        // proceed runs the rest of the chain; its IOException propagates to the caller.
        Response response = chain.proceed(request);
        System.nanoTime();
        return response;
    }
}
