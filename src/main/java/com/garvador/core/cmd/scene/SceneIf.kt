/*
 * One scene condition on a device endpoint: device type, subclass, address and endpoint type, plus
 * three command strings sent under the JSON keys valStatus, gel and val.
 */
package com.garvador.core.cmd.scene

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SceneIf(
    var deviceType: String?,

    @SerializedName("subType")
    var deviceSubClass: String?,

    @SerializedName("shortAddr") var shortAddress: String?,

    var epType: String?,

    @SerializedName("valStatus") var opsTypeCmd: String?,

    @SerializedName("gel") var opsCmd: String?,

    @SerializedName("val") var opsValueCmd: String?
) : Serializable
