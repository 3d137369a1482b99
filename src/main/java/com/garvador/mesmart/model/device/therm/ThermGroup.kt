/*
 * Result type that carries a nullable list of group details, null when absent.
 */
package com.garvador.mesmart.model.device.therm

import com.garvador.mesmart.model.base.BaseResult

class ThermGroup : BaseResult() {
    val temperLogValueType: List<ThermGroupDetail>? = null
}
