package com.garvador.core.cmd.light.nightlight

import com.garvador.core.cmd.base.BaseDevice
import com.garvador.core.cmd.device.DeviceDetail

/**
 * 设置氛围灯状态 Send
 *
 *
 */

class Send80024(deviceDetail: DeviceDetail, val color: String, val status: String) : BaseDevice(deviceDetail)
