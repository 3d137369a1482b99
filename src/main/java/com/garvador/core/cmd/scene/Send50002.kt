/*
 * Request carrying a gateway, a scene ID and the status to give that scene.
 */
package com.garvador.core.cmd.scene

import com.google.gson.annotations.SerializedName
import com.garvador.core.cmd.base.Base

data class Send50002(
    @SerializedName("gwID")
    val deviceCode: String? = null,

    val sceneID: String,

    val status: String
) : Base()
