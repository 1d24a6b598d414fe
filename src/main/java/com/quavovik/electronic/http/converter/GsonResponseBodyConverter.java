/*
 * Turns a Retrofit response body into a model object with a Gson TypeAdapter, then turns business
 * error codes in the envelope into exceptions. After reading, it requires that the whole JSON
 * document was consumed. For each of the six envelope types it checks, code 200 returns the
 * object, 401 throws TokenExpiredException, -2002 throws RefreshTokenExpiredException, and any
 * other code throws ServerResponseException with the code and message. Results of any other type
 * pass through unchecked, and the body is closed in every case.
 */
package com.quavovik.electronic.http.converter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.quavovik.electronic.http.CommonResponse;
import com.quavovik.electronic.http.ResponseBase;
import com.quavovik.electronic.http.exception.RefreshTokenExpiredException;
import com.quavovik.electronic.http.exception.ServerResponseException;
import com.quavovik.electronic.http.exception.TokenExpiredException;
import com.quavovik.electronic.http.model.LoginResponse;
import com.quavovik.electronic.http.model.PagedResponse;
import com.quavovik.electronic.http.model.RefreshTokenResponse;
import com.quavovik.electronic.http.model.UserResponse;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, Object> {
    private final Gson gson;
    /**
     * Builds the T from the reader; gson is used only to create that reader, so its reader
     * settings apply to parsing.
     */
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object convert(ResponseBody value) throws IOException {
        try {
            JsonReader jsonReader = gson.newJsonReader(value.charStream());
            T result = adapter.read(jsonReader);
            // Rejects trailing content: a body such as {"code":200}{} fails here instead of the
            // second value being silently dropped.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }

            // The checks run in this order, and the first instanceof that matches either returns
            // or throws, so an object matching two of these types is judged by the earlier check.
            if (result instanceof ResponseBase) {
                ResponseBase baseResponse = (ResponseBase) result;
                // Example: {"code":401,"msg":"..."} read as a ResponseBase throws
                // TokenExpiredException(401, msg), and code 500 throws
                // ServerResponseException(500, msg).
                if (baseResponse.getCode() == 200) {
                    return baseResponse;
                } else if (baseResponse.getCode() == 401) {
                    throw new TokenExpiredException(baseResponse.getCode(), baseResponse.getMsg());
                } else if (baseResponse.getCode() == -2002) {
                    throw new RefreshTokenExpiredException(baseResponse.getCode(), baseResponse.getMsg());
                } else {
                    throw new ServerResponseException(baseResponse.getCode(), baseResponse.getMsg());
                }
            }
            if (result instanceof CommonResponse) {
                CommonResponse commonResponse = (CommonResponse) result;
                if (commonResponse.getCode() == 200) {
                    return commonResponse;
                } else if (commonResponse.getCode() == 401) {
                    throw new TokenExpiredException(commonResponse.getCode(), commonResponse.getMsg());
                } else if (commonResponse.getCode() == -2002) {
                    throw new RefreshTokenExpiredException(commonResponse.getCode(), commonResponse.getMsg());
                } else {
                    throw new ServerResponseException(commonResponse.getCode(), commonResponse.getMsg());
                }
            }
            if (result instanceof LoginResponse) {
                LoginResponse loginResponse = (LoginResponse) result;
                if (loginResponse.getCode() == 200) {
                    return loginResponse;
                } else if (loginResponse.getCode() == 401) {
                    throw new TokenExpiredException(loginResponse.getCode(), loginResponse.getMsg());
                } else if (loginResponse.getCode() == -2002) {
                    throw new RefreshTokenExpiredException(loginResponse.getCode(), loginResponse.getMsg());
                } else {
                    // Only the login branch logs the server message, under the tag LOGIN, before
                    // it throws.
                    Log.i("LOGIN", String.valueOf(loginResponse.getMsg()));
                    throw new ServerResponseException(loginResponse.getCode(), loginResponse.getMsg());
                }
            }
            if (result instanceof UserResponse) {
                UserResponse userResponse = (UserResponse) result;
                if (userResponse.getCode() == 200) {
                    return userResponse;
                } else if (userResponse.getCode() == 401) {
                    throw new TokenExpiredException(userResponse.getCode(), userResponse.getMsg());
                } else if (userResponse.getCode() == -2002) {
                    throw new RefreshTokenExpiredException(userResponse.getCode(), userResponse.getMsg());
                } else {
                    throw new ServerResponseException(userResponse.getCode(), userResponse.getMsg());
                }
            }
            if (result instanceof RefreshTokenResponse) {
                RefreshTokenResponse tokenResponse = (RefreshTokenResponse) result;
                if (tokenResponse.getCode() == 200) {
                    return tokenResponse;
                } else if (tokenResponse.getCode() == 401) {
                    throw new TokenExpiredException(tokenResponse.getCode(), tokenResponse.getMsg());
                } else if (tokenResponse.getCode() == -2002) {
                    throw new RefreshTokenExpiredException(tokenResponse.getCode(), tokenResponse.getMsg());
                } else {
                    throw new ServerResponseException(tokenResponse.getCode(), tokenResponse.getMsg());
                }
            }
            if (result instanceof PagedResponse) {
                PagedResponse pagedResponse = (PagedResponse) result;
                if (pagedResponse.getCode() == 200) {
                    return pagedResponse;
                } else if (pagedResponse.getCode() == 401) {
                    throw new TokenExpiredException(pagedResponse.getCode(), pagedResponse.getMsg());
                } else if (pagedResponse.getCode() == -2002) {
                    throw new RefreshTokenExpiredException(pagedResponse.getCode(), pagedResponse.getMsg());
                } else {
                    throw new ServerResponseException(pagedResponse.getCode(), pagedResponse.getMsg());
                }
            }

            // Reached for any type outside the six envelopes, and also for a null result from the
            // adapter, since null fails every instanceof; such values are returned as they are.
            return result;
        } finally {
            // Runs after success, after parse errors and after the business exceptions thrown
            // above, so the body stream is released on every path.
            value.close();
        }
    }
}
