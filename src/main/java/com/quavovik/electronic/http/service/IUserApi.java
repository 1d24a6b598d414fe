/*
 * Declares Retrofit endpoints for the account side: login, name and email checks, registration,
 * session calls (logout, token refresh, current user), profile and password changes, SMS and email
 * verification codes, friends, notes and notices. Request bodies use three encodings: objects
 * passed with @Body through the configured converter, form fields via @Field or @FieldMap, and a
 * multipart part for the avatar upload. Replies use dedicated models such as LoginResponse,
 * UserResponse and RefreshTokenResponse, the generic ResponseBase and CommonResponse, or
 * PagedResponse for friend lists. Calls such as logout, refreshToken and currentUser take no
 * parameters, so nothing identifying the user passes through these methods. Each method only
 * describes a request, which runs when its Observable is subscribed.
 */
package com.quavovik.electronic.http.service;

import com.quavovik.electronic.http.CommonResponse;
import com.quavovik.electronic.http.ResponseBase;
import com.quavovik.electronic.http.bean.Friend;
import com.quavovik.electronic.http.bean.Note;
import com.quavovik.electronic.http.bean.Notice;
import com.quavovik.electronic.http.bean.RegisterBody;
import com.quavovik.electronic.http.bean.SyncFriendship;
import com.quavovik.electronic.http.bean.User;
import com.quavovik.electronic.http.model.AvatarResponse;
import com.quavovik.electronic.http.model.LoginRequest;
import com.quavovik.electronic.http.model.LoginResponse;
import com.quavovik.electronic.http.model.PagedResponse;
import com.quavovik.electronic.http.model.RefreshTokenResponse;
import com.quavovik.electronic.http.model.ResetPwdByCode;
import com.quavovik.electronic.http.model.SendEmailParam;
import com.quavovik.electronic.http.model.SendSmsParam;
import com.quavovik.electronic.http.model.UserResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 用户相关接口
 */
public interface IUserApi {

    /**
     * Sends the LoginRequest object as the body, serialized by whichever converter the Retrofit
     * instance uses; the overload below posts to the same path with form fields instead.
     */
    @POST("/api/login")
    Observable<LoginResponse> login(@Body LoginRequest loginRequest);

    /**
     * Form-encoded variant: each map entry becomes one field, and its value is turned into a
     * string by Retrofit's string conversion. Retrofit throws while building the request if the
     * map holds a null key or value, so callers must drop empty entries first.
     */
    @POST("/api/login")
    @FormUrlEncoded
    Observable<LoginResponse> login(@FieldMap Map<String, Object> args);

    /**
     * The name travels as a URL query parameter encoded by Retrofit; a null name is left out of
     * the URL rather than sent empty, and the reply is only a status.
     */
    @GET("/api/check/username")
    Observable<CommonResponse> checkUserName(@Query("userName") String userName);

    /**
     * Same pattern as checkUserName, with the address in the email query parameter.
     */
    @GET("/api/check/email")
    Observable<CommonResponse> checkEmail(@Query("email") String email);

    /**
     * Posts the RegisterBody as the request body and gets back only a status. Nothing here ties it
     * to the two checks above, so running them first is up to the caller.
     */
    @POST("/api/account/register")
    Observable<CommonResponse> registerUser(@Body RegisterBody registerBody);

    /**
     * 注销当前用户
     */
    @POST("/api/logout")
    Observable<ResponseBase<Object>> logout();

    /**
     * 注销用户
     */
    @POST("/api/unregister")
    Observable<CommonResponse> unregisterUser();

    /**
     * 刷新令牌
     */
    @POST("/api/refresh")
    Observable<RefreshTokenResponse> refreshToken();

    /**
     * 获取当前用户
     */
    @GET("/api/currentUser")
    Observable<UserResponse> currentUser();

    /**
     * 修改用户
     */
    @PUT("/api/system/user/profile")
    Observable<CommonResponse> updateUser(@Body User user);

    /**
     * 修改用户头像
     */
    @Multipart
    @POST("/api/system/user/profile/avatar")
    Observable<AvatarResponse> updateAvatar(@Part MultipartBody.Part file);

    /**
     * 用户重置密码
     */
    @PUT("/api/system/user/resetPwd")
    Observable<CommonResponse> resetPwd(@Body User user);

    /**
     * 根据手机号或邮箱验证码重置密码
     */
    @PUT("/api/system/user/resetPwdByCode")
    Observable<CommonResponse> resetPwdByCode(@Body ResetPwdByCode resetPwdByCode);

    /**
     * 用户修改密码
     */
    @PUT("/api/system/user/profile/updatePwd")
    @FormUrlEncoded
    Observable<CommonResponse> updatePwd(@Field("oldPassword") String oldPassword,
                                         @Field("newPassword") String newPassword);

    /**
     * 获取短信验证码
     */
    @POST("/api/sender/sms/code")
    Observable<CommonResponse> getSmsCode(@Body SendSmsParam sendSmsParam);


    /**
     * 获取短信验证码Check
     */
    @POST("/api/sender/sms/getcode")
    Observable<CommonResponse> getSmsCodeCheck(@Body SendSmsParam sendSmsParam);

    /**
     * 获取邮箱验证码
     */
    @POST("/api/sender/email/code")
    Observable<CommonResponse> getEmailCode(@Body SendEmailParam sendEmailParam);

    /**
     * 获取邮箱验证码Check
     */
    @POST("/api/sender/email/getcode")
    Observable<CommonResponse> getEmailCodeCheck(@Body SendEmailParam sendEmailParam);

    /**
     * App无感知安全机制身份验证
     */
    @POST("/api/sender/checkcode")
    @FormUrlEncoded
    Observable<CommonResponse> checkCode(
        @Field("code") String code,         /*验证码*/
        @Field("toName") String toName);    /*手机号*/

    /**
     * 获取好友列表
     */
    @GET("/api/friendship/mine/list")
    Observable<PagedResponse<Friend>> listFriends(
        @Query("pageSize") int pageSize,
        @Query("pageNum") int pageNum,
        @Query("blackedFlag") boolean blackedFlag,
        @Query("delFlag") Boolean delFlag);

    /**
     * 获取巷子里的好友列表
     */
    @GET("/api/friendship/mine/liftlist")
    Observable<PagedResponse<Friend>> listLiftFriends(
        @Query("pageSize") int pageSize,
        @Query("pageNum") int pageNum,
        @Query("liftFlag") boolean liftFlag);

    /**
     * 同步好友列表
     */
    @POST("/api/friendship/sync")
    Observable<ResponseBase<List<Friend>>> syncFriends(@Body List<SyncFriendship> params);

    /**
     * 删除好友关系
     */
    @POST("/api/friendship/delete")
    Observable<CommonResponse> deleteFriends(@Body List<Long> friendIds);

    /**
     * 获取备忘录列表
     */
    @GET("/api/system/note/mine/list")
    Observable<ResponseBase<List<Note>>> listNote(
        @Query("pageSize") int pageSize,
        @Query("pageNum") int pageNum,
        @Query("noteType") int noteType);

    /**
     * 获取通知列表
     */
    @GET("/api/system/notice/mine/list")
    Observable<ResponseBase<List<Notice>>> listNotice(
        @Query("pageSize") int pageSize,
        @Query("pageNum") int pageNum);
}
