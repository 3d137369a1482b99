/*
 * Builds one multi-type list row (item type 2) from a device log entry. Helper utilities supply
 * its status icon, dot colour, formatted date and text. Green and yellow entries fill the left
 * date and message, red entries fill the right pair, and the side not chosen keeps its empty
 * default.
 */
package com.garvador.mesmart.model.device.log

import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.mesmart.binding.recyclerview.multi.MultiTypeItem
import com.garvador.mesmart.utils.DateUtils
import com.garvador.mesmart.utils.DeviceUiHelper
import com.garvador.mesmart.utils.DeviceUtils

class DeviceLogSub(
    deviceDetail: DeviceDetail,
    deviceLogData: DeviceLogData,
) : MultiTypeItem() {

    override val itemType: Int get() = 2

    /**
     * Both connector line visibilities stay at 0 here, which equals View.VISIBLE.
     */
    var lineTopVisibility: Int = 0
    var lineBottomVisibility: Int = 0
    var diamondRes: Int = 0
    var messageLeft: String = ""
    var messageRight: String = ""
    var dateLeft: String = ""
    var dateRight: String = ""

    init {
        diamondRes = DeviceUiHelper.getStatusBackground(deviceDetail, deviceLogData)
        val dotType = DeviceUtils.getLogDotType(deviceDetail, deviceLogData)
        val formatDate = DateUtils.formatDate(deviceLogData.date)
        // A null log text becomes an empty string so the message fields stay non-null.
        val logText = DeviceUtils.getLogText(deviceDetail, deviceLogData).orEmpty()
        when (dotType) {
            DotType.GREEN, DotType.YELLOW -> {
                dateLeft = formatDate
                messageLeft = logText
            }

            DotType.RED -> {
                dateRight = formatDate
                messageRight = logText
            }
        }
    }
}
