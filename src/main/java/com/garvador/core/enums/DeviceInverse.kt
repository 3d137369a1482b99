/*
 * Maps the inverse setting to an integer, 1 for ON and 0 for OFF.
 */
package com.garvador.core.enums

/**
 * 反向设置
 */
enum class DeviceInverse(val value: Int) {
    ON(1),
    OFF(0);
}
