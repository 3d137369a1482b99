/*
 * Derives display values from a DeviceDetail: status, class and online icons, a name, and two
 * description slots, each with an icon, text, colour and visibility. The constructor sets the
 * icons and name, and initOther fills the slots by device type only for online devices.
 * updateSubClass later refreshes just the status icon and name.
 */
package com.garvador.mesmart.model.device

import android.view.View
import com.palmwifi.mesmart_app.R
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.mesmart.utils.DeviceUiHelper
import com.garvador.mesmart.utils.DeviceUtils

class DevicePreview(deviceDetail: DeviceDetail) {

    /**
     * -1 means no resource is chosen; init replaces the three icon ids, while description ids and
     * colours stay -1 unless initOther sets them.
     */
    var deviceRes = -1
    var classRes = -1
    var stateRes = -1
    var deviceName: String = ""
    var desRes1 = -1
    var desResVisibility1 = View.GONE
    var description1: String = ""
    var desColor1 = -1
    var desRes2 = -1
    var desResVisibility2 = View.GONE
    var description2: String = ""
    var desColor2 = -1
    var updateVisibility = View.GONE
    var shortAddress: String? = deviceDetail.shortAddress
    var longAddress: String? = deviceDetail.longAddress

    init {
        deviceRes = DeviceUiHelper.getStatusIcon(deviceDetail)
        classRes = DeviceUiHelper.getClassIcon(deviceDetail)
        stateRes = DeviceUiHelper.getOnlineIcon(deviceDetail)
        var name: String? = deviceDetail.deviceName
        // A blank name counts as missing, so a name of "  " falls back to the helper's generated
        // name.
        if (name.isNullOrBlank()) {
            name = null
        }
        deviceName = name ?: DeviceUiHelper.getDeviceName(deviceDetail)
        if (DeviceUtils.isDeviceOnline(deviceDetail)) {
            initOther(deviceDetail)
        }
    }

    private fun initOther(deviceDetail: DeviceDetail) {
        // Device types not listed here fall to the empty else and keep both slots hidden.
        when (deviceDetail.deviceType) {
            "P015" -> {
                val temp = run {
                    val thermValue = deviceDetail.epDetail.thermValue
                    DeviceUtils.formatTemperature(thermValue, true)
                } ?: return
                desResVisibility1 = View.VISIBLE
                desRes1 = R.drawable.ic_device_temp
                description1 = temp
                desColor1 = R.color.colorRed
            }
            "P006" -> {
                desResVisibility1 = View.VISIBLE
                desResVisibility2 = View.VISIBLE
                desRes1 = R.drawable.ic_device_temp
                desRes2 = R.drawable.ic_device_hum
                desColor1 = R.color.colorTitleLight
                desColor2 = R.color.colorTitleLight
                description1 = run {
                    val value = deviceDetail.epDetail.tempValue
                    DeviceUtils.formatTenthsValue(value, true)
                } ?: "- - "
                description2 = run {
                    val value = deviceDetail.epDetail.humValue
                    DeviceUtils.formatIntegerValue(value, true)
                } ?: "- - "
            }
            "P016" -> {
                // A gas value that is absent or not an integer, such as "12.5", makes the method
                // return with nothing shown.
                val gas=deviceDetail.epDetail.gasValue?.toIntOrNull()?: return
                // The reading is shown only when isGas is true; null counts as false.
                if (deviceDetail.epDetail.isGas==true) {
                    val temp3 = run {
                        DeviceUtils.formatPpm(gas.toString(), true)
                    } ?: return
                    desResVisibility1 = View.VISIBLE
                    desRes1 = R.drawable.ic_device_gas
                    description1 = temp3
                    desColor1 = R.color.colorRed
                }

            }
            else -> {
            }
        }
    }

    fun updateSubClass(deviceDetail: DeviceDetail) {
        deviceRes = DeviceUiHelper.getStatusIcon(deviceDetail)
        var name: String? = deviceDetail.deviceName
        if (name.isNullOrBlank()) {
            name = null
        }
        deviceName = name ?: DeviceUiHelper.getDeviceName(deviceDetail)
    }
}
