/*
 * Gives device screens a shared operations menu for renaming, deleting and updating, acting on a
 * BaseDeviceVm. The activity observes two events from that view model. menuResult opens a list
 * dialog whose choice leads to a rename dialog, a delete dialog or an update check. detailResult
 * opens an update confirmation. Both update paths end by posting pairEvent with
 * WifiVersionActivity and the device detail, and observers of that event act on it.
 */
package com.garvador.mesmart.ui.base

import androidx.databinding.ViewDataBinding
import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseBindingActivity
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.mesmart.ext.observeEvent
import com.garvador.mesmart.uc.dialog.MaterialDialogEdit
import com.garvador.mesmart.uc.dialog.MaterialDialogList
import com.garvador.mesmart.uc.dialog.MaterialDialogText
import com.garvador.mesmart.ui.device.update.WifiVersionActivity
import com.garvador.mesmart.utils.Event
import com.garvador.mesmart.utils.WarpPair

abstract class BaseDeviceBindingActivity<T : ViewDataBinding> : BaseBindingActivity<T>() {
    open val viewModel: Any? get() = getViewModel()
    open fun getViewModel(): BaseVm = viewModel as BaseVm
    /**
     * The cast runs on every access. A subclass whose view model is not a BaseDeviceVm fails with
     * ClassCastException as soon as observerViewModelEvent runs.
     */
    private val deviceVm get() = getViewModel() as BaseDeviceVm

    private fun showDialogDeviceDelete() {
        MaterialDialogText(this)
            .setTitle(R.string.device_delete)
            .setMessage(R.string.device_delete_message)
            .setPositiveListener { deviceVm.deleteDevice() }.show()
    }

    private fun showDialogDeviceRename() {
        MaterialDialogEdit(this)
            .setTitle(R.string.device_rename)
            .setText("${deviceVm.deviceName.get()}")
            .setHint(R.string.device_name_hint)
            .setInputType(32)
            .setPositiveListener { _, message -> deviceVm.renameDevice(message) }
            .show()
    }

    private fun startUpdate() {
        // "01" marks an online device
        if ("01" == deviceVm.deviceDetail.deviceStatus) {
            // The detail is keyed by the DeviceDetail class's simple name, the same key the
            // detailResult path uses below.
            deviceVm.pairEvent.value = Event(
                WarpPair(
                    WifiVersionActivity::class.java,
                    DeviceDetail::class.java.simpleName to deviceVm.deviceDetail
                )
            )

        } else {
            // Any other status only shows a warning and posts no navigation event.
            deviceVm.dialogToastWarning(title = R.string.device_offline_can_not_update)
        }
    }

    override fun observerViewModelEvent() {
        observeEvent(deviceVm.detailResult) { deviceDetail ->
            MaterialDialogText(this)
                .setTitle(R.string.device_update)
                .setMessage(R.string.device_update_message)
                .setPositiveListener {
                    // Unlike startUpdate, this path sends the detail carried by the event, not
                    // deviceVm.deviceDetail, and runs only after the user confirms.
                    deviceVm.pairEvent.value = Event(
                        WarpPair(WifiVersionActivity::class.java,
                            DeviceDetail::class.java.simpleName to deviceDetail)
                    )
                }
                .show()
        }
        // Items come from the resource id the event carries. The choice is matched by its
        // displayed text against these strings, so an item matching none of them does nothing.
        observeEvent(deviceVm.menuResult) {
            MaterialDialogList(this)
                .setTitle(R.string.device_operation)
                .setItemsFromRes(it) { _, _, text ->
                    when (text) {
                        getString(R.string.rename) -> showDialogDeviceRename()
                        getString(R.string.delete) -> showDialogDeviceDelete()
                        getString(R.string.update) -> startUpdate()
                    }
                }
                .show()
        }
    }

}
