/*
 * View-model base for a device detail screen: it holds a DeviceDetail, exposes its name, push
 * switch and battery as observable fields, and sends rename, delete and push-switch requests.
 * deviceDetail is lateinit, so it must be assigned before initialize() or any request method runs.
 * initialize() fills the name and, per the three flags, starts the upgrade check, the push-status
 * fetch and the battery read. Network results come back through launchUI with requestFlow or
 * launchFlow, and one-shot outcomes reach the view wrapped in Event through detailResult and
 * menuResult.
 */
package com.garvador.mesmart.ui.base

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.palmwifi.mesmart_app.R
import com.garvador.component.utils.NetUtils
import com.garvador.core.sendCommandAndAwait
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.core.cmd.device.DeviceEp
import com.garvador.core.cmd.device.Send30104
import com.garvador.core.cmd.device.Send30107
import com.garvador.core.cmd.device.Send30108
import com.garvador.core.utils.CommandFactory
import com.garvador.mesmart.api.FlowApi
import com.garvador.mesmart.enums.PushStatus
import com.garvador.mesmart.manager.DeviceManager
import com.garvador.mesmart.model.device.CheckWifiUpgradeHttp
import com.garvador.mesmart.model.event.DeviceNameEvent
import com.garvador.mesmart.model.event.DevicePreviewRefreshEvent
import com.garvador.mesmart.model.push.GetPushSwitchHttp
import com.garvador.mesmart.model.push.UpdatePushSwitchHttp
import com.garvador.mesmart.utils.DeviceUiHelper
import com.garvador.mesmart.utils.DeviceUtils
import com.garvador.mesmart.utils.Event
import org.greenrobot.eventbus.EventBus

open class BaseDeviceVm : BaseVm() {
    /**
     * These flags are read only inside initialize(), so changing them afterwards has no effect.
     */
    var pushEnabled: Boolean = true
    var updateCheckEnabled: Boolean = true
    var epEnabled: Boolean = true
    lateinit var deviceDetail: DeviceDetail

    val deviceName = ObservableField<String>("")
    val deviceName2 get() = deviceName
    val pushSwitch = ObservableBoolean(true)
    val battery = ObservableField<String>("")

    val detailResult = MutableLiveData<Event<DeviceDetail>>()
    val menuResult = MutableLiveData<Event<Int>>()

    /**
     * deviceClass "1" with a legacy sensor model gives the low-power wifi menu, "1" otherwise
     * gives the wifi menu, and any other class gives the zigbee menu; the chosen array resource id
     * is posted once as an Event.
     */
    open val menuClick: () -> Unit = {
        val lowPower = DeviceUtils.isLegacySensorModel(deviceDetail)
        val menuRes = when {
            "1" == deviceDetail.deviceClass && lowPower -> R.array.device_low_power_wifi_menu_operation
            "1" == deviceDetail.deviceClass && !lowPower -> R.array.device_wifi_menu_operation
            else -> R.array.device_zigbee_menu_operation
        }
        menuResult.value = Event(menuRes)
    }

    /**
     * setOnPushClick replaces this listener, and a view that fetched it through getPushClick
     * earlier keeps the one it got.
     */
    private var pushClick: View.OnClickListener = View.OnClickListener { view -> onPushClick(view) }

    override fun initialize() {
        super.initialize()
        initDeviceName()
        if (updateCheckEnabled) {
            onLoadUpdate()
        }
        if (pushEnabled) {
            getPush()
        }
        if (epEnabled) {
            deviceDetail.epDetails?.let { updateBatteryFromEps(it) }
        }
    }

    // Toggles the push switch on the server and stores the new state locally on success
    private fun onPushClick(view: View) {
        val currentStatus = DeviceUtils.getPushStatus(deviceDetail)
        // The next status is the opposite of the stored one; any stored value other than ON.value
        // counts as off, so the toggle goes to ON.
        val nextStatus = if (currentStatus == PushStatus.ON.value) PushStatus.OFF else PushStatus.ON
        launchUI {
            requestFlow {
                FlowApi.updatePushSwitch(UpdatePushSwitchHttp(deviceDetail, nextStatus.value))
            }.collect { result ->
                if ("1" == result.resultCode) {
                    DeviceUtils.savePushSwitch(deviceDetail, nextStatus.value)
                    pushSwitch.set(PushStatus.ON.value == nextStatus.value)
                } else {
                    dialogToastFailure()
                }
            }
        }
    }

    fun getPushClick(): View.OnClickListener {
        return pushClick
    }

    fun setOnPushClick(listener: View.OnClickListener) {
        pushClick = listener
    }

    fun checkUpdate() {
        // The check is skipped silently when the phone is offline.
        if (!NetUtils.instance.isOnline()) {
            return
        }
        // Only online ("01") wifi-class ("1") devices that are not legacy sensor models are
        // checked.
        if ("01" != deviceDetail.deviceStatus || "1" != deviceDetail.deviceClass || DeviceUtils.isLegacySensorModel(deviceDetail)) {
            return
        }
        launchUI {
            launchFlow {
                FlowApi.checkWifiUpgrade(CheckWifiUpgradeHttp(deviceDetail))
            }.collectEx {
                // opt "1" posts the device so the view can react to an available upgrade; any
                // other opt leaves detailResult untouched.
                if ("1" == it.opt) {
                    detailResult.value = Event(deviceDetail)
                }
            }
        }
    }

    open fun onLoadUpdate() {
        checkUpdate()
    }

    fun deleteDevice() {
        launchUI {
            requestFlow {
                // Wifi devices get a remove command; other classes get a zigbee modify with
                // operation "2" and an empty name. The pair's first item is the key passed with
                // the payload to sendCommandAndAwait.
                val command = if ("1" == deviceDetail.deviceClass) {
                    "DEVICE_WIFI_REMOVE" to CommandFactory.wifiRemove(Send30108(deviceDetail))
                } else {
                    "DEVICE_ZIGBEE_MODIFY" to CommandFactory.zigbeeModify(Send30104(deviceDetail, "2", ""))
                }
                sendCommandAndAwait(command.first, command.second)
            }.collectEx {
                if (it.isSuccess) {
                    // The refresh event and cleared settings happen before the delayed finish of
                    // the top activity.
                    notifyDeviceChanged()
                    dialogToastSuccess()
                    finishTopActivityDelay()
                } else {
                    dialogToastFailure()
                }
            }
        }
    }

    /**
     * Overrides that skip super leave the preview refresh unsent and the three stored settings
     * uncleared.
     */
    open fun notifyDeviceChanged() {
        EventBus.getDefault().post(DevicePreviewRefreshEvent())
        DeviceUtils.clearBoxType(deviceDetail)
        DeviceUtils.clearReverseControl(deviceDetail)
        DeviceUtils.clearFirstRunGasUi(deviceDetail)
    }

    fun getPush() {
        launchUI {
            launchFlow {
                FlowApi.getPushSwitch(GetPushSwitchHttp(deviceDetail))
            }.collectEx {
                // The server value is compared as a string with ON.value; anything else maps to
                // OFF, which is then stored and shown.
                val status = if (it.pushStatus.toString() == PushStatus.ON.value) PushStatus.ON else PushStatus.OFF
                DeviceUtils.savePushSwitch(deviceDetail, status.value)
                pushSwitch.set(PushStatus.ON == status)
            }
        }
    }

    fun renameDevice(newName: String) {
        launchUI {
            requestFlow {
                // Rename uses the same zigbee modify command as delete, with operation "1" and the
                // new name.
                val command = if ("1" == deviceDetail.deviceClass) {
                    "DEVICE_WIFI_RENAME" to CommandFactory.wifiRename(Send30107(deviceDetail, newName))
                } else {
                    "DEVICE_ZIGBEE_MODIFY" to CommandFactory.zigbeeModify(Send30104(deviceDetail, "1", newName))
                }
                sendCommandAndAwait(command.first, command.second)
            }.collectEx {
                if (it.isSuccess) {
                    dialogToastSuccess()
                    updateDeviceName(deviceDetail.longAddress.toString(), newName)
                } else {
                    dialogToastFailure()
                }
            }
        }
    }

    /**
     * If no cached device matches the address, the cache is not saved, but the field is still set
     * and DeviceNameEvent is still posted.
     */
    open fun updateDeviceName(longAddress: String, newName: String) {
        deviceName.set(newName)
        DeviceManager.findDeviceByAddress(longAddress)?.let {
            it.deviceName = newName
            DeviceManager.getInstance().saveDevices()
        }
        EventBus.getDefault().post(DeviceNameEvent(longAddress, newName))
    }

    open fun updateGatewayVersion(version: String) {
        deviceDetail.gatewayVersion = version
    }

    open fun updateWifiVersion(version: String) {
        deviceDetail.wifiVersion = version
    }

    // The battery value is shown only for online or low-power devices, otherwise "-1"
    open fun updateBattery(batteryValue: String?) {
        // Example: "80" with status "01" shows "80"; the same value with status "00" on a
        // non-legacy device shows "-1"; null always shows "-1".
        val batteryText = batteryValue?.takeIf {
            "01" == deviceDetail.deviceStatus || DeviceUtils.isLegacySensorModel(deviceDetail)
        }
        if (batteryText != null) {
            battery.set(batteryText)
        } else {
            battery.set("-1")
        }
    }

    open fun updateBatteryFromEps(list: List<DeviceEp>) {
        // The dimmer level is used as the battery value; when it is null the field keeps its
        // previous text, initially "".
        val dimmerLevel = DeviceUtils.getDimmerLevel(list)
        if (dimmerLevel != null) {
            updateBattery(dimmerLevel)
        }
    }

    open fun initDeviceName() {
        // A null or blank stored name falls back to the name DeviceUiHelper builds.
        if (deviceDetail.deviceName.isNullOrBlank()) {
            deviceName.set(DeviceUiHelper.getDeviceName(deviceDetail))
        } else {
            deviceName.set(deviceDetail.deviceName)
        }
    }
}
