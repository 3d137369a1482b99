/*
 * Copies the five settings of a Recv80027 into read-only fields at construction, beside a
 * DeviceDetail passed to BaseDevice. Later assignments to that Recv80027 do not reach these
 * copies.
 */
package com.garvador.core.cmd.light.nightlight

import com.garvador.core.cmd.base.BaseDevice
import com.garvador.core.cmd.device.DeviceDetail

class Send80026(deviceDetail: DeviceDetail, recv80027: Recv80027) : BaseDevice(deviceDetail) {
    val color: String? = recv80027.color
    val delaytime: String? = recv80027.delaytime
    val soundctr: String? = recv80027.soundctr
    val psensitive: String? = recv80027.psensitive
    val hminduction: String? = recv80027.hminduction
}
