/*
 * Changes the update check for device type P016. On the first run, it marks the gas UI as done and
 * emits resultUnit instead of checking. Every other case calls checkUpdate.
 */
package com.garvador.mesmart.ui.device.log

import androidx.lifecycle.MutableLiveData
import com.garvador.mesmart.ui.base.BaseDeviceVm
import com.garvador.mesmart.utils.DeviceUtils
import com.garvador.mesmart.utils.Event

class UniversalDeviceVm : BaseDeviceVm() {
    val resultUnit = MutableLiveData<Event<Unit>>()

    override fun onLoadUpdate() {
        if ("P016" != deviceDetail.deviceType) {
            super.checkUpdate()
            return
        }
        // apply marks the flag before the if reads the original result.
        if (DeviceUtils.isFirstRunGasUi(deviceDetail).apply {
                if (this) {
                    DeviceUtils.markFirstRunGasUiDone(deviceDetail)
                }
            }) {
            resultUnit.value = Event(Unit)
            return
        }
        super.checkUpdate()
    }
}
