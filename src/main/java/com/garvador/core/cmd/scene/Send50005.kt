/*
 * Request naming one scene by ID; unlike Send50004, it is a plain class.
 */
package com.garvador.core.cmd.scene

import com.google.gson.annotations.SerializedName
import com.garvador.core.cmd.base.Base

class Send50005(
    @SerializedName("gwID")
    val deviceCode: String? = null,

    val sceneID: String
) : Base()
