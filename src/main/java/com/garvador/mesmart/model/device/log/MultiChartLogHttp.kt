/*
 * Request parameters that add a start time and an end time to the device's base request.
 */
package com.garvador.mesmart.model.device.log

import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.mesmart.model.base.BaseDeviceHttp

class MultiChartLogHttp(
    deviceDetail: DeviceDetail,
    val startTime: String,
    val endTime: String
) : BaseDeviceHttp(
    deviceDetail
)
