/*
 * A Base subclass that copies gateway and address fields from a DeviceDetail when it is
 * constructed. Each copy is made once, so later changes to the DeviceDetail are not reflected.
 */
package com.garvador.core.cmd.base

import com.google.gson.annotations.SerializedName
import com.garvador.core.cmd.device.DeviceDetail

/**
 * 设备命令基类：
 * - gatewayId：网关 ID。
 * - longAddress：终端长地址（可选）。
 * - shortAddress：终端短地址。
 */
open class BaseDevice(deviceDetail: DeviceDetail, needLongAddress: Boolean = false) : Base() {

    @SerializedName("gwID")
    var gatewayId: String? = deviceDetail.gatewayId

    @SerializedName("longAddr")
    var longAddress: String? = if (needLongAddress) {
        deviceDetail.longAddress
    } else null

    @SerializedName("shortAddr")
    var shortAddress: String? = deviceDetail.shortAddress
}
