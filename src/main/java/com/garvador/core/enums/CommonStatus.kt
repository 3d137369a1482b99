/*
 * Maps on and off to the string codes "1" and "0".
 */
package com.garvador.core.enums

/**
 * 通用 - 布尔状态
 */
enum class CommonStatus(val value: String) {
    ON("1"),
    OFF("0");
}
