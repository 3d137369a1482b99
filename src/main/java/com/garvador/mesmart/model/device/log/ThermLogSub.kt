/*
 * Builds one multi-type list row (item type 2) from a ThermLogData record. It copies the record's
 * id, and helper utilities derive its display date, temperature text and icon. Dot and checkbox
 * visibility come from the caller, and the checkbox is hidden by default.
 */
package com.garvador.mesmart.model.device.log

import android.view.View
import androidx.databinding.ObservableBoolean
import com.garvador.mesmart.binding.recyclerview.multi.MultiTypeItem
import com.garvador.mesmart.model.device.therm.ThermLogData
import com.garvador.mesmart.utils.DateUtils
import com.garvador.mesmart.utils.DeviceUiHelper
import com.garvador.mesmart.utils.DeviceUtils

class ThermLogSub(
    deviceLogData: ThermLogData,
    isAllDate: Boolean = false,
    dotVisibility: Int = View.VISIBLE,
    chkVisibility: Int = View.GONE,
) : MultiTypeItem() {

    var logId = ""
    var dotVisibility = 0
    var chkVisibility = View.GONE
    /**
     * Observable, so bound views update when the checked state changes.
     */
    var checked = ObservableBoolean(false)
    var message = ""
    var date = ""
    var diamondRes: Int = 0

    init {
        this.dotVisibility = dotVisibility
        this.chkVisibility = chkVisibility
        logId = deviceLogData.thermLogId
        // When isAllDate is true, the raw date string is kept; otherwise it goes through
        // DateUtils.formatDate.
        date = if (isAllDate) deviceLogData.date else DateUtils.formatDate(deviceLogData.date)
        // A null result from formatTemperature becomes an empty message.
        message = DeviceUtils.formatTemperature(deviceLogData.value, true) ?: ""
        diamondRes = DeviceUiHelper.getThermIcon(deviceLogData)
    }

    override val itemType: Int
        get() = 2
}
