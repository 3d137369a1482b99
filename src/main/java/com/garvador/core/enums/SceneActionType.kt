/*
 * Maps scene action kinds to codes; declaration order differs from code order, so an ordinal is
 * not the code.
 */
package com.garvador.core.enums

/**
 * 情景动作类型
 */
enum class SceneActionType(val value: String) {
    PUSH("4"),
    DELAY("2"),
    MESSAGE("3"),
    DEVICE("1");
}
