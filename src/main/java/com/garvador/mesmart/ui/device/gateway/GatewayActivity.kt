/*
 * Shows a gateway device bound to a GatewayVm and offers rename, delete and update from an
 * operation menu. When the model emits deviceOperationEvent, a list dialog opens. The chosen entry
 * leads to a rename edit dialog, a delete confirmation, or navigation to GatewayVersionActivity
 * through the model's pairEvent. initBinding needs a DeviceDetail in the launching intent, and
 * gateway version messages from the event bus update the model.
 */
package com.garvador.mesmart.ui.device.gateway

import com.palmwifi.mesmart_app.R
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.mesmart.databinding.ActivityGatewayBinding
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.ext.observeDialogEvents
import com.garvador.mesmart.ext.observeEvent
import com.garvador.mesmart.ext.observeNavigation
import com.garvador.mesmart.ext.observeProgressDialog
import com.garvador.mesmart.model.event.GatewayVersionEvent
import com.garvador.mesmart.uc.dialog.MaterialDialogEdit
import com.garvador.mesmart.uc.dialog.MaterialDialogList
import com.garvador.mesmart.uc.dialog.MaterialDialogText
import com.garvador.mesmart.ui.base.BaseDeviceBindingActivity
import com.garvador.mesmart.ui.device.update.GatewayVersionActivity
import com.garvador.mesmart.utils.Event
import com.garvador.mesmart.utils.WarpPair
import org.greenrobot.eventbus.Subscribe

class GatewayActivity : BaseDeviceBindingActivity<ActivityGatewayBinding>() {
    private val viewModelLazy: Lazy<GatewayVm> = obtainViewModel<GatewayVm>()
    override fun getViewModel(): GatewayVm {
        return viewModelLazy.value
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_gateway
    }

    override fun observerViewModelEvent() {
        super.observerViewModelEvent()
        observeEvent(getViewModel().deviceOperationEvent) {
            // Entries are matched by their displayed text against the rename, delete and update
            // strings, so device_wifi_menu_operation entries must equal those strings exactly, and
            // any other entry does nothing.
            MaterialDialogList(this)
                .setTitle(R.string.device_operation)
                .setItemsFromRes(R.array.device_wifi_menu_operation) { _, _, text ->
                    if (text == getString(R.string.rename)) {
                        showDialogGatewayRename()
                    } else if (text == getString(R.string.delete)) {
                        showDialogGatewayDelete()
                    } else if (text == getString(R.string.update)) {
                        // The event's payload goes out as the extra keyed by DeviceDetail's simple
                        // name, the same key initBinding reads, with GatewayVersionActivity as the
                        // target screen.
                        getViewModel().pairEvent.value = Event(WarpPair(GatewayVersionActivity::class.java, Pair(DeviceDetail::class.java.simpleName, it)))
                    }
                }
                .show()
        }
    }

    private fun showDialogGatewayRename() {
        // The field starts with the current name and takes at most 32 characters, and renameDevice
        // gets the entered text only from the positive listener.
        MaterialDialogEdit(this)
            .setTitle(R.string.device_rename)
            .setText(getViewModel().deviceName.get().toString())
            .setHint(R.string.device_name_hint)
            .setMaxLength(32)
            .setPositiveListener { _, message ->
                getViewModel().renameDevice(message)
            }
            .show()
    }

    private fun showDialogGatewayDelete() {
        MaterialDialogText(this)
            .setTitle(R.string.device_delete)
            .setMessage(R.string.device_delete_message)
            .setPositiveListener {
                // deleteDevice runs only after the user confirms.
                getViewModel().deleteDevice()
            }
            .show()
    }

    override fun initBinding(binding: ActivityGatewayBinding) {
        val vm = getViewModel()
        observeDialogEvents(vm)
        observeProgressDialog(vm)
        observeNavigation(vm)

        // The cast throws when the intent has no DeviceDetail under its simple class name.
        // pushEnabled is left at whatever GatewayVm sets.
        vm.deviceDetail = intent.getSerializableExtra(DeviceDetail::class.java.simpleName) as DeviceDetail
        vm.initialize()
        binding.viewModel = vm
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    @Subscribe
    fun onGatewayVersionEvent(event: GatewayVersionEvent) {
        // The version carried by the bus event replaces the one the model shows.
        getViewModel().updateGatewayVersion(event.version)
    }
}
