/*
 * Holds one received push message about a device: its gateway, short and long addresses, type,
 * name, status and endpoint list, mapped from JSON keys by the Gson annotations. The epDetail
 * property wraps the endpoint list in an EpDetail.
 */
package com.garvador.core.cmd.push

import com.google.gson.annotations.SerializedName
import com.garvador.core.cmd.base.BaseRecv
import com.garvador.core.cmd.device.DeviceEp
import com.garvador.core.cmd.device.EpDetail

class Recv30119 : BaseRecv() {
    @SerializedName("gwID")
    var gatewayId: String? = null
        private set

    @SerializedName("shortAddr")
    var shortAddress: String? = null

    @SerializedName("longAddr")
    var longAddress: String? = null

    var deviceType: String? = null

    var deviceName: String? = null

    @SerializedName("epData")
    var epDetails: List<DeviceEp>? = null

    private var epDetailInstance: EpDetail? = null

    @SerializedName("status")
    var deviceStatus: String? = null

    val epDetail: EpDetail
        get() {
            // The EpDetail is built from epDetails on the first read and cached. Reassigning
            // epDetails later does not rebuild it.
            return epDetailInstance ?: EpDetail(epDetails).also { epDetailInstance = it }
        }


}
