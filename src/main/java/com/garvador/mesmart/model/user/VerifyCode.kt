/*
 * Request for a verification code sent to an account, with the platform set to "android" by
 * default.
 */
package com.garvador.mesmart.model.user

data class VerifyCode(
    val account: String,
    val sendType: String,
    val platform: String = "android",
)
