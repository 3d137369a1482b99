/*
 * Holds one endpoint record: a type code, a status that defaults to "00" and an attribute that
 * defaults to empty.
 */
package com.garvador.core.cmd.device

import java.io.Serializable

class DeviceEp(epType: String) : Serializable {
    var epType: String? = epType
    var epStatus: String? = "00"
    var epAttr: String? = ""

}
