/*
 * Request built from a DeviceDetail alone, adding only a private status fixed at "1".
 */
package com.garvador.core.cmd.light.nightlight

import com.garvador.core.cmd.base.BaseDevice
import com.garvador.core.cmd.device.DeviceDetail

/**
 * 查氛围灯状态 Send
 *
 *
 */

class Send80025(deviceDetail: DeviceDetail) : BaseDevice(deviceDetail) {
    private val status: String = "1"
}
