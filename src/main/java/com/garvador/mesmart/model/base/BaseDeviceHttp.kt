/*
 * Base request body for device calls. It takes fields from a DeviceDetail, which Gson sends under
 * the names given in SerializedName, along with the common BaseHttp fields.
 */
package com.garvador.mesmart.model.base

import com.google.gson.annotations.SerializedName
import com.garvador.component.utils.UrlUtils
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.mesmart.utils.DeviceUtils

/**
 * The gateway id is sent only when deviceClass is "0" and is empty otherwise. Null fields become
 * "".
 */
open class BaseDeviceHttp(
    deviceDetail: DeviceDetail,
) : BaseHttp() {

    /**
     * 网关ID
     */
    @SerializedName("gwID")
    val gatewayId: String = if ("0" == deviceDetail.deviceClass) deviceDetail.gatewayId ?: "" else ""

    /**
     * 设备长地址
     */
    @SerializedName("longaddr")
    val longAddress: String = deviceDetail.longAddress ?: ""

    /**
     * 设备短地址
     */
    @SerializedName("shortaddr")
    val shortAddress: String = deviceDetail.shortAddress ?: ""

    /**
     * 设备类型
     */
    @SerializedName("deviceType")
    val deviceType: String = deviceDetail.deviceClass ?: ""

    /**
     * 属性代码（经URL编码）
     */
    @SerializedName("prodattrcode")
    val epType: String = UrlUtils.urlEncode(DeviceUtils.getEpTypeCode(deviceDetail))
}
