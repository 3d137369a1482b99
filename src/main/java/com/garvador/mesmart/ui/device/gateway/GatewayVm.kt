/*
 * Backs the gateway page. initialize copies the gateway ID, version and AP status from
 * deviceDetail into the bound fields. The AP switch sends a GATEWAY_AP command carrying "1" or
 * "0". On success the new status is written back to deviceDetail; on failure the switch is set
 * back. The menu action posts the current deviceDetail as an Event for the page to act on.
 */
package com.garvador.mesmart.ui.device.gateway

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.core.cmd.gateway.Send20014
import com.garvador.core.sendCommandAndAwait
import com.garvador.core.utils.CommandFactory
import com.garvador.mesmart.ui.base.BaseDeviceVm
import com.garvador.mesmart.utils.Event

/**
 * The gateway page: its ID, firmware version and AP switch; the menu opens the gateway's own list.
 */
class GatewayVm : BaseDeviceVm() {
    val deviceOperationEvent = MutableLiveData<Event<DeviceDetail>>()
    val name = ObservableField<String>("")
    val description = ObservableField<String>("")
    val checked = ObservableBoolean(false)

    override val menuClick: () -> Unit = { deviceOperationEvent.value = Event(deviceDetail) }

    // The two-way binding has already flipped checked when the click arrives
    val onSwitchClick = View.OnClickListener { switchAp(checked.get()) }

    override fun initialize() {
        super.initialize()
        name.set(deviceDetail.gatewayId)
        description.set(deviceDetail.gatewayVersion)
        // Only the exact string "1" counts as on; null or any other value leaves the switch off.
        checked.set("1" == deviceDetail.gatewayApStatus)
    }

    override fun updateGatewayVersion(version: String) {
        super.updateGatewayVersion(version)
        // Keeps the shown version in step after an update reaches deviceDetail through the base
        // class.
        description.set(version)
    }

    // AP on is "1", off "0"; a failure puts the switch back
    private fun switchAp(open: Boolean) {
        val status = if (open) "1" else "0"
        launchUI {
            requestFlow {
                sendCommandAndAwait("GATEWAY_AP", CommandFactory.send20014(Send20014(status, deviceDetail.gatewayId.toString())))
            }.collectEx {
                if (it.isSuccess) {
                    // deviceDetail is changed only on success, so a later initialize shows only a
                    // status the gateway accepted.
                    deviceDetail.gatewayApStatus = status
                    dialogToastSuccess()
                } else {
                    checked.set(!open)
                    dialogToastFailure()
                }
            }
        }
    }
}
