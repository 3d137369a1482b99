/*
 * Gives each device system type a fixed integer code through value.
 */
package com.garvador.mesmart.enums

/**
 * 设备系统类型
 *
 */
enum class DeviceSystemType(val value: Int) {
    OLD_NON_OS(1),
    OLD_RTOS(2),
    OPEN_WRT(10),
    ZIGBEE(20),
    NON_OS(30),
    RTOS(31),
}
