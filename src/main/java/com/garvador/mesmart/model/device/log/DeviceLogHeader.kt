/*
 * List row that carries a date string and reports item type 0 to the multi-type list.
 */
package com.garvador.mesmart.model.device.log

import com.garvador.mesmart.binding.recyclerview.multi.MultiTypeItem

class DeviceLogHeader(
    var date: String = "",
) : MultiTypeItem() {

    override val itemType: Int
        get() = 0
}
