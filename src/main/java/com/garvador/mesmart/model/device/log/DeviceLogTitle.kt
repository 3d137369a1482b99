/*
 * List row (item type 1) that splits a date string into a year label and a month.day label.
 */
package com.garvador.mesmart.model.device.log

import com.garvador.mesmart.binding.recyclerview.multi.MultiTypeItem

class DeviceLogTitle(
    var date: String = "",
) : MultiTypeItem() {

    override val itemType: Int
        get() = 1

    var monthAndDay: String = ""
    var year: String = ""

    init {
        // date is expected as yyyy-MM-dd or yyyyMMdd
        val split = date.replace("-", "")
        // Assumes at least eight characters once dashes are removed, or substring throws;
        // characters 0-3 become year, 4-5 and 6-7 become month and day.
        year = split.substring(0, 4)
        val month = split.substring(4, 6)
        val day = split.substring(6, 8)
        monthAndDay = "$month.$day"
    }
}
