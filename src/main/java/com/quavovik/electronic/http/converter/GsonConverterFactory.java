/*
 * Plugs one shared Gson instance into Retrofit in both directions. Replies become objects through
 * a GsonResponseBodyConverter built around the Gson adapter for the declared return type. Request
 * bodies are encoded by the same instance as UTF-8 JSON.
 */
package com.quavovik.electronic.http.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Writes request bodies as JSON and reads replies through GsonResponseBodyConverter.
 */
public final class GsonConverterFactory extends Converter.Factory {
    /**
     * Content type of every request body this factory writes.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");
    private final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Looks up the adapter for the requested type here; the decoding itself is done by
        // GsonResponseBodyConverter.
        return new GsonResponseBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Encodes with the declared parameter type, so generic types such as lists keep their
        // element type.
        return value -> RequestBody.create(gson.toJson(value, type), JSON);
    }
}
