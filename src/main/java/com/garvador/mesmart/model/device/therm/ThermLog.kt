/*
 * Result type that carries a nullable flat list of log entries.
 */
package com.garvador.mesmart.model.device.therm

import com.garvador.mesmart.model.base.BaseResult

class ThermLog : BaseResult() {
    var temperLogValueType2: List<ThermLogData>? = null
}
