/*
 * Serializable value pair of a device class enum and a device type string, compared by value.
 */
package com.garvador.mesmart.model.bind

import com.garvador.mesmart.enums.DeviceClassType

import java.io.Serializable

data class DeviceResetParam(val deviceClassType: DeviceClassType, val deviceType: String) :
    Serializable
