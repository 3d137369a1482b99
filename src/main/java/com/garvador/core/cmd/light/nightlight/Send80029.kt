/*
 * BaseDevice subclass built from a DeviceDetail, adding no members of its own.
 */
package com.garvador.core.cmd.light.nightlight

import com.garvador.core.cmd.base.BaseDevice
import com.garvador.core.cmd.device.DeviceDetail

class Send80029(deviceDetail: DeviceDetail) : BaseDevice(deviceDetail)
