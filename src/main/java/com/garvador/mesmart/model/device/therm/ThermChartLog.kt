/*
 * Result type that carries a nullable list of lists of log entries.
 */
package com.garvador.mesmart.model.device.therm

import com.garvador.mesmart.model.base.BaseResult

class ThermChartLog : BaseResult() {
    val temperLogValueTypeList: List<List<ThermLogData>>? = null
}
