/*
 * Builds a view of one timer task for display. It copies the task's id and title, which falls back
 * to empty when null. StateUtils turns the start timer, cycle and state into text and an
 * observable enabled flag.
 */
package com.garvador.mesmart.model.device.switchctrl

import androidx.databinding.ObservableBoolean
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.core.cmd.sw.DeviceTaskDetail
import com.garvador.mesmart.utils.StateUtils

class DeviceTaskPreview(deviceTaskDetail: DeviceTaskDetail, deviceDetail: DeviceDetail) {

    var taskId = -1
    var taskName = ""
    var taskTime = ""
    var taskAction = ""
    var taskDes = ""
    var isTaskEnabled = ObservableBoolean(false)

    init {
        taskId = deviceTaskDetail.taskId
        taskTime = StateUtils.formatTimer(deviceTaskDetail.startTimer)

        taskName = deviceTaskDetail.title.orEmpty()

        val stateUtils = StateUtils
        // The action text depends on the device type. Only P018, P019 and P020 get one, and P018
        // also passes the device itself. Any other type leaves the text empty.
        taskAction = when (deviceDetail.deviceType) {
            "P018" -> {
                stateUtils.actionForP018(deviceDetail, deviceTaskDetail.startTimer)
            }

            "P019" -> {
                stateUtils.actionForP019(deviceTaskDetail.startTimer)
            }

            "P020" -> {
                stateUtils.actionForP020(deviceTaskDetail.startTimer)
            }

            else -> {
                ""
            }
        }
        taskDes = stateUtils.describeCycle(deviceTaskDetail.setCycle)
        isTaskEnabled.set(stateUtils.parseEnabled(deviceTaskDetail.state))

    }
}
