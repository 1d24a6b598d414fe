/*
 * Declares Retrofit captcha endpoints that each send a caller-built raw body unchanged and return
 * an Observable of a CaptchaResponse holding typed data.
 */
package com.quavovik.electronic.http.service;

import com.quavovik.electronic.http.CaptchaResponse;
import com.quavovik.electronic.http.model.CaptchaCheckIt;
import com.quavovik.electronic.http.model.CaptchaGetIt;
import com.quavovik.electronic.http.model.WordCaptchaGetIt;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 验证码接口
 */
public interface ICaptchaApi {

    @POST("/api/captcha/get")
    Observable<CaptchaResponse<CaptchaGetIt>> getAsync(@Body RequestBody body);

    @POST("/api/captcha/check")
    Observable<CaptchaResponse<CaptchaCheckIt>> checkAsync(@Body RequestBody body);

    /**
     * Posts to the same path as getAsync; only the parse target differs, so the caller picks the
     * variant that fits the expected reply.
     */
    @POST("/api/captcha/get")
    Observable<CaptchaResponse<WordCaptchaGetIt>> getWordCaptchaAsync(@Body RequestBody body);
}
