/*
 * Request body for a device's inverse setting, built on BaseDeviceHttp.
 */
package com.garvador.mesmart.model.set

import com.google.gson.annotations.SerializedName
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.mesmart.model.base.BaseDeviceHttp

class DeviceInverseHttp(deviceDetail: DeviceDetail, deviceInverse: Int) : BaseDeviceHttp(deviceDetail) {
    /**
     * Gson writes this value under the JSON key "switchInverse".
     */
    @SerializedName("switchInverse")
    val controlReverse: Int = deviceInverse
}
