/*
 * Enum whose value field holds the string code for each state.
 */
package com.garvador.mesmart.enums

//通知开关；1开，0关
enum class PushStatus(val value: String) {
    OFF("0"),
    ON("1"),
}
