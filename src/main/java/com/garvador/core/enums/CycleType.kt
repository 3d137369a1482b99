/*
 * Maps repeat schedules to string codes; HAS_CYCLE alone is one character long.
 */
package com.garvador.core.enums

/**
 * 循环类型
 */
enum class CycleType(val value: String) {
    HAS_CYCLE("1"),
    ONCE("00000000"),
    EVERYDAY("11111111"),
    WEEKDAY("11111100"),
    WEEKEND("10000011");
}
