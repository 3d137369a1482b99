/*
 * Maps scene trigger kinds to codes "0" to "5", with UNKNOWN as "0".
 */
package com.garvador.core.enums

/**
 * 情景条件类型
 */
enum class SceneConditionType(val value: String) {
    UNKNOWN("0"),
    MANUAL("1"),
    TIMING("2"),
    BACK_HOME("3"),
    LEAVE_HOME("4"),
    LINKAGE("5");
}
