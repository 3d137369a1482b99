/*
 * Describes one device as mapped by Gson, where SerializedName links each JSON key to a property
 * and unannotated properties such as deviceName and systemType keep their own names. Endpoint
 * readings arrive as the raw epDetails list and are decoded into an EpDetail only when epDetail is
 * first read.
 */
package com.garvador.core.cmd.device

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DeviceDetail : Serializable {
    /**
     * 设备网关唯一识别码
     */
    @SerializedName("gwID")
    var gatewayId: String? = null
    @SerializedName("type")
    var deviceClass: String? = null
    @SerializedName("longAddr")
    var longAddress: String? = null
    @SerializedName("shortAddr")
    var shortAddress: String? = null
    @SerializedName("prodCode")
    var deviceType: String? = null
    @SerializedName("subType")
    var deviceSubClass: String? = null
    @SerializedName("status")
    var deviceStatus: String? = null
    @SerializedName("switchInverse")
    var deviceInverse: String? = null
    var deviceName: String? = null
    @SerializedName("sysversion")
    var gatewayVersion: String? = null
    @SerializedName("version")
    var wifiVersion: String? = null
    @SerializedName("apenable")
    var gatewayApStatus: String? = null
    var systemType: String? = null


    /**
     * 温湿度传感器等端点数据
     */
    @SerializedName("epStatusObj")
    var epDetails: List<DeviceEp>? = null


    /**
     * Cache behind epDetail, which stays null until the getter first runs.
     */
    private var epDetailInstance: EpDetail? = null
    /**
     * Builds an EpDetail from epDetails on the first read and returns that same object afterwards,
     * so later changes to epDetails are not reflected. A null list yields an EpDetail with every
     * field null.
     */
    val epDetail: EpDetail
        get() {
            if (epDetailInstance == null) {
                epDetailInstance = EpDetail(epDetails)
            }
            return epDetailInstance!!
        }
}
