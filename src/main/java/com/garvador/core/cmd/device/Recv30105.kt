package com.garvador.core.cmd.device

import com.google.gson.annotations.SerializedName as c_2
import com.garvador.core.cmd.base.BaseRecv

/**
 * The endpoint list here is read from the key "epData", whereas DeviceDetail reads it from
 * "epStatusObj".
 */
class Recv30105 : BaseRecv() {
    /**
     * 设备网关唯一识别码
     */
    @c_2("gwID")
    var gatewayId: String? = null
        /**
         * Only set by deserialization or inside this class.
         */
        private set

    @c_2("longAddr")
    var longAddress: String? = null

    @c_2("shortAddr")
    var shortAddress: String? = null

    @c_2("status")
    var deviceStatus: String? = null
        private set

    /**
     * 温湿度传感器等端点数据
     */
    @c_2("epData")
    var epDetails: List<DeviceEp>? = null

}
