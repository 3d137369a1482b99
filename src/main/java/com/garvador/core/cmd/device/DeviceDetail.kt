package com.garvador.core.cmd.device

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

class DeviceDetail : Serializable {
    /**
     * 设备网关唯一识别码
     */
    @c_2("gwID")
    var gatewayId: String? = null
    @c_2("type")
    var deviceClass: String? = null
    @c_2("longAddr")
    var longAddress: String? = null
    @c_2("shortAddr")
    var shortAddress: String? = null
    @c_2("prodCode")
    var deviceType: String? = null
    @c_2("subType")
    var deviceSubClass: String? = null
    @c_2("status")
    var deviceStatus: String? = null
    @c_2("switchInverse")
    var deviceInverse: String? = null
    var deviceName: String? = null
    @c_2("sysversion")
    var gatewayVersion: String? = null
    @c_2("version")
    var wifiVersion: String? = null
    @c_2("apenable")
    var gatewayApStatus: String? = null
    var systemType: String? = null


    /**
     * 温湿度传感器等端点数据
     */
    @c_2("epStatusObj")
    var epDetails: List<DeviceEp>? = null


    /**
     * Cache filled on first read of epDetail and never rebuilt afterwards.
     */
    private var epDetailInstance: EpDetail? = null
    /**
     * Reassigning epDetails after the first read does not refresh this, because the cached
     * EpDetail is kept.
     */
    val epDetail: EpDetail
        get() {
            if (epDetailInstance == null) {
                epDetailInstance = EpDetail(epDetails)
            }
            // Safe to force-unwrap, as the branch above always assigns a value first.
            return epDetailInstance!!
        }
}
