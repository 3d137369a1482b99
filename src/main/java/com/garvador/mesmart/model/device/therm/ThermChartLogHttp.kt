/*
 * Device request that adds a group id plus start and end times, held as strings.
 */
package com.garvador.mesmart.model.device.therm

import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.mesmart.model.base.BaseDeviceHttp

class ThermChartLogHttp(deviceDetail: DeviceDetail, val groupId: Int, val startTime: String, val endTime: String) : BaseDeviceHttp(deviceDetail)
