/*
 * Backs a grid of device cards: it fetches the device list over the client command channel, stores
 * it in DeviceManager and maps each DeviceDetail to a DevicePreview for the adapter. A tap on a
 * card looks the device up by long address, runs network, gateway and per-type checks, and then
 * opens a page through pairEvent or fires one of the dialog events the view observes. A push
 * listener registered in init patches single cards as device state arrives, and onCleared removes
 * it. Delete, sub-class and gateway-update calls run as flows and then reload or rebuild the list.
 */
package com.garvador.mesmart.ui.main

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.palmwifi.mesmart_app.R
import com.garvador.component.utils.NetUtils
import com.garvador.component.utils.coroutines.launchMain
import com.garvador.core.ClientInterface
import com.garvador.core.RequestCallback
import com.garvador.core.cmd.base.Base
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.core.cmd.device.Send30104
import com.garvador.core.cmd.device.Send30108
import com.garvador.core.cmd.push.Recv30119
import com.garvador.core.enums.BoxSubClass
import com.garvador.core.enums.SensorType
import com.garvador.core.sendCommandAndAwait
import com.garvador.core.sendCommandForResult
import com.garvador.core.utils.CommandFactory
import com.garvador.mesmart.api.FlowApi
import com.garvador.mesmart.binding.recyclerview.LayoutManagerHelper
import com.garvador.mesmart.binding.recyclerview.annotation.ItemLayout
import com.garvador.mesmart.binding.recyclerview.sgl.SglItemVm
import com.garvador.mesmart.manager.DeviceManager
import com.garvador.mesmart.model.device.DevicePreview
import com.garvador.mesmart.model.device.GatewayDeleteHttp
import com.garvador.mesmart.model.set.DeviceSubClassHttp
import com.garvador.mesmart.uc.widget.ContentLayout
import com.garvador.mesmart.ui.bind.DeviceClassActivity
import com.garvador.mesmart.ui.device.box.BoxActivity
import com.garvador.mesmart.ui.device.curtain.CurtainActivity
import com.garvador.mesmart.ui.device.gateway.GatewayActivity
import com.garvador.mesmart.ui.device.lightbelt.LightbeltActivity
import com.garvador.mesmart.ui.device.log.MultiLogActivity
import com.garvador.mesmart.ui.device.log.SensorLogActivity
import com.garvador.mesmart.ui.device.log.UniversalLogActivity
import com.garvador.mesmart.ui.device.nightlight.NightlightActivity
import com.garvador.mesmart.ui.device.therm.ThermLogActivity
import com.garvador.mesmart.utils.DeviceUtils
import com.garvador.mesmart.utils.Event
import com.garvador.mesmart.utils.WarpPair
import kotlinx.coroutines.flow.collect

@ItemLayout(R.layout.item_device_preview)
class DeviceVm : SglItemVm<DevicePreview>() {
    /**
     * Handles "DEVICE_SYNC_ALL" pushes. It casts the payload to Recv30119, merges it into the
     * cached device, saves the cache and swaps only the matching card. A push is dropped if its
     * address is not in the cache or its card is not on screen.
     */
    inner class SyncAllListener : RequestCallback {
        override fun onSuccess(base: Base, cmd: String) {
            val push = base as Recv30119
            val device = DeviceManager.findDeviceByAddress(push.longAddress) ?: return

            val updated = DeviceUtils.applyPushUpdate(push, device)
            DeviceManager.instance.saveDevices()
            val preview = DevicePreview(updated)

            // The position comes from the adapter's current items, so a card that a reload removed
            // in the meantime simply gets no update.
            val pos = adapter.itemHelper.items.indexOfFirst { it.longAddress == updated.longAddress }
            if (pos == -1) {
                return
            }

            // The card is replaced through launchMain, so the adapter is changed on the main
            // dispatcher.
            launchUI { launchMain { adapter.replaceItem(preview, pos) } }
        }

        /**
         * Failures are ignored, and the card keeps its last state.
         */
        override fun onFailure(cmd: String) {
        }
    }

    /**
     * One-shot signal that the tapped gateway (P001) has status "00".
     */
    val gatewayEvent: MutableLiveData<Event<Unit>> = MutableLiveData()

    /**
     * Carries a device whose status is not "01" and that is not a legacy sensor model, so the view
     * can show an offline notice instead of a page.
     */
    val offlineEvent: MutableLiveData<Event<DeviceDetail>> = MutableLiveData()

    /**
     * Posted with the main device, in place of the tapped one, while DeviceManager.isActive is
     * true.
     */
    val detailEvent: MutableLiveData<Event<DeviceDetail>> = MutableLiveData()

    /**
     * Pairs a device with the string-array resource of sub-types to pick from; saveSubType later
     * applies the chosen index.
     */
    val subTypeEvent: MutableLiveData<Event<Pair<DeviceDetail, Int>>> = MutableLiveData()

    init {
        // The registration lasts for the life of the VM, and onCleared removes it under the same
        // key.
        ClientInterface.register("DEVICE_SYNC_ALL", SyncAllListener())

        adapter.itemHelper.setOnItemClick { _, data, position ->
            run {
                if (data.size >= position) {
                    val address = data[position].longAddress
                    // The card holds only the address. The full DeviceDetail comes from
                    // DeviceManager's cache, and a tap does nothing if the device is missing from
                    // it.
                    val deviceDetail = DeviceManager.findDeviceByAddress(address)

                    deviceDetail?.let {
                        navigateToDevice(it)
                    }
                }
            }
        }
    }

    /**
     * Pulling the header down reloads from the device; the footer callback does nothing.
     */
    private var refreshListener: ContentLayout.ContentState = object : ContentLayout.ContentState {
        override fun onFooterRefresh(state: Int) {}

        override fun onHeaderRefresh(state: Int) {
            loadDevice()
        }
    }

    var onRefresh: ContentLayout.ContentState
        get() = refreshListener
        set(value) {
            refreshListener = value
        }

    /**
     * Like every page change here, navigation goes through pairEvent.
     */
    val onMenuClick: () -> Unit = {
        pairEvent.value = Event(WarpPair(DeviceClassActivity::class.java))
    }

    /**
     * Checks for a gateway update only when the main device reports a version and DeviceManager is
     * not searching; loadDevice calls it after each reply.
     */
    private fun checkGatewayVersion() {
        if (DeviceUtils.mainDevice?.gatewayVersion != null) {
            if (!DeviceManager.instance.isSearching) DeviceUtils.mainDevice?.let { checkGatewayUpdate(it.gatewayVersion.toString()) }
        }
    }

    private fun checkGatewayUpdate(version: String) {
        launchUI {
            launchFlow { FlowApi.checkGatewayUpdate(version) }.collectEx {
                // opt and forceFlag are each compared with "1" and passed to setState after true.
                // isReady, read below, then decides whether the badge shows.
                DeviceManager.instance.setState(true, it.opt == "1", it.forceFlag == "1")
                // The badge goes on the main device's row.
                val preview = adapter.itemHelper.items.firstOrNull { v -> v.longAddress == DeviceUtils.mainDevice?.longAddress }
                if (preview != null) {
                    // For example, isReady true gives VISIBLE and false gives GONE; the whole list
                    // is redrawn because only a field on the card changed.
                    preview.updateVisibility = if (DeviceManager.instance.isReady) View.VISIBLE else View.GONE
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * A box whose sub class resolves to P018_0 first asks for a type from R.array.box_type; any
     * other sub class opens BoxActivity directly.
     */
    private fun openBoxPage(deviceDetail: DeviceDetail) {
        if (BoxSubClass.P018_0 != DeviceUtils.getBoxSubClass(deviceDetail)) {
            pairEvent.value = Event(WarpPair(
                BoxActivity::class.java,
                DeviceDetail::class.java.simpleName to deviceDetail
            ))
        } else {
            subTypeEvent.value = Event(deviceDetail to R.array.box_type)
        }
    }

    private fun navigateToDevice(device: DeviceDetail) {
        // The network check comes first, so no page or dialog opens while offline.
        if (!NetUtils.isNetworkConnected) {
            dialogToastWarning(true, getResString(R.string.network_exception))
            return
        }

        // When the gateway status is "00", every non-gateway device of class "0" is blocked, while
        // class "1" devices still pass. For example, with the gateway at "00", tapping a P005 of
        // class "0" shows the gateway_offline toast.
        val netReject = DeviceUtils.mainDevice != null
            && "00" == DeviceUtils.mainDevice?.deviceStatus
            && "P001" != device.deviceType
            && "0" == device.deviceClass
        if (netReject) {
            dialogToastWarning(true, title = R.string.gateway_offline)
            return
        }

        // While isActive is true, any tap opens the main device's detail instead of the tapped
        // device, and nothing happens if there is no main device.
        if (DeviceManager.instance.isActive) {
            DeviceUtils.mainDevice?.let {
                postDetailEvent(it)
            }
            return
        }

        // Types P005, P018, P019 and P020 must pass checkDeviceOffline first, and the other listed
        // types open whatever their status. Unknown types fall into the empty else branch and do
        // nothing.
        when (device.deviceType) {
            "P001" -> {
                // A gateway with status "00" fires gatewayEvent instead of opening
                // GatewayActivity.
                if ("00" == device.deviceStatus) {
                    postGatewayEvent()
                    return
                }
                pairEvent.value = Event(WarpPair(
                    GatewayActivity::class.java,
                    DeviceDetail::class.java.simpleName to device
                ))
            }

            "P003",
            "P004",
            "P016",
            "P025" -> {
                pairEvent.value = Event(WarpPair(
                    UniversalLogActivity::class.java,
                    DeviceDetail::class.java.simpleName to device
                ))
            }

            "P005" -> {
                val offline = checkDeviceOffline(device)
                if (offline) {
                    return
                }

                pairEvent.value = Event(WarpPair(
                    NightlightActivity::class.java,
                    DeviceDetail::class.java.simpleName to device
                ))
            }

            "P006" -> {
                pairEvent.value = Event(WarpPair(
                    MultiLogActivity::class.java,
                    DeviceDetail::class.java.simpleName to device
                ))
            }

            "P015" -> {
                pairEvent.value = Event(WarpPair(
                    ThermLogActivity::class.java,
                    DeviceDetail::class.java.simpleName to device
                ))
            }

            "P018" -> {
                val offline = checkDeviceOffline(device)
                if (offline) {
                    return
                }

                openBoxPage(device)
            }

            "P019" -> {
                val offline = checkDeviceOffline(device)
                if (offline) {
                    return
                }

                pairEvent.value = Event(WarpPair(
                    LightbeltActivity::class.java,
                    DeviceDetail::class.java.simpleName to device
                ))
            }

            "P020" -> {
                val offline = checkDeviceOffline(device)
                if (offline) {
                    return
                }

                pairEvent.value = Event(WarpPair(
                    CurtainActivity::class.java,
                    DeviceDetail::class.java.simpleName to device
                ))
            }

            "P024" -> {
                // P024 sensors go to openSensorPage without an offline check.
                openSensorPage(device)
            }

            else -> {}
        }
    }

    /**
     * Follows the pattern of openBoxPage: P024_0 first asks for a type from R.array.sensor_type,
     * and anything else opens SensorLogActivity.
     */
    private fun openSensorPage(deviceDetail: DeviceDetail) {
        if (SensorType.P024_0 != DeviceUtils.getSensorType(deviceDetail)) {
            pairEvent.value = Event(WarpPair(
                SensorLogActivity::class.java,
                DeviceDetail::class.java.simpleName to deviceDetail
            ))
        } else {
            subTypeEvent.value = Event(deviceDetail to R.array.sensor_type)
        }
    }

    private fun checkDeviceOffline(deviceDetail: DeviceDetail): Boolean {
        // Only status "01" counts as online, and legacy sensor models are never offline. For
        // example, a non-legacy curtain with "00" posts offlineEvent and returns true.
        val offline = ("01" != deviceDetail.deviceStatus && !DeviceUtils.isLegacySensorModel(deviceDetail))
        if (offline) {
            offlineEvent.value = Event(deviceDetail)
            return true
        }
        return false
    }


    private fun postGatewayEvent() {
        gatewayEvent.value = Event(Unit)
    }

    private fun postDetailEvent(device: DeviceDetail) {
        detailEvent.value = Event(device)
    }

    override fun initialize() {
        super.initialize()
        // After initialize the list is rebuilt from DeviceManager's cache, not from the network.
        refreshPreviewList()
    }

    /**
     * Public entry that does the same as loadDevice.
     */
    fun reload() {
        loadDevice()
    }

    fun deleteDevice(deviceDetail: DeviceDetail) {
        launchUI {
            launchFlowDialog(true) {
                // Devices of class "1" are removed with the Wi-Fi remove command; any other class
                // goes through the Zigbee modify command with argument "2".
                val pair = if (deviceDetail.deviceClass == "1") {
                    "DEVICE_WIFI_REMOVE" to CommandFactory.buildWifiRemove(Send30108(deviceDetail))
                } else {
                    "DEVICE_ZIGBEE_MODIFY" to CommandFactory.buildZigbeeModify(Send30104(deviceDetail, "2", ""))
                }
                sendCommandAndAwait(pair.first, pair.second)
            }.collectEx {
                // On success the list is reloaded, and the locally stored box type and
                // reverse-control settings for this device are cleared.
                if (it.isSuccess) {
                    loadDevice()

                    DeviceUtils.clearBoxType(deviceDetail)
                    DeviceUtils.clearReverseControl(deviceDetail)
                    dialogToastSuccess(true)
                } else dialogToastFailure(true)
            }
        }
    }

    fun deleteGateway() {
        launchUI {
            launchFlowDialog(true) {
                // The request is built with no fields set here.
                val gateway = GatewayDeleteHttp()
                FlowApi.deleteGateway(gateway)
            }.collect {
                if ("1" == it.resultCode) {
                    dialogToastSuccess(true)

                    // After a successful delete, the manager's state is reset before the list is
                    // fetched again.
                    DeviceManager.instance.reset()
                    loadDevice()
                } else dialogToastFailure(true)
            }
        }
    }

    /**
     * Two columns; the other two values are passed to the helper as given.
     */
    override fun getLayoutManagerHelper(): LayoutManagerHelper = LayoutManagerHelper(2, 16, 0.75f)

    fun loadDevice() {
        launchUI {
            launchFlowCircleDialog(true, true) {
                // Waits up to 7500 ms for the DEVICE_LIST reply.
                sendCommandForResult("DEVICE_LIST", CommandFactory.buildDeviceList(), 7500L)
            }.collectEx {
                // A reply with no data clears the grid and leaves the cache as it was. Otherwise
                // the cache is replaced first, so later lookups by address find the new devices.
                val card = it.baseCmd?.data?.let { deviceList ->
                    DeviceManager.instance.replaceDevices(deviceList)
                    deviceList.map { DevicePreview(it) }
                }
                adapter.setItems(card ?: ArrayList())

                // Runs after every reply, even an empty one, and returns early when the main
                // device has no version.
                checkGatewayVersion()
            }
        }
    }

    /**
     * Rebuilds the cards from the cache only; no request is sent.
     */
    fun refreshPreviewList() {
        val preview = DeviceManager.instance.list().map { DevicePreview(it) }.toList()
        adapter.setItems(preview)
    }

    fun saveSubType(deviceDetail: DeviceDetail, deviceSubClass: Int) {
        launchUI {
            launchFlowDialog(true) {
                // The server call comes first, and local state changes only when resultCode is
                // "1".
                FlowApi.setDeviceSubClass(DeviceSubClassHttp(deviceDetail, deviceSubClass))
            }.collect {
                if ("1" == it.resultCode) {
                    // The chosen sub class goes to the box-type store, the detail object and the
                    // saved cache, and then the cards are rebuilt from that cache.
                    DeviceUtils.saveBoxType(deviceDetail, deviceSubClass.toString())
                    deviceDetail.deviceSubClass = deviceSubClass.toString()
                    DeviceManager.instance.saveDevices()
                    refreshPreviewList()

                    // After a successful choice, the page that openBoxPage or openSensorPage held
                    // back now opens.
                    if (deviceDetail.deviceType == "P018") {
                        pairEvent.value = Event(WarpPair(
                            BoxActivity::class.java,
                            DeviceDetail::class.java.simpleName to deviceDetail
                        ))
                    } else if (deviceDetail.deviceType == "P024") {
                        pairEvent.value = Event(WarpPair(
                            SensorLogActivity::class.java,
                            DeviceDetail::class.java.simpleName to deviceDetail
                        ))
                    }
                } else dialogToastFailure(true)
            }
        }
    }

    fun updateDeviceName(longAddress: String?, name: String) {
        // Renames only the first card whose address matches, in memory, and leaves the cache
        // unchanged.
        adapter.itemHelper.items.firstOrNull { it.longAddress == longAddress }?.run {
            deviceName = name
            adapter.notifyDataSetChanged()
        }
    }

    fun updateSubClass(longAddress: String?) {
        adapter.itemHelper.items.firstOrNull { it.longAddress == longAddress }?.run {
            // The call below takes a DeviceDetail, so it is not this String? overload. It runs
            // with the matched card as the receiver of run.
            DeviceManager.findDeviceByAddress(longAddress)?.let {
                updateSubClass(it)
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCleared() {
        // Unregistered before super.onCleared, so pushes no longer reach this VM's adapter.
        ClientInterface.unregister("DEVICE_SYNC_ALL")
        super.onCleared()
    }
}
