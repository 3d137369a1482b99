/*
 * Builds an outgoing timer-task message. It reads title, timer id, start time and cycle from a
 * DeviceTaskDetail, and the class from a DeviceDetail, once at construction. Later reassignments
 * on either object are not reflected. The endpoint type is always EpConst.TIMING_TASK.
 */
package com.garvador.core.cmd.sw

import com.garvador.core.cmd.base.BaseDevice
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.core.constant.EpConst

/**
 * 描述: 网关-->前端
 */
class Send80023(
    deviceTaskDetail: DeviceTaskDetail,
    deviceDetail: DeviceDetail,
    settype: String
) :
    BaseDevice(deviceDetail, true) {

    //设置类型(1修改/0删除)
    val settype: String? = settype

    //定时任务名称
    val title: String? = deviceTaskDetail.title

    //定时id
    val timernum: String? = deviceTaskDetail.timerNum

    //设备类型
    val eptype: String? = EpConst.TIMING_TASK

    //时间(003100a300572af3800b0a28)
    val starttimer: String? = deviceTaskDetail.startTimer

    //星期(0000000002)
    val setcycle: String? = deviceTaskDetail.setCycle

    val deviceType: String? = deviceDetail.deviceClass
}
