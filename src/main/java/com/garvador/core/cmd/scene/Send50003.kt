package com.garvador.core.cmd.scene

import com.google.gson.annotations.SerializedName as c_2
import com.garvador.core.cmd.base.Base

/**
 * Asks the gateway named by deviceCode for its scene list.
 */
data class Send50003(
    @c_2("gwID")
    val deviceCode: String? = null
) : Base()
