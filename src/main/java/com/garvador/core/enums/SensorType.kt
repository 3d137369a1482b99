/*
 * Maps each attached device model to its single-digit string code.
 */
package com.garvador.core.enums

/**
 * 格档附属设备 - 设备型号
 */
enum class SensorType(val value: String) {
    P024_0("0"),
    P024_1("1"),
    P024_2("2");
}
