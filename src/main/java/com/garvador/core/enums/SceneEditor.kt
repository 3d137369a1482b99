/*
 * Maps adding, deleting and updating a scene to codes "0" to "2".
 */
package com.garvador.core.enums

/**
 * 情景操作类型
 */
enum class SceneEditor(val value: String) {
    ADD("0"),
    DELETE("1"),
    UPDATE("2");
}
