/*
 * Three status colours that decide which side a log row fills.
 */
package com.garvador.mesmart.model.device.log

enum class DotType {
    GREEN,
    YELLOW,
    RED
}
