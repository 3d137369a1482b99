/*
 * Names the three SharedPreferences files that SpUtils can open.
 */
package com.garvador.component.utils

enum class SpType(private val value: String) {

    DEFAULT("default"),

    SECOND("second"),

    THIRD("third");

    fun value(): String {
        return value
    }
}
