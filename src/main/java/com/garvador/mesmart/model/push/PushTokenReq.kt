/*
 * Value holder for registering a push token; only userId may be null.
 */
package com.garvador.mesmart.model.push

data class PushTokenReq(
    val userId: Long?,
    val uuid: String,
    val pushToken: String,
    val platform: String,
    val language: String
)
