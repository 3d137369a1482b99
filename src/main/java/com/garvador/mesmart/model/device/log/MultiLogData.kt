/*
 * One reading that pairs a date with humidity and temperature values, all kept as strings.
 */
package com.garvador.mesmart.model.device.log

class MultiLogData {

    var date: String = ""
    var humivalue: String = ""
    var tempvalue: String = ""
}
