package com.quavovik.electronic.http.service;

import com.quavovik.electronic.http.CommonResponse;
import com.quavovik.electronic.http.ResponseBase;
import com.quavovik.electronic.http.ResponsePagedBase;
import com.quavovik.electronic.http.bean.BondStateModel;
import com.quavovik.electronic.http.bean.HealthData;
import com.quavovik.electronic.http.bean.Schedule;
import com.quavovik.electronic.http.bean.SportData;
import com.quavovik.electronic.http.bean.SysDevice;
import com.quavovik.electronic.http.bean.WatchDial;
import com.quavovik.electronic.http.model.UpgradeResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Wrist watch 手表接口
 */

public interface IWatchApi {

    /**************************************** 同步相关 ************************************************************/

    /**
     * 同步设备
     */
    @POST("/api/system/device/sync")
    Observable<ResponseBase<SysDevice>> syncDevice(@Body SysDevice sysDevice);

    /**
     * 同步健康数据
     */
    @POST("/api/user/health/sync")
    Observable<ResponseBase<List<HealthData>>> syncHealthData(@Body List<HealthData> healthDataList);

    /**
     * 同步运动数据
     */
    @POST("/api/user/sport/sync")
    Observable<ResponseBase<List<SportData>>> syncSportData(@Body List<SportData> sportDataList);

    /**
     * 同步日程表
     */
    @POST("/api/system/schedule/sync")
    Observable<ResponseBase<List<Schedule>>> syncSchedule(@Body List<Schedule> scheduleList);

    /**************************************** 请求相关 ************************************************************/

    /**
     * 获取App版本
     */
    @FormUrlEncoded
    @POST("/api/equipment/appversion/getVersion")
    Observable<UpgradeResponse> getVersion(@FieldMap Map<String, Object> args);

    /**
     * 检测设备
     */
    @POST("/api/system/device/check")
    Observable<ResponseBase<BondStateModel>> checkDevice(@Body SysDevice device);

    /**
     * 解绑设备
     */
    @POST("/api/system/device/unbind")
    Observable<ResponseBase<SysDevice>> unbindDevice(@Body SysDevice device);

    /**
     * 获取表盘列表
     */
    @GET("/api/market/dial/mine/list")
    Observable<ResponsePagedBase<List<WatchDial>>> getWatchList(@Query("pageSize") int pageSize,
                                                                @Query("pageNum") int pageNum,
                                                                @Query("uuid") String uuid,
                                                                @Query("platformName") String platformName,
                                                                @Query("enabledFlag") int enabledFlag,
                                                                @Query("systemFlag") int systemFlag);

    /**
     * 删除表盘
     */
    @HTTP(method = "PUT", path = "/api/market/dial/delmine/{dialId}", hasBody = true)
    Observable<CommonResponse> delDial(@Path("dialId") Long dialId);

    /**
     * 通过uuid数组获取表盘列表
     */
    @GET("/api/market/dial/listByUuids")
    Observable<ResponseBase<List<WatchDial>>> getWatchListByUuids(@Query("uuids") List<String> uuids);

    /**
     * 获取健康数据列表(分页)
     */
    @GET("/api/user/health/mine/list")
    Observable<ResponsePagedBase<List<HealthData>>> getHealthDataList(@Query("startTime") long startTime,
                                                                      @Query("endTime") long endTime);

    /**
     * 获取运动数据列表(分页)
     */
    @GET("/api/user/sport/mine/list")
    Observable<ResponsePagedBase<List<SportData>>> getSportDataList(@Query("start") long start,
                                                                    @Query("end") long end);

    /**
     * 获取日程表列表(分页)
     */
    @GET("/api/system/schedule/mine")
    Observable<ResponsePagedBase<List<Schedule>>> getScheduleList(@Query("pageSize") int pageSize,
                                                                  @Query("pageNum") int pageNum,
                                                                  @Query("start") Long start,
                                                                  @Query("end") Long end);

    /**
     * 添加日程表
     */
    @POST("/api/system/schedule/mine/add")
    Observable<ResponseBase<Schedule>> addSchedule(@Body Schedule schedule);

    /**
     * 编辑日程表
     */
    @PUT("/api/system/schedule/mine/edit")
    Observable<ResponseBase<Schedule>> editSchedule(@Body Schedule schedule);

    /**
     * 删除日程表
     */
    @PUT("/api/system/schedule/mine/remove/{scheduleId}")
    Observable<CommonResponse> deleteSchedule(@Path("scheduleId") Long scheduleId);

    /**
     * 上传表盘
     */
    @POST("/api/market/dial/upload")
    Observable<ResponseBase<WatchDial>> updateDial(@Body MultipartBody body);
}
