/*
 * Serializable enum of device classes: WIFI, ZIGBEE, and NA.
 */
package com.garvador.mesmart.enums

import java.io.Serializable

enum class DeviceClassType:Serializable {
    /**
     * WIFI设备
     */
    WIFI,

    /**
     * zigBee-设备
     */
    ZIGBEE,

    NA,
}
