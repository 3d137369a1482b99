/*
 * Request type for reading a device's push switch, built from a DeviceDetail handed to
 * BaseDeviceHttp.
 */
package com.garvador.mesmart.model.push

import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.mesmart.model.base.BaseDeviceHttp

/**
 * 获取推送开关状态
 */
class GetPushSwitchHttp (
    deviceDetail: DeviceDetail
) : BaseDeviceHttp(deviceDetail ) {
    private var deviceId: String? = null
}
