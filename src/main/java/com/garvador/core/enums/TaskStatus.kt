/*
 * Maps task actions and enable flags to codes; DELETE and UN_ENABLE share "0", and MODIFY and
 * ENABLE share "1".
 */
package com.garvador.core.enums

/**
 * 任务状态
 */
enum class TaskStatus(val value: String) {
    DELETE("0"),
    MODIFY("1"),
    CLOSE("2"),
    ENABLE("1"),
    UN_ENABLE("0");
}
