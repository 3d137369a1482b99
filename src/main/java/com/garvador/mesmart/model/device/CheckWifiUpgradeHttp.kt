/*
 * Snapshot of a device's wifiVersion, deviceType and systemType, each turned into a string once at
 * construction.
 */
package com.garvador.mesmart.model.device

import com.garvador.core.cmd.device.DeviceDetail

class CheckWifiUpgradeHttp(deviceDetail: DeviceDetail) {
    val wifiVersion: String = deviceDetail.wifiVersion.toString()
    val prodCode: String = deviceDetail.deviceType.toString()
    val systemType: String = deviceDetail.systemType.toString()
}
