/*
 * Handles the reply to a box sub-class change for a BoxVm. On result code "1" it stores boxType as
 * a string on the managed device and on the view model's device, restarts the view model and posts
 * a DeviceSubClassEvent carrying the device address. Any other code only shows a warning.
 */
package com.garvador.mesmart.ui.device.box

import com.garvador.mesmart.manager.DeviceManager
import com.garvador.mesmart.model.base.BaseResult
import com.garvador.mesmart.model.event.DeviceSubClassEvent
import com.garvador.mesmart.utils.DeviceUtils
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.EventBus

class SubClassCollector(
    private val boxType: Int, private val vm: BoxVm
) : FlowCollector<BaseResult> {
    override suspend fun emit(value: BaseResult) {
        val subClass = boxType.toString()
        if ("1" == value.resultCode) {
            vm.dialogToastSuccess()
            val device = DeviceManager.findDeviceByAddress(vm.deviceDetail.longAddress)
            // If the address is not found in DeviceManager, no record or box type is saved, yet
            // the restart and the event still happen.
            if (device != null) {
                device.deviceSubClass = subClass
                DeviceManager.getInstance().saveDevices()
                vm.deviceDetail.deviceSubClass = subClass
                DeviceUtils.saveBoxType(vm.deviceDetail, subClass)
            }
            // Restarting the view model redraws the icon for the new box type; its channel
            // collector replaces the old one.
            vm.startViewModel()
            EventBus.getDefault().post(
                DeviceSubClassEvent(vm.deviceDetail.longAddress)
            )
        } else {
            vm.dialogToastWarning()
        }
    }
}
