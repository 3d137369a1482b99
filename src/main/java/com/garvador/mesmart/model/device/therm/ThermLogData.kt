/*
 * One log entry whose id, date and value are strings that default to empty.
 */
package com.garvador.mesmart.model.device.therm

import com.google.gson.annotations.SerializedName

class ThermLogData {

    @SerializedName(value = "devicelogid")
    var thermLogId = ""
    var date = ""
    var value = ""
}
