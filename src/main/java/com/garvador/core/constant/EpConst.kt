/*
 * Maps endpoint kinds to two-character codes used in device messages. UNKNOWN is the only value
 * that is a word rather than a code.
 */
package com.garvador.core.constant

/**
 * 描述: 设备类型
 */
object EpConst {

    const val UNKNOWN = "Unknown"

    const val OPEN = "22"

    const val LIGHT_STATUS = "32"

    const val SWITCH_CONTROL = "20"

    const val TIMING_TASK = "8E"

    const val BATTERY = "8B"

    const val GAS = "92"

    const val HUM = "85"

    const val INTRUDE = "23"

    const val LEAK = "87"

    const val INFRARED = "8A"

    const val MOVE = "88"

    const val SMOKE = "91"

    const val TEMP = "84"

    const val THERM = "82"

    /**
     * Joins two codes with a pipe, giving "88|8A".
     */
    const val MOVE_AND_INFRARED = MOVE + "|" + INFRARED

    const val EP_STATUS_CLOSE = "00"

    const val EP_STATUS_OPEN = "01"
}
