/*
 * Runs the device page by binding a DeviceVm to the fragment_device layout, turning the view
 * model's one-shot events into dialogs and passing EventBus messages on to view model calls.
 * initView attaches the dialog, progress and navigation observers, then calls initialize and
 * assigns the view model to the binding. initData loads the devices after a delay. Choices made in
 * the dialogs go back to the view model: they reload, delete, save a sub type, or set pairEvent to
 * open the version screen. onPause ends with a call to reload.
 */
package com.garvador.mesmart.ui.main

import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseBindingFragment
import com.garvador.component.utils.coroutines.launchMainDelay
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.mesmart.databinding.FragmentDeviceBinding
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.ext.observeDialogEvents
import com.garvador.mesmart.ext.observeEvent
import com.garvador.mesmart.ext.observeNavigation
import com.garvador.mesmart.ext.observeProgressDialog
import com.garvador.mesmart.manager.DeviceManager
import com.garvador.mesmart.model.event.DeviceNameEvent
import com.garvador.mesmart.model.event.DevicePreviewCacheRefreshEvent
import com.garvador.mesmart.model.event.DevicePreviewRefreshEvent
import com.garvador.mesmart.model.event.DeviceSubClassEvent
import com.garvador.mesmart.ui.device.update.GatewayVersionActivity
import com.garvador.mesmart.uc.dialog.MaterialDialogList
import com.garvador.mesmart.uc.dialog.MaterialDialogText
import com.garvador.mesmart.utils.Event
import com.garvador.mesmart.utils.WarpPair
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeviceFragment : BaseBindingFragment<FragmentDeviceBinding>() {
    val viewModel by obtainViewModel<DeviceVm>()

    override val layoutId: Int
        get() = R.layout.fragment_device

    override val isEventBusEnabled: Boolean
        get() = true

    override fun initView(bind: FragmentDeviceBinding) {
        with(viewModel) {
            observeDialogEvents(this@DeviceFragment, this)
            observeProgressDialog(this@DeviceFragment, this)
            observeNavigation(this@DeviceFragment, this)
            initialize()
            bind.viewModel = this
        }
    }

    override fun initData() {
        // Load the device list shortly after the page is shown
        launch { launchMainDelay(500) { viewModel.loadDevice() } }
    }

    override fun observerViewModelEvent() {
        // List items are matched by their displayed text against the refresh and delete strings.
        // The entries in gateway_offline_operation must equal those strings exactly, and any other
        // item does nothing.
        observeEvent(this, viewModel.gatewayEvent) { _ ->
            MaterialDialogList(requireContext()).setTitle(R.string.gateway_offline)
                .setItemsFromRes(R.array.gateway_offline_operation) { _, _, text ->
                    if (text == getString(R.string.refresh)) viewModel.loadDevice()
                    else if (text == getString(R.string.delete)) showDialogGatewayDelete()
                }.show()
        }
        // This uses the same text matching as the gateway dialog. Delete acts on the offline
        // device carried by the event, and deletion only happens after a second confirmation.
        observeEvent(this, viewModel.offlineEvent) { deviceDetail ->
            MaterialDialogList(requireContext()).setTitle(R.string.device_offline)
                .setItemsFromRes(R.array.device_offline_operation) { _, _, text ->
                    if (text == getString(R.string.refresh)) viewModel.loadDevice()
                    else if (text == getString(R.string.delete))
                        showDialogDeviceDelete(deviceDetail)
                }.show()
        }
        // When DeviceManager.instance.isActive is true, the cancel button is hidden, so the dialog
        // offers only the positive action.
        observeEvent(this, viewModel.detailEvent) { deviceDetail ->
            MaterialDialogText(requireContext()).setTitle(R.string.gateway_update)
                .setMessage(R.string.device_update_message)
                .setCancelButtonVisible(!DeviceManager.instance.isActive)
                .setPositiveListener {
                    // The pair names GatewayVersionActivity and carries the detail under the key
                    // DeviceDetail::class.java.simpleName.
                    viewModel.pairEvent.value = Event(
                        WarpPair(
                            GatewayVersionActivity::class.java,
                            DeviceDetail::class.java.simpleName to deviceDetail
                        )
                    )
                }.show()
        }
        // The event destructures into a device detail and an array resource id that supplies the
        // list items. For example, picking the third item (i = 2) saves sub type 3.
        observeEvent(this, viewModel.subTypeEvent) { (deviceDetail, resId) ->
            MaterialDialogList(requireContext()).setTitle(R.string.device_type_select)
                .setItemsFromRes(resId) { _, i, _ ->
                    // List positions start at 0, sub types at 1
                    viewModel.saveSubType(deviceDetail, i + 1)
                }.show()
        }
    }

    /**
     * With no threadMode, EventBus uses POSTING, so this runs on the thread that posted the event.
     * That thread may not be the main thread.
     */
    @Subscribe
    fun onDeviceNameEvent(event: DeviceNameEvent) {
        viewModel.updateDeviceName(event.longAddress, event.name)
    }

    /**
     * This only rebuilds the preview list and does not reload devices. Delivery is on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDevicePreviewCacheRefreshEvent(event: DevicePreviewCacheRefreshEvent) {
        viewModel.refreshPreviewList()
    }

    /**
     * This does a full reload of devices, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDevicePreviewRefreshEvent(event: DevicePreviewRefreshEvent) {
        viewModel.loadDevice()
    }

    /**
     * This also uses POSTING delivery, so it runs on the poster's thread.
     */
    @Subscribe
    fun onDeviceSubClassEvent(event: DeviceSubClassEvent) {
        viewModel.updateSubClass(event.longAddress)
    }

    override fun onPause() {
        super.onPause()
        // The reload runs after the base onPause has completed.
        viewModel.reload()
    }

    private fun showDialogDeviceDelete(deviceDetail: DeviceDetail) {
        MaterialDialogText(requireContext()).setTitle(R.string.device_delete)
            .setMessage(R.string.device_delete_message)
            .setPositiveListener { viewModel.deleteDevice(deviceDetail) }.show()
    }

    /**
     * Unlike the device delete, this takes no argument, so the view model decides which gateway to
     * remove.
     */
    private fun showDialogGatewayDelete() {
        MaterialDialogText(requireContext()).setTitle(R.string.device_delete)
            .setMessage(R.string.device_delete_message)
            .setPositiveListener { viewModel.deleteGateway() }.show()
    }
}
