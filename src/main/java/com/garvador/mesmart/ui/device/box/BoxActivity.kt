/*
 * Shows a box device through a data-bound BoxVm and turns the model's one-off events into dialogs.
 * initBinding gives the model the DeviceDetail from the launching intent, initialises it and binds
 * it. observerViewModelEvent then answers inversion requests with a confirm dialog and sub class
 * requests with a list dialog, and each dialog calls back into the model. Sub class and Wi-Fi
 * version messages from the event bus refresh the model's name or version.
 */
package com.garvador.mesmart.ui.device.box

import com.palmwifi.mesmart_app.R
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.mesmart.databinding.ActivityBoxBinding
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.ext.observeDialogEvents
import com.garvador.mesmart.ext.observeEvent
import com.garvador.mesmart.ext.observeNavigation
import com.garvador.mesmart.ext.observeProgressDialog
import com.garvador.mesmart.model.event.DeviceSubClassEvent
import com.garvador.mesmart.model.event.WifiVersionEvent
import com.garvador.mesmart.uc.dialog.MaterialDialogList
import com.garvador.mesmart.uc.dialog.MaterialDialogText
import com.garvador.mesmart.ui.base.BaseDeviceBindingActivity
import org.greenrobot.eventbus.Subscribe

class BoxActivity : BaseDeviceBindingActivity<ActivityBoxBinding>() {
    /**
     * Built on first access through getViewModel, so every caller shares one BoxVm.
     */
    private val viewModelLazy: Lazy<BoxVm> = obtainViewModel<BoxVm>()
    override fun getViewModel(): BoxVm {
        return viewModelLazy.value
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_box
    }

    override fun observerViewModelEvent() {
        super.observerViewModelEvent()

        observeEvent(getViewModel().deviceInverseEvent) {
            MaterialDialogText(this)
                .setTitle(R.string.box_device_inverse)
                .setMessage(R.string.box_device_inverse_message)
                .setPositiveListener {
                    // The inversion update is wired only to the positive button.
                    getViewModel().updateDeviceInverse()
                }
                .show()
        }

        // Positions start at zero, so picking the first box_type entry at position 0 sends sub
        // class 1, and the third entry sends 3.
        observeEvent(getViewModel().subClassEvent) {
            MaterialDialogList(this)
                .setTitle(R.string.device_type_select)
                .setItemsFromRes(R.array.box_type) { _, position, _ ->
                    // sub classes are numbered from 1
                    getViewModel().updateDeviceSubClass(position + 1)
                }
                .show()
        }
    }

    override fun initBinding(binding: ActivityBoxBinding) {
        val vm = getViewModel()
        observeDialogEvents(vm)
        observeProgressDialog(vm)
        observeNavigation(vm)

        // The launching intent must carry a DeviceDetail keyed by its simple class name, because
        // the non-null cast throws when the extra is missing.
        vm.deviceDetail = intent.getSerializableExtra(DeviceDetail::class.java.simpleName) as DeviceDetail
        vm.pushEnabled = false
        // Both fields are assigned before initialize() runs, and the binding gets the model last.
        vm.initialize()
        binding.vm = vm
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    @Subscribe
    fun onDeviceSubClassEvent(event: DeviceSubClassEvent) {
        // Only the name is recomputed, and the event's contents are not read.
        getViewModel().initDeviceName()
    }

    @Subscribe
    fun onWifiVersionEvent(event: WifiVersionEvent) {
        getViewModel().updateWifiVersion(event.version)
    }
}
