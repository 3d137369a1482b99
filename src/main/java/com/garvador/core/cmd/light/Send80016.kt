package com.garvador.core.cmd.light

import com.garvador.core.cmd.base.BaseDevice
import com.garvador.core.cmd.device.DeviceDetail

/**
 * 查询可调节灯状态 Send
 *
 *
 */

class Send80016(deviceDetail: DeviceDetail) : BaseDevice(deviceDetail)
