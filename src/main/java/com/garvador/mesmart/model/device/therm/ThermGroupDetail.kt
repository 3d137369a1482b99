/*
 * Serializable group record whose id and name come from the constructor, each mapped to its own
 * Gson JSON key.
 */
package com.garvador.mesmart.model.device.therm

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ThermGroupDetail(thermGroupId: Int, thermGroupName: String) : Serializable {

    @SerializedName(value = "tempertypeid")
    var thermGroupId = thermGroupId

    @SerializedName(value = "tempertypename")
    var thermGroupName = thermGroupName

    /**
     * This value is nullable and stored as a string, though ThermGroupPreview parses it as a
     * number.
     */
    @SerializedName(value = "devicelogid")
    var thermLogNum: String? = null

}
