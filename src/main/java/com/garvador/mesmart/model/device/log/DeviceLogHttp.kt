/*
 * Request parameters for a paged device log query, built on the device's base request.
 */
package com.garvador.mesmart.model.device.log

import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.mesmart.model.base.BaseDeviceHttp

class DeviceLogHttp(
    deviceDetail: DeviceDetail,
    val pageIndex: Int,
) : BaseDeviceHttp(
    deviceDetail
) {
    /**
     * Fixed at 20 and not a constructor parameter, so callers cannot change it.
     */
    val pageSize = 20
}
