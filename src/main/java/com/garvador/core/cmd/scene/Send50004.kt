/*
 * Request naming one scene on a gateway by its scene ID.
 */
package com.garvador.core.cmd.scene

import com.google.gson.annotations.SerializedName
import com.garvador.core.cmd.base.Base

data class Send50004(
    @SerializedName("gwID")
    val deviceCode: String? = null,

    val sceneID: String
) : Base()
