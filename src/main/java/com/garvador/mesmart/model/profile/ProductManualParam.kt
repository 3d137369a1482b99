/*
 * Serializable pairing of a device class with a device type string, both required.
 */
package com.garvador.mesmart.model.profile

import com.garvador.mesmart.enums.DeviceClassType

import java.io.Serializable

data class ProductManualParam(
    val deviceClassType: DeviceClassType,
    val deviceType: String
) : Serializable
