/*
 * Request for command 30104 that sends one attribute type and one attribute value for the given
 * device through BaseDevice.
 */
package com.garvador.core.cmd.device

import com.garvador.core.cmd.base.BaseDevice

class Send30104(
        deviceDetail: DeviceDetail,
        attrType: String,
        attrValue: String
) : BaseDevice(deviceDetail, true) {

    val attrType: String = attrType
    val attrValue: String = attrValue

}
