package com.garvador.core.cmd.light.lightbelt

import com.garvador.core.cmd.base.BaseDevice
import com.garvador.core.cmd.device.DeviceDetail

/**
 * 灯带rgb切换光色 Send
 *
 *
 */

class Send80018(deviceDetail: DeviceDetail, val color: String, val enable: String, val timer: String = "10") : BaseDevice(deviceDetail)
