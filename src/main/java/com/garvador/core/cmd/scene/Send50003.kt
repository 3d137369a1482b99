/*
 * Request carrying only the gateway ID, with no scene named.
 */
package com.garvador.core.cmd.scene

import com.google.gson.annotations.SerializedName
import com.garvador.core.cmd.base.Base

data class Send50003(
    @SerializedName("gwID")
    val deviceCode: String? = null
) : Base()
