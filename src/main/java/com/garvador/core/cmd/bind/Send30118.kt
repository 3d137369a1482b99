/*
 * Request for command 30118 built from a DeviceDetail, with fixed endpoint fields and fixed
 * addresses.
 */
package com.garvador.core.cmd.bind

import com.garvador.core.cmd.base.BaseDevice
import com.garvador.core.cmd.device.DeviceDetail

class Send30118(deviceDetail: DeviceDetail) : BaseDevice(deviceDetail, true) {
    private val epType: String = "00"
    private val epAttr: String = "01"
    private var attrType: String = "0"
    private val attrValue: String = ""

    /**
     * This block runs after the BaseDevice constructor, so these fixed addresses replace any
     * values that constructor assigned.
     */
    init {
        shortAddress = "0000"
        longAddress = "0"
    }

}
