/*
 * Holds the fields that every protocol message carries, with Gson names for userId and serialNo.
 * The two init overloads fill those fields in one call. The longer overload sets toterminalType
 * and then delegates to the shorter one.
 */
package com.garvador.core.cmd.base

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 协议基础字段：
 * - cmd：统一指令号。
 * - userId：用户标识。
 * - serialNo：请求序列号。
 * - terminalType/terminalId/toterminalType：终端定位信息。
 */
open class Base : Serializable {
    var cmd: String? = null

    /**
     * Serialized as "userID", not as the Kotlin property name.
     */
    @SerializedName("userID")
    var userId: String? = null

    @SerializedName("ReqSerialNo")
    var serialNo: String? = null
    var terminalType: String? = null
    var terminalId: String? = null
    var toterminalType: String? = null

    fun init(
        userId: String?,
        serialNo: String,
        cmd: String,
        terminalType: String,
        terminalId: String?,
        toterminalType: String?
    ) {
        this.toterminalType = toterminalType
        init(userId, serialNo, cmd, terminalType, terminalId)
    }

    /**
     * Leaves toterminalType untouched, so any earlier value stays when this overload is called
     * directly.
     */
    fun init(
        userId: String?,
        serialNo: String,
        cmd: String,
        terminalType: String,
        terminalId: String?
    ) {
        this.userId = userId
        this.serialNo = serialNo
        this.cmd = cmd
        this.terminalType = terminalType
        this.terminalId = terminalId
    }
}
