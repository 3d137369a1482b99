/*
 * Outgoing device message whose status is BoxStatus.NORMAL_CLOSE for every instance.
 */
package com.garvador.core.cmd.sw

import com.garvador.core.cmd.base.BaseDevice
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.core.enums.BoxStatus

/**
 * 描述: 网关-->前端
 */
class Send80028(
    deviceDetail: DeviceDetail
) : BaseDevice(deviceDetail) {

    private val status = BoxStatus.NORMAL_CLOSE.value
}
