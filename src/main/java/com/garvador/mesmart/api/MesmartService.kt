/*
 * Declares the Retrofit contract for the backend's HTTP API. Each method maps to one endpoint
 * path, which resolves against the base URL of the Retrofit instance that creates the
 * implementation. Retrofit builds the request from the parameter annotations and converts the
 * response body into the declared return type. Most calls repeat the same trailing query
 * parameters (platform, netstate, suffix, version and appkey), so callers must supply them on
 * every such request. The suspend methods run inside coroutines and throw on HTTP or conversion
 * failures, while downloadFile returns a Call that the caller must execute or enqueue itself.
 */
package com.garvador.mesmart.api

import com.garvador.mesmart.model.base.BaseResult
import com.garvador.mesmart.model.device.CheckWifiUpgrade
import com.garvador.mesmart.model.device.UpdateInfo
import com.garvador.mesmart.model.device.log.DeviceLog
import com.garvador.mesmart.model.device.log.MultiChartLog
import com.garvador.mesmart.model.device.switchctrl.DeviceTask
import com.garvador.mesmart.model.device.therm.ThermChartLog
import com.garvador.mesmart.model.device.therm.ThermGroup
import com.garvador.mesmart.model.device.therm.ThermLog
import com.garvador.mesmart.model.profile.PushList
import com.garvador.mesmart.model.push.GetPushSwitch
import com.garvador.mesmart.model.push.UpdatePushSwitch
import com.garvador.mesmart.model.user.Login
import com.garvador.mesmart.model.user.UserIcon
import com.garvador.mesmart.model.user.UserInfo
import com.garvador.mesmart.model.user.UserInstruction

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The implementation is generated by Retrofit.create, so there is no logic here: the path strings
 * and annotation names are the wire format. Renaming a Kotlin parameter leaves the request
 * unchanged, but editing an annotation string changes what the server receives. Parameter names
 * differ in case between endpoints (userId versus userid), so each one must match its endpoint
 * exactly. A path such as app/sso_removeUserGatewayRela has no leading slash, so it is appended
 * under the base URL path rather than replacing it.
 */
interface MesmartService {

    /**
     * 注销
     */
    @GET("sso_unregister")
    suspend fun unregister(
        @Query("userId") userId: String,
    ): BaseResult

    /**
     * 新增设备的温控组
     */
    @GET("device_addDeviceP15TypeValueLog")
    suspend fun addThermGroup(
        @Query("tempertypename") groupName: String,
        @Query("gwID") gwID: String,
        @Query("longaddr") longaddr: String,
        @Query("shortaddr") shortaddr: String,
        @Query("userid") userid: String,
        @Query("platform") platform: String,
        @Query("netstate") netstate: String,
        @Query("suffix") suffix: String,
        @Query("version") version: String,
        @Query("appkey") appkey: String,
    ): ThermGroup

    /**
     * 发送反馈意见
     */
    @GET("user_feedback")
    suspend fun sendFeedback(
        @Query("content") content: String,
        @Query("userid") userid: String,
        @Query("platform") platform: String,
        @Query("netstate") netstate: String,
        @Query("suffix") suffix: String,
        @Query("version") version: String,
        @Query("appkey") appkey: String,
    ): BaseResult

    /**
     * 设置温度显示类型
     */
    @GET("sso_setTempshowtype")
    suspend fun setTempShowType(
        @Query("tempshowtype") tempshowtype: String,
        @Query("userId") userId: String,
        @Query("platform") platform: String,
        @Query("netstate") netstate: String,
        @Query("suffix") suffix: String,
        @Query("version") version: String,
        @Query("appkey") appkey: String,
    ): BaseResult

    /**
     * 是否允许推送
     */
    @GET("device_updateDevicePushSwitch")
    suspend fun updateDevicePushSwitch(
        @Query("gwID") gwID: String,
        @Query("longaddr") longaddr: String,
        @Query("shortaddr") shortaddr: String,
        @Query("deviceType") deviceType: String,
        @Query("userid") userid: String,
        @Query("pushswitch") pushswitch: String,
    ): UpdatePushSwitch

    /**
     * 设置时区
     */
    @GET("sso_addTimeZone")
    suspend fun addTimeZone(
        @Query("timeZone") timeZone: String,
        @Query("userId") userId: String,
        @Query("platform") platform: String,
        @Query("netstate") netstate: String,
        @Query("suffix") suffix: String,
        @Query("version") version: String,
        @Query("appkey") appkey: String,
    ): BaseResult

    /**
     * 多通道图表数据
     */
    @GET("device_getDeviceLogViewMO")
    suspend fun getMultiChartLog(
        @Query("gwID") gwID: String,
        @Query("longaddr") longaddr: String,
        @Query("shortaddr") shortaddr: String,
        @Query("prodattrcode", encoded = true) prodattrcode: String,
        @Query("starttime") starttime: String,
        @Query("endtime") endtime: String,
        @Query("userid") userid: String,
        @Query("platform") platform: String,
        @Query("netstate") netstate: String,
        @Query("suffix") suffix: String,
        @Query("version") version: String,
        @Query("appkey") appkey: String,
    ): MultiChartLog

    /**
     * 根据名字获取温控器的数据 聚合
     */
    @GET("device_getDeviceP15TypeValueLogByTemName")
    suspend fun getTemperLogByName(
        @Query("gwID") gwID: String,
        @Query("longaddr") longaddr: String,
        @Query("shortaddr") shortaddr: String,
        @Query("prodattrcode", encoded = true) prodattrcode: String,
        @Query("tempertypeid") tempertypeid: Int,
        @Query("pagesize") pagesize: Int,
        @Query("pagenum") pagenum: Int,
        @Query("userid") userid: String,
        @Query("platform") platform: String,
        @Query("netstate") netstate: String,
        @Query("suffix") suffix: String,
        @Query("version") version: String,
        @Query("appkey") appkey: String,
    ): ThermLog

    /**
     * 根据id批量删除温控器组数据
     */
    @GET("device_deleteDeviceLogP15TypeValueLogById")
    suspend fun deleteThermLogsById(
        @Query("devicelogid") devicelogid: String,
        @Query("tempertypeid") tempertypeid: Int,
        @Query("gwID") gwID: String,
        @Query("longaddr") longaddr: String,
        @Query("shortaddr") shortaddr: String,
        @Query("userid") userid: String,
        @Query("platform") platform: String,
        @Query("netstate") netstate: String,
        @Query("suffix") suffix: String,
        @Query("version") version: String,
        @Query("appkey") appkey: String,
    ): BaseResult

    /**
     * 删除温控器
     */
    @GET("device_deleteDeviceP15TypeValueLog")
    suspend fun deleteTypeValueLog(
        @Query("tempertypeid") tempertypeid: Int,
        @Query("gwID") gwID: String,
        @Query("longaddr") longaddr: String,
        @Query("shortaddr") shortaddr: String,
        @Query("userid") userid: String,
        @Query("platform") platform: String,
        @Query("netstate") netstate: String,
        @Query("suffix") suffix: String,
        @Query("version") version: String,
        @Query("appkey") appkey: String,
    ): BaseResult

    /**
     * 修改昵称
     */
    @GET("user_nickUpdate")
    suspend fun updateNickname(
        @Query("nickname") nickname: String,
        @Query("userid") userid: String,
        @Query("platform") platform: String,
        @Query("netstate") netstate: String,
        @Query("suffix") suffix: String,
        @Query("version") version: String,
        @Query("appkey") appkey: String,
    ): BaseResult

    /**
     * 获取用户信息
     */
    @GET("user_selUserInfo")
    suspend fun getUserInfo(
        @Query("userid") userid: String,
        @Query("platform") platform: String,
        @Query("netstate") netstate: String,
        @Query("suffix") suffix: String,
        @Query("version") version: String,
        @Query("appkey") appkey: String,
    ): UserInfo

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("sso_changePassword")
    suspend fun changePassword(
        @Query("username") username: String,
        @Field("oldPassword") oldPassword: String,
        @Field("password") password: String,
        @Query("platform") platform: String,
        @Query("netstate") netstate: String,
        @Query("suffix") suffix: String,
        @Query("version") version: String,
        @Query("appkey") appkey: String,
    ): BaseResult

    /**
     * 删除用户网关关系
     */
    @GET("app/sso_removeUserGatewayRela")
    suspend fun removeUserGatewayRelation(
        @Query("gatewayId") gatewayId: String,
        @Query("userId") userId: String,
        @Query("platform") platform: String,
        @Query("netstate") netstate: String,
        @Query("suffix") suffix: String,
        @Query("version") version: String,
        @Query("appkey") appkey: String,
    ): BaseResult

    /**
     * 检测升级
     */
    @GET("smart_detectUpgrade")
    suspend fun detectUpgrade(
        @Query("platform") platform: String,
        @Query("upgradeVersion") upgradeVersion: String,
    ): UpdateInfo

    /**
     * 获取推送列表
     */
    @GET("message_getMessageList")
    suspend fun getMessageList(
        @Query("pagesize") pagesize: Int,
        @Query("pagenum") pagenum: Int,
        @Query("status") status: Int,
        @Query("termialNo") termialNo: String,
        @Query("userId") userId: String,
        @Query("platform") platform: String,
        @Query("netstate") netstate: String,
        @Query("suffix") suffix: String,
        @Query("version") version: String,
        @Query("appkey") appkey: String,
        @Query("lang") lang: String,
    ): PushList

    /**
     * Like the other prodattrcode parameters, this one is marked encoded = true, so Retrofit
     * inserts the value without percent-encoding it. The caller must encode reserved characters
     * first; otherwise a raw & or = inside the value would split or corrupt the query string. The
     * response is parsed into ThermGroup, the same type that addThermGroup returns.
     */
    @GET("device_getTemperDeviceP15TypeValueLog")
    suspend fun getTemperDeviceLog(
        @Query("gwID") gwID: String,
        @Query("longaddr") longaddr: String,
        @Query("shortaddr") shortaddr: String,
        @Query("prodattrcode", encoded = true) prodattrcode: String,
        @Query("userid") userid: String,
        @Query("platform") platform: String,
        @Query("netstate") netstate: String,
        @Query("suffix") suffix: String,
        @Query("version") version: String,
        @Query("appkey") appkey: String,
    ): ThermGroup

    /**
     * Sends a tempertypeid together with a devicelogid, the same pair of parameters that
     * deleteThermLogsById takes. The Int tempertypeid is written into the query as its decimal
     * text, so 3 becomes tempertypeid=3. The result is only a BaseResult, so the caller learns
     * success or failure but gets no updated group data back.
     */
    @GET("device_addDeviceP15TemperType")
    suspend fun addDeviceThermType(
        @Query("tempertypeid") tempertypeid: Int,
        @Query("devicelogid") devicelogid: String,
        @Query("gwID") gwID: String,
        @Query("longaddr") longaddr: String,
        @Query("shortaddr") shortaddr: String,
        @Query("userid") userid: String,
        @Query("platform") platform: String,
        @Query("netstate") netstate: String,
        @Query("suffix") suffix: String,
        @Query("version") version: String,
        @Query("appkey") appkey: String,
    ): BaseResult

    /**
     * Takes no parameters, so the request goes to the bare path without the platform, version or
     * appkey query values that most other endpoints carry.
     */
    @GET("user_instructions")
    suspend fun getUserInstructions(): UserInstruction

    /**
     * Wire names come only from the annotations: the Kotlin parameter proid is sent as prodcode,
     * and wifiversion is sent as wifiVersion. This endpoint also omits the common client
     * parameters and sends just the three values shown.
     */
    @GET("smart_detectWifiDevVersion")
    suspend fun checkWifiUpgrade(
        @Query("prodcode") proid: String,
        @Query("wifiVersion") wifiversion: String,
        @Query("systemType") systemType: String,
    ): CheckWifiUpgrade

    /**
     * FormUrlEncoded places every Field value in an application/x-www-form-urlencoded request
     * body. Here only the password travels in the body, while the username and client parameters
     * stay in the URL query string. Retrofit rejects a FormUrlEncoded method that has no Field
     * parameter, so the password field must remain a Field for this declaration to stay valid.
     */
    @FormUrlEncoded
    @POST("sso_signIn")
    suspend fun signIn(
        @Query("username") username: String,
        @Field("password") password: String,
        @Query("platform") platform: String,
        @Query("netstate") netstate: String,
        @Query("suffix") suffix: String,
        @Query("version") version: String,
        @Query("appkey") appkey: String,
    ): Login

    /**
     * The Url parameter replaces the relative path: an absolute URL bypasses the base URL
     * entirely, while a relative one is resolved against it. This method is not suspend, so
     * nothing is sent until the returned Call is executed or enqueued. The ResponseBody must be
     * closed after reading to release the connection. Without a Streaming annotation, Retrofit
     * buffers the whole body in memory before handing it over.
     */
    @GET
    fun downloadFile(@Url fileUrl: String): Call<ResponseBody>

    /**
     * Unlike the sign-in style calls, every value here is a form field and none goes in the query;
     * the common client parameters are absent. The Int flag is written as decimal text, so passing
     * 1 sends switchInverse=1. The Kotlin name isSwitchReverse has no effect on the request.
     */
    @FormUrlEncoded
    @POST("device_setSwitchInverse")
    suspend fun setSwitchInverse(
        @Field("gwID") gwID: String,
        @Field("longaddr") longaddr: String,
        @Field("shortaddr") shortaddr: String,
        @Field("deviceType") deviceType: String,
        @Field("userid") userId: String,
        @Field("switchInverse") isSwitchReverse: Int,
    ): BaseResult

    /**
     * A plain GET, so the username and the SMS code both travel in the URL query string rather
     * than in a body. A failed check arrives as whatever the server puts in BaseResult, not as an
     * exception, unless the HTTP status itself is an error.
     */
    @GET("sso_validSmsVerificationCode")
    suspend fun validSmsCode(
        @Query("username") username: String,
        @Query("smsVerificationCode") smsVerificationCode: String,
        @Query("platform") platform: String,
        @Query("netstate") netstate: String,
        @Query("suffix") suffix: String,
        @Query("version") version: String,
        @Query("appkey") appkey: String,
    ): BaseResult

    /**
     * Shares signIn's split: only the new password goes into the form body. The SMS verification
     * code, username and client parameters go into the query, where they are percent-encoded by
     * Retrofit because encoded is not set.
     */
    @FormUrlEncoded
    @POST("sso_resetPassword")
    suspend fun resetPassword(
        @Query("username") username: String,
        @Field("password") password: String,
        @Query("smsVerificationCode") smsVerificationCode: String,
        @Query("platform") platform: String,
        @Query("netstate") netstate: String,
        @Query("suffix") suffix: String,
        @Query("version") version: String,
        @Query("appkey") appkey: String,
    ): BaseResult

    /**
     * Here pagesize and pagenum are typed String, unlike the Int paging parameters of
     * getTemperLogByName and getMessageList. The caller passes the number as text, such as "20",
     * and the request on the wire looks the same either way. As elsewhere, prodattrcode must
     * already be encoded by the caller.
     */
    @GET("device_getDeviceEpTypeValueLog")
    suspend fun getDeviceEpValueLogs(
        @Query("gwID") gwID: String,
        @Query("longaddr") longaddr: String,
        @Query("shortaddr") shortaddr: String,
        @Query("deviceType") deviceType: String,
        @Query("prodattrcode", encoded = true) prodattrcode: String,
        @Query("pagesize") pagesize: String,
        @Query("pagenum") pagenum: String,
        @Query("userid") userid: String,
        @Query("platform") platform: String,
        @Query("netstate") netstate: String,
        @Query("suffix") suffix: String,
        @Query("version") version: String,
        @Query("appkey") appkey: String,
    ): DeviceLog

    /**
     * 设备定时列表
     */
    @GET("device_getDeviceTimerTasks")
    suspend fun fetchDeviceTimerTasks(
        @Query("userid") userid: String,
        @Query("gwID") gwID: String,
        @Query("longaddr") longaddr: String,
        @Query("shortaddr") shortaddr: String,
        @Query("deviceType") deviceType: String,
        @Query("platform") platform: String,
        @Query("netstate") netstate: String,
        @Query("suffix") suffix: String,
        @Query("version") version: String,
        @Query("appkey") appkey: String,
    ): DeviceTask

    /**
     * 获取是否允许推送
     */
    @GET("device_getDevicePushSwitch")
    suspend fun getDevicePushSwitch(
        @Query("gwID") gwID: String,
        @Query("longaddr") longaddr: String,
        @Query("shortaddr") shortaddr: String,
        @Query("deviceType") deviceType: String,
        @Query("userid") userid: String,
    ): GetPushSwitch

    /**
     * 根据月日获取温控器的数据
     */
    @GET("device_getDeviceP15TypeValueLogByMonthDayName")
    suspend fun getThermLogByMonthDay(
        @Query("gwID") gwID: String,
        @Query("longaddr") longaddr: String,
        @Query("shortaddr") shortaddr: String,
        @Query("prodattrcode", encoded = true) prodattrcode: String,
        @Query("tempertypeid") tempertypeid: Int,
        @Query("starttime") starttime: String,
        @Query("endtime") endtime: String,
        @Query("userid") userid: String,
        @Query("platform") platform: String,
        @Query("netstate") netstate: String,
        @Query("suffix") suffix: String,
        @Query("version") version: String,
        @Query("appkey") appkey: String,
    ): ThermChartLog

    /**
     * The Body parameter is sent exactly as built. Its content type comes from the RequestBody
     * itself, because the method has neither FormUrlEncoded nor Multipart, so the caller must
     * assemble the whole payload. This declaration adds no query parameters, so the endpoint
     * receives only what the body holds plus anything the client stack appends.
     */
    @POST("user_appLogUpload")
    suspend fun uploadAppLog(
        @Body body: RequestBody,
    ): BaseResult

    /**
     * Has the same all-form-field shape as setSwitchInverse, identifying the device by gwID,
     * longaddr, shortaddr and deviceType. The Int subType is encoded as its decimal text in the
     * form body.
     */
    @FormUrlEncoded
    @POST("device_modifyDevSubType")
    suspend fun modifyDeviceSubType(
        @Field("gwID") gwID: String,
        @Field("longaddr") longaddr: String,
        @Field("shortaddr") shortaddr: String,
        @Field("deviceType") deviceType: String,
        @Field("userid") userid: String,
        @Field("subType") subType: Int,
    ): BaseResult

    /**
     * Follows the raw-body pattern of uploadAppLog: the caller builds the image payload and its
     * content type. The response is parsed into UserIcon instead of BaseResult, so the reply is
     * expected to carry avatar data rather than only a status.
     */
    @POST("user_avatarUpload")
    suspend fun uploadAvatar(
        @Body img: RequestBody
    ): UserIcon

    /**
     * Only the password is sent in the form body. The username, SMS verification code, time zone
     * and client parameters all go in the URL query. The time zone string is passed through
     * untouched apart from Retrofit's normal query percent-encoding.
     */
    @FormUrlEncoded
    @POST("sso_register")
    suspend fun register(
        @Query("username") username: String,
        @Field("password") password: String,
        @Query("smsVerificationCode") smsVerificationCode: String,
        @Query("timeZone") timeZone: String,
        @Query("platform") platform: String,
        @Query("netstate") netstate: String,
        @Query("suffix") suffix: String,
        @Query("version") version: String,
        @Query("appkey") appkey: String,
    ): BaseResult

}
