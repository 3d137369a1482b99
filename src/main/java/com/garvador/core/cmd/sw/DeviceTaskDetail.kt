/*
 * Holds one device timer task as a serializable bean whose timer id comes from the constructor.
 * The countdown starts at TaskConst.DEFAULT_TIMER ("10") and the state starts at
 * TaskStatus.MODIFY's value. Send80023 reads the title, timer id, start time and cycle.
 */
package com.garvador.core.cmd.sw

import com.garvador.core.constant.TaskConst
import com.garvador.core.enums.TaskStatus

import java.io.Serializable

/**
 * 描述: 定时任务
 */
class DeviceTaskDetail(timerNum: String?) : Serializable {

    var deviceId: Int = 0

    var taskId: Int = 0

    var title: String? = null

    //定时id
    var timerNum: String? = timerNum

    /**
     * Typed Any?, so any value kind can be stored here.
     */
    var epType: Any? = null

    //设置方式
    var setMode: String? = null

    //时间(003100a300572af3800b0a28)
    var startTimer: String? = null

    //设备数据(08)
    var color: String? = null

    var speed: Any? = null

    //倒计时(10)
    var timer: String? = TaskConst.DEFAULT_TIMER

    //状态(0开/1关/3未编辑)
    var state: String? = TaskStatus.MODIFY.value

    //星期每周期数(0000000002) 周，周二
    var setCycle: String? = null

    //创建时间
    var createDate: String? = null

    //修改时间
    var updateDate: String? = null
}
