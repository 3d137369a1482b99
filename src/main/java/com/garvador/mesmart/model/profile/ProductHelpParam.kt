/*
 * Serializable help request pairing a help type with a device class.
 */
package com.garvador.mesmart.model.profile

import com.garvador.mesmart.enums.DeviceClassType
import com.garvador.mesmart.enums.ProductHelpType

import java.io.Serializable

data class ProductHelpParam(
    val productHelpType: ProductHelpType,
    val deviceClassType: DeviceClassType = DeviceClassType.NA
) : Serializable
