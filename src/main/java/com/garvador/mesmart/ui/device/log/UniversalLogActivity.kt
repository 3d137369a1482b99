/*
 * Hosts a device log screen that binds three view models to one layout, giving each the same
 * DeviceDetail from the launching intent before initializing it. UniversalDeviceVm, returned by
 * getViewModel, also takes battery and Wi-Fi version updates from EventBus, while log events go to
 * DeviceLogVm. When UniversalDeviceVm emits resultUnit, a wait dialog is shown, and confirming it
 * calls checkUpdate.
 */
package com.garvador.mesmart.ui.device.log

import com.palmwifi.mesmart_app.R
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.mesmart.databinding.ActivityUniversalLogBinding
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.ext.observeDialogEvents
import com.garvador.mesmart.ext.observeEvent
import com.garvador.mesmart.ext.observeNavigation
import com.garvador.mesmart.model.event.DeviceBatteryEvent
import com.garvador.mesmart.model.event.DeviceLogEvent
import com.garvador.mesmart.model.event.WifiVersionEvent
import com.garvador.mesmart.uc.dialog.MaterialDialogText
import com.garvador.mesmart.ui.base.BaseDeviceBindingActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UniversalLogActivity :
    BaseDeviceBindingActivity<ActivityUniversalLogBinding>() {

    override fun getViewModel(): UniversalDeviceVm = universalDeviceVm

    private val universalDeviceVm by obtainViewModel<UniversalDeviceVm>()

    override fun getLayoutId(): Int = R.layout.activity_universal_log

    override fun isEventBusEnabled(): Boolean = true

    override fun bindViewModels(binding: ActivityUniversalLogBinding) {
        val intent = intent
        // The cast throws if the extra is missing or of another type, so the launching intent must
        // put a DeviceDetail under the class's simple name.
        val deviceDetail = intent.getSerializableExtra(DeviceDetail::class.java.simpleName) as DeviceDetail

        getViewModel().let {
            observeDialogEvents(it)
            observeNavigation(it)
            it.deviceDetail = deviceDetail
            it.initialize()
            binding.universalDeviceVm = it
        }

        universalVm.let {
            observeDialogEvents(it)
            it.deviceDetail = deviceDetail
            it.initialize()
            binding.universalVm = it
        }
        deviceLogVm.let {
            observeDialogEvents(it)
            it.deviceDetail = deviceDetail
            it.initialize()
            binding.deviceLogVm = it
        }
    }

    override fun initData() {
        super.initData()
        observeEvent(getViewModel().resultUnit) {
            // With the cancel button hidden, the positive button is the dialog's only button, and
            // it leads to checkUpdate.
            MaterialDialogText(this).setTitle(R.string.gas_init_wait_title)
                .setMessage(R.string.gas_init_wait_message)
                .setCancelButtonVisible(false)
                .setPositiveListener {
                    getViewModel().checkUpdate()
                }
                .show()
        }
    }


    private val universalVm by obtainViewModel<UniversalVm>()


    private val deviceLogVm by obtainViewModel<DeviceLogVm>()

    /**
     * The default EventBus thread mode runs this on the posting thread, unlike onDeviceLogEvent,
     * which is delivered on the main thread.
     */
    @Subscribe
    fun onDeviceBatteryEvent(event: DeviceBatteryEvent) {
        getViewModel().updateBattery(event.battery)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceLogEvent(event: DeviceLogEvent) {
        deviceLogVm.updateLog(event.deviceEp)
    }

    @Subscribe
    fun onWifiVersionEvent(event: WifiVersionEvent) {
        getViewModel().updateWifiVersion(event.version)
    }

}
