/*
 * Enum with the two constants TYPE_TEMP and TYPE_HUM.
 */
package com.garvador.mesmart.uc.dialog

enum class TempHumType {
    TYPE_TEMP,
    TYPE_HUM
}
