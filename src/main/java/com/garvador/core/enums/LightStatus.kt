/*
 * Maps light on and off to the two-digit codes "01" and "00".
 */
package com.garvador.core.enums

/**
 * 灯的状态
 */
enum class LightStatus(val value: String) {
    ON("01"),
    OFF("00");
}
