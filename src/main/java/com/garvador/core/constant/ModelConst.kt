/*
 * Pairs Kotlin-side names with the JSON keys used in messages. opsDoTypeCmd and opsIfValueCmd both
 * map to "val". A single JSON object can therefore carry only one of them, and the meaning depends
 * on context.
 */
package com.garvador.core.constant

/**
 * 描述: GSON映射表
 */
object ModelConst {

    const val userId = "userID"

    const val gatewayId = "gwID"

    const val serialNo = "ReqSerialNo"

    const val gatewayVersion = "sysversion"

    const val gatewayApStatus = "apenable"

    const val wifiVersion = "version"

    const val deviceStatus = "status"

    const val deviceType = "prodCode"

    const val shortAddress = "shortAddr"

    const val longAddress = "longAddr"

    const val deviceClass = "type"

    const val deviceSubClass = "subType"

    const val deviceInverse = "switchInverse"

    const val epDetails = "epStatusObj"

    const val epDetailsEx = "epData"

    const val sceneActionType = "activeType"

    const val opsCmd = "gel"

    const val opsDoTypeCmd = "val"

    const val opsIfTypeCmd = "valStatus"

    const val opsIfValueCmd = "val"

    const val delayTime = "seq"
}
