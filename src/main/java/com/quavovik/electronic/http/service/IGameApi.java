/*
 * Declares Retrofit endpoints for the game features: illustrated collections and their fragments,
 * market and owned themes, pet levels, gamer binding, step sync, rewards and pets. List queries
 * page with pageSize and pageNum. Replies come wrapped as ResponsePagedBase for paged lists,
 * ResponseBase for single data or plain lists, or CommonResponse when only a status is returned.
 * The interface holds no state; each method only describes one HTTP request, which is issued when
 * the returned Observable is subscribed.
 */
package com.quavovik.electronic.http.service;

import com.quavovik.electronic.api.game.GameReward;
import com.quavovik.electronic.http.CommonResponse;
import com.quavovik.electronic.http.ResponseBase;
import com.quavovik.electronic.http.ResponsePagedBase;
import com.quavovik.electronic.http.bean.GamerModel;
import com.quavovik.electronic.http.bean.Illustrated;
import com.quavovik.electronic.http.bean.Pet;
import com.quavovik.electronic.http.bean.Reward;
import com.quavovik.electronic.http.bean.Theme;
import com.quavovik.electronic.http.bean.UserIllustrated;
import com.quavovik.electronic.http.bean.UserIllustratedItem;
import com.quavovik.electronic.http.bean.UserPetLevel;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IGameApi {

    /**
     * Both paging values are primitive ints, so they are always written into the query string,
     * even when zero.
     */
    @GET("/api/system/userillustrated/list")
    Observable<ResponsePagedBase<List<UserIllustrated>>> getMyIllustratedList(
        @Query("pageSize") int pageSize,
        @Query("pageNum") int pageNum);

    @GET("/api/system/userillustrated/fragment/list")
    Observable<ResponsePagedBase<List<UserIllustratedItem>>> getUserIllustratedItemList(
        @Query("pageSize") int pageSize,
        @Query("pageNum") int pageNum,
        @Query("illustratedId") Long illId);

    /**
     * Sends the whole fragment item as the request body through the configured converter; only a
     * status comes back.
     */
    @POST("/api/system/userillustrated/fragment/use")
    Observable<CommonResponse> useMyIllustrated(@Body UserIllustratedItem illustratedItem);

    /**
     * Same body shape as useMyIllustrated; only the path differs.
     */
    @POST("/api/system/userillustrated/fragment/share")
    Observable<CommonResponse> shareMyIllustrated(@Body UserIllustratedItem illustratedItem);

    @HTTP(method = "DELETE", path = "/api/system/userillustrated/fragment/del", hasBody = true)
    Observable<CommonResponse> deleteMyIllustrated(@Body UserIllustratedItem illustratedItem);

    /**
     * All four filters are boxed and any null one is dropped, so pageSize 10 and pageNum 1 with
     * nulls elsewhere yields just those two parameters.
     */
    @GET("/api/system/illustrated/mine/list")
    Observable<ResponsePagedBase<List<Illustrated>>> getIllustratedList(
        @Query("pageSize") int pageSize,
        @Query("pageNum") int pageNum,
        @Query("enabledFlag") Integer enabledFlag,
        @Query("freeFlag") Integer freeFlag,
        @Query("start") Long start,
        @Query("end") Long end);


    @GET("/api/market/theme/list")
    Observable<ResponsePagedBase<List<Theme>>> getThemeList(
        @Query("pageSize") int pageSize,
        @Query("pageNum") int pageNum);

    /**
     * Same parameters and element type as getThemeList; the two differ only in path.
     */
    @GET("/api/user/theme/mine")
    Observable<ResponsePagedBase<List<Theme>>> getMineThemeList(
        @Query("pageSize") int pageSize,
        @Query("pageNum") int pageNum);

    /**
     * Sends the whole list in one request and gets back only a status, unlike
     * addListIllustratedItem, which returns items in its data.
     */
    @POST("/api/system/userillustrated/fragment/sync")
    Observable<CommonResponse> syncListIllustratedItem(@Body List<UserIllustratedItem> list);

    /**
     * Reply data is parsed as a list of UserIllustratedItem, so the caller receives the server's
     * copy of the added items.
     */
    @POST("/api/system/userillustrated/fragment/addlist")
    Observable<ResponseBase<List<UserIllustratedItem>>> addListIllustratedItem(
        @Body List<UserIllustratedItem> list);

    /***************************************** 等级配置 ********************************************/

    /**
     * 获取勇者等级配置详情
     */
    @GET("/api/system/level/mine/list")
    Observable<ResponseBase<List<UserPetLevel>>> getMyLevelList();


    /***************************************** 勇者api ********************************************/

    /**
     * 绑定勇者模块信息
     */
    @POST("/api/user/game/bind")
    Observable<ResponseBase<GamerModel>> bindGamerInfo(@Body GamerModel gamerModel);

    /**
     * 获取勇者模块基本信息
     */
    @GET("/api/user/game")
    Observable<ResponseBase<GamerModel>> getGamerInfo(@Query("gamerId") String uuid);

    /**
     * 步数同步
     */
    @POST("/api/user/game/syncstep")
    Observable<CommonResponse> syncStepGamer();

    /**
     * 获取勇者服奖励配置信息
     */
    @GET("/api/user/reward/total")
    Observable<ResponseBase<Reward>> getTotalReward();

    /**
     * 奖励勇者
     */
    @POST("/api/user/game/reward")
    Observable<CommonResponse> rewardGamer(@Body GameReward gameReward);


    /***************************************** 宠物api ********************************************/

    /**
     * 同步宠物信息
     */
    @POST("/api/system/pet/sync")
    Observable<ResponseBase<String>> updatePet(@Body Pet pet);

    /**
     * 获取宠物信息
     */
    @GET("/api/system/pet/mine")
    Observable<ResponseBase<Pet>> getMyPet();

    /**
     * 切换宠物模板
     */
    @POST("/api/system/pet/synctheme")
    Observable<ResponseBase<String>> syncPetTheme(@Body Pet pet);

}
