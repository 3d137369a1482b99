/*
 * Maps each curtain state to its two-digit string code.
 */
package com.garvador.core.enums

/**
 * 窗帘状态
 */
enum class CurtainStatus(val value: String) {
    OPEN("11"),
    CLOSE("12"),
    PAUSE("13");
}
