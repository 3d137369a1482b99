package com.garvador.mesmart.model.push

import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.mesmart.model.base.BaseDeviceHttp

/**
 * 更新推送开关状态
 */
class UpdatePushSwitchHttp (
    deviceDetail: DeviceDetail,
    val pushSwitch: String
) : BaseDeviceHttp(deviceDetail  )
