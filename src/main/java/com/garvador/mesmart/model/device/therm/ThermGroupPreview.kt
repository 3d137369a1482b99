/*
 * Copies a group's id and name and caps its log count as short badge text.
 */
package com.garvador.mesmart.model.device.therm

import java.io.Serializable

class ThermGroupPreview(thermGroupDetail: ThermGroupDetail) : Serializable {
    var groupId = -1
    var name = ""
    var message = ""

    init {
        groupId = thermGroupDetail.thermGroupId
        name = thermGroupDetail.thermGroupName
        // Null or non-numeric input gives "0", 150 gives "99+", and 42 gives "42".
        message = thermGroupDetail.thermLogNum?.toIntOrNull()?.let {
            if (it < 100) it.toString() else "99+"
        } ?: "0"
    }
}
