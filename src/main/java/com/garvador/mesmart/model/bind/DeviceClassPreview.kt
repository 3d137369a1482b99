/*
 * Immutable item pairing a device type and name with a drawable; shortAddress defaults to empty.
 */
package com.garvador.mesmart.model.bind

import androidx.annotation.DrawableRes

class DeviceClassPreview(
    val deviceType: String,
    val name: String,
    @DrawableRes val src: Int,
    val shortAddress: String = ""
)
