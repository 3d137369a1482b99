/*
 * Device request that adds a group id and a page count, with the page size fixed at 20.
 */
package com.garvador.mesmart.model.device.therm

import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.mesmart.model.base.BaseDeviceHttp

class ThermLogHttp(deviceDetail: DeviceDetail, val groupId: Int, val pageCount: Int) : BaseDeviceHttp(deviceDetail) {
    val pageSize = 20
}
