/*
 * Request body for a device's subtype, built on BaseDeviceHttp.
 */
package com.garvador.mesmart.model.set

import com.google.gson.annotations.SerializedName
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.mesmart.model.base.BaseDeviceHttp

class DeviceSubClassHttp(deviceDetail: DeviceDetail, boxType: Int) : BaseDeviceHttp(deviceDetail) {
    /**
     * Gson writes this value under the JSON key "subType".
     */
    @SerializedName("subType")
    val boxType = boxType
}
