/*
 * Request for command 30107 that carries a new name for the given device.
 */
package com.garvador.core.cmd.device

import com.garvador.core.cmd.base.Base

class Send30107(
        deviceDetail: DeviceDetail,
        deviceName: String
) : Base() {
    /**
     * Falls back to an empty string when the device has no gateway ID, so this field is never
     * null.
     */
    private val gwID: String = deviceDetail.gatewayId ?: ""
    val deviceName: String = deviceName
}
