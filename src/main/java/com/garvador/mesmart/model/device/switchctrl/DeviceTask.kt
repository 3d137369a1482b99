/*
 * Result type that holds a nullable list of timer task details; the list stays null until it is
 * set.
 */
package com.garvador.mesmart.model.device.switchctrl

import com.garvador.core.cmd.sw.DeviceTaskDetail
import com.garvador.mesmart.model.base.BaseResult

class DeviceTask : BaseResult() {

    var smartDeviceTimerTasks: List<DeviceTaskDetail>? = null
}
