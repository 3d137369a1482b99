/*
 * Default strings for task editing. DEFAULT_TIMER seeds DeviceTaskDetail.timer for every new task.
 */
package com.garvador.core.constant

/**
 * 描述: 任务编辑
 */
object TaskConst {

    const val DEFAULT_TIMER = "10"

    const val CURTAIN_ACTION_EX = "01"

    const val COLOR_SUN = "000000000"

    const val COLOR_ALPHA = "000"

    const val LIGHT_DELAY_MIN = "01"

    const val SWITCH_ACTION_EX = "12"

    const val LIGHT_DURATION_MIN = "05"
}
