/*
 * Plain holder for one log entry, with every field defaulting to an empty string.
 */
package com.garvador.mesmart.model.device.log

class DeviceLogData {
    var date: String = ""
    var epType = ""
    var value = ""
    var epAttrValue = ""
}
