/*
 * Four period sizes, from a single day up to a whole year.
 */
package com.garvador.mesmart.model.device.log

enum class DateMode {
    DAY,
    WEEK,
    MONTH,
    YEAR
}
