/*
 * Request for command 30105 that passes the device straight to BaseDevice.
 */
package com.garvador.core.cmd.device

import com.garvador.core.cmd.base.BaseDevice

class Send30105(deviceDetail: DeviceDetail) : BaseDevice(deviceDetail, true)
