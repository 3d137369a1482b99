/*
 * Builds a timer request by copying fields of a DeviceTaskDetail and the device class of a
 * DeviceDetail into read-only properties at construction. The DeviceDetail and true go to
 * BaseDevice, and settype is kept as given, null allowed.
 */
package com.garvador.core.cmd.light

import com.garvador.core.cmd.base.BaseDevice
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.core.cmd.sw.DeviceTaskDetail

/**
 * 子设备设置定时 Send
 *
 *
 */

class Send80017(deviceTaskDetail: DeviceTaskDetail, deviceDetail: DeviceDetail, val settype: String?) : BaseDevice(deviceDetail, true) {
    val title: String? = deviceTaskDetail.title
    val timernum: String? = deviceTaskDetail.timerNum
    val setmode: String? = deviceTaskDetail.setMode //1开/关，2调低/高
    val starttimer: String? = deviceTaskDetail.startTimer //10秒-65535秒
    val color: String? = deviceTaskDetail.color
    val timer: String? = deviceTaskDetail.timer //合适用，24小时HHMMSS
    val setcycle: String? = deviceTaskDetail.setCycle //设置周期 127:每天 124:周一到周五 3:周六周日 1~7:周一到周日 0:单次
    /**
     * Taken from deviceDetail.deviceClass rather than from the task detail.
     */
    val deviceType: String? = deviceDetail.deviceClass
}
