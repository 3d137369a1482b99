/*
 * Retrofit endpoints for uploading a push token and sending a verification code, both suspend
 * functions returning BaseResp with an untyped payload.
 */
package com.garvador.mesmart.api

import com.garvador.mesmart.model.base.BaseResp
import com.garvador.mesmart.model.push.PushTokenReq

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * sendVerifyCode sends one form field named data, so all content goes in that string.
 */
interface AppApi {

    /**
     * 上传 push token
     */
    @PUT("v1/push-token")
    suspend fun uploadPushToken(@Body pushTokenReq: PushTokenReq): BaseResp<Any?>

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("v1/send-verify-code")
    suspend fun sendVerifyCode(@Field("data") data: String): BaseResp<Any?>

}
