/*
 * Maps each storage box state to the string code it carries.
 */
package com.garvador.core.enums

/**
 * 格档杂物箱 - 状态
 */
enum class BoxStatus(val value: String) {
    NORMAL_CLOSE("00"),
    COMMON_OPEN("01"),
    VALVE_CLOSE("02");
}
