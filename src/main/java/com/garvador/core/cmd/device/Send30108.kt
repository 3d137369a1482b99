/*
 * Request for command 30108 carrying only the device's gateway ID, or an empty string when that ID
 * is null.
 */
package com.garvador.core.cmd.device

import com.garvador.core.cmd.base.Base

class Send30108(deviceDetail: DeviceDetail) : Base() {
    val gwID: String = deviceDetail.gatewayId ?: ""
}
