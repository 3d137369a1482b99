package com.garvador.core.cmd.scene

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * One scene condition; three fields use different JSON names from their Kotlin names.
 */
class SceneIf(
    var deviceType: String?,

    @c_2("subType")
    var deviceSubClass: String?,

    @c_2("shortAddr") var shortAddress: String?,

    var epType: String?,

    @c_2("valStatus") var opsTypeCmd: String?,

    @c_2("gel") var opsCmd: String?,

    @c_2("val") var opsValueCmd: String?
) : Serializable
