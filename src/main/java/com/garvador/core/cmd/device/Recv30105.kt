/*
 * Response for command 30105 with the gateway ID, addresses, status and endpoint list for one
 * device. The endpoint list is read from the "epData" key, while DeviceDetail reads its list from
 * "epStatusObj".
 */
package com.garvador.core.cmd.device

import com.google.gson.annotations.SerializedName
import com.garvador.core.cmd.base.BaseRecv

class Recv30105 : BaseRecv() {
    /**
     * 设备网关唯一识别码
     */
    @SerializedName("gwID")
    var gatewayId: String? = null
        /**
         * Outside code can read the gateway ID but cannot change it, while the address fields
         * below stay writable.
         */
        private set

    @SerializedName("longAddr")
    var longAddress: String? = null

    @SerializedName("shortAddr")
    var shortAddress: String? = null

    @SerializedName("status")
    var deviceStatus: String? = null
        private set

    /**
     * 温湿度传感器等端点数据
     */
    @SerializedName("epData")
    var epDetails: List<DeviceEp>? = null

}
