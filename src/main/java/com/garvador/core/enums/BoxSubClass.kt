/*
 * Maps each storage box model to its single-digit string code.
 */
package com.garvador.core.enums

/**
 * 格档杂物箱 - 设备型号
 */
enum class BoxSubClass(val value: String) {
    P018_0("0"),
    P018_1("1"),
    P018_2("2"),
    P018_3("3");
}
