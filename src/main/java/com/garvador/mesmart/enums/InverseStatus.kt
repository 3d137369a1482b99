/*
 * Enum whose value field holds the string code for each state.
 */
package com.garvador.mesmart.enums

//0关，1开
enum class InverseStatus(val value: String) {
    OFF("0"),
    ON("1"),
}
