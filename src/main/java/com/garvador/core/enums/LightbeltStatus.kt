/*
 * Maps each light strip mode to separate on and off codes; each off code is its on code plus 3,
 * e.g. FLASHING 2 and 5.
 */
package com.garvador.core.enums

/**
 * 灯带状态
 */
enum class LightbeltStatus(val value: String) {
    LIGHTING_ON("1"),
    LIGHTING_OFF("4"),
    FLASHING_ON("2"),
    FLASHING_OFF("5"),
    BREATHING_ON("3"),
    BREATHING_OFF("6");
}
