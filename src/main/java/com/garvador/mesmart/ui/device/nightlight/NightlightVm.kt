/*
 * Backs a nightlight device screen. On initialize it reads the light's on/off state and color, and
 * click handlers send switch, task-status and low-power commands. Each command runs in a coroutine
 * that awaits one reply and updates observable fields, LiveData events or EventBus color events.
 * colorRgba holds the last confirmed color and is reposted when colorMode flips or a switch
 * command fails. A push listener registered at construction and unregistered in onCleared updates
 * battery from pushes for this device.
 */
package com.garvador.mesmart.ui.device.nightlight

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.garvador.component.ext.bindPropertyChanged
import com.garvador.component.ui.base.BaseFragmentAdapter
import com.garvador.core.ClientInterface
import com.garvador.core.RequestCallback
import com.garvador.core.cmd.base.Base
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.core.cmd.light.nightlight.Recv80024
import com.garvador.core.cmd.light.nightlight.Recv80025
import com.garvador.core.cmd.light.nightlight.Recv80027
import com.garvador.core.cmd.light.nightlight.Send80024
import com.garvador.core.cmd.light.nightlight.Send80025
import com.garvador.core.cmd.light.nightlight.Send80027
import com.garvador.core.cmd.light.nightlight.Send80029
import com.garvador.core.cmd.push.Recv30119
import com.garvador.core.enums.CommonStatus
import com.garvador.core.sendCommandAndAwait
import com.garvador.core.utils.CommandFactory
import com.garvador.mesmart.api.describeThrowable
import com.garvador.mesmart.model.event.NightlightColorUpStreamCustomEvent
import com.garvador.mesmart.model.event.NightlightColorUpStreamStandardEvent
import com.garvador.mesmart.ui.base.BaseDeviceVm
import com.garvador.mesmart.utils.ColorUtils
import com.garvador.mesmart.utils.DeviceUiHelper
import com.garvador.mesmart.utils.DeviceUtils
import com.garvador.mesmart.utils.Event
import com.garvador.mesmart.utils.WarpPair
import org.greenrobot.eventbus.EventBus

class NightlightVm : BaseDeviceVm() {
    /**
     * Written only after a successful status or switch reply. It is private, so callers change
     * color through switchLight.
     */
    private val colorRgba = ObservableField<String>("")
    val lightOn = ObservableBoolean(false)
    /**
     * In postColorEvent, 0 selects the standard color event and 1 the custom one.
     */
    val colorMode = ObservableInt(0)
    /**
     * Becomes VISIBLE only when initialize finds an RTOS device through DeviceUtils.
     */
    val taskVisibility = ObservableInt(View.GONE)
    val navigateEvent = MutableLiveData<Event<Unit>>()

    inner class DeviceSyncListener : RequestCallback {
        override fun onFailure(cmd: String) {
        }

        override fun onSuccess(base: Base, cmd: String) {
            // The cast assumes every DEVICE_SYNC_SINGLE success carries a Recv30119. A push whose
            // longAddress differs from this device is dropped, so battery is updated only for this
            // device.
            val deviceDetail = (base as Recv30119).takeIf { it.longAddress == this@NightlightVm.deviceDetail.longAddress }
            deviceDetail?.epDetails?.let { epDetails ->
                updateBatteryFromEps(epDetails)
            }
        }
    }

    init {
        // The same key is unregistered in onCleared.
        ClientInterface.register("DEVICE_SYNC_SINGLE", DeviceSyncListener())
        // Reposting the stored color on a mode change makes the newly selected event type carry
        // the current color.
        bindPropertyChanged(colorMode) { _, _ ->
            postColorEvent(colorRgba.get().toString())
        }
    }

    lateinit var adapter: BaseFragmentAdapter

    private fun handleSwitchClick(view: View) {
        // Requests the opposite of the current state while keeping the stored color. For example,
        // lightOn false sends the ON value.
        val nextValue = toStatusValue(!lightOn.get())

        onLightAction(colorRgba.get().toString(), nextValue)
    }

    private fun handleTaskClick(view: View) {
        launchUI {
            val commandResult = launchFlowDialog {
                sendCommandAndAwait("NIGHTLIGHT_TASK_STATUS", CommandFactory.nightlightTaskStatus(Send80027(deviceDetail)))
            }
            commandResult.collectEx { cmd ->
                val recv = if (cmd.isSuccess) cmd.baseCmd as Recv80027 else null
                recv?.let { current ->
                    pairEvent.value = Event(
                        WarpPair(
                            NightlightSmartModeActivity::class.java,
                            DeviceDetail::class.java.simpleName to deviceDetail,
                            Recv80027::class.java.simpleName to current
                        )
                    )
                }
                recv ?: dialogToastFailure()
            }
        }
    }

    private fun handleLowPowerClick(view: View) {
        // This only signals the view. The low-power command itself is sent by applyLowPower.
        navigateEvent.value = Event(Unit)
    }

    override fun initialize() {
        super.initialize()

        if (DeviceUtils.isRtosDevice(deviceDetail)) {
            taskVisibility.set(View.VISIBLE)
        }
        // Status is queried on every initialize so the switch and color reflect the device, not the
        // defaults.
        syncDeviceStatus()
    }

    private fun syncDeviceStatus() {
        launchUI {
            val commandResult = launchFlow {
                sendCommandAndAwait("NIGHTLIGHT_STATUS", CommandFactory.nightlightStatus(Send80025(deviceDetail)))
            }
            commandResult.collectEx { cmd ->
                if (cmd.isSuccess) {
                    (cmd.baseCmd as Recv80025).let { status ->
                        lightOn.set(CommonStatus.ON.value == status.status)
                        // A reply without a color keeps the previous color and posts no event, but
                        // lightOn is still updated.
                        status.color?.let { color ->
                            colorRgba.set(color)
                            postColorEvent(color)
                        }
                    }
                }
            }
        }
    }

    private fun toStatusValue(isOpen: Boolean): String {
        return (if (isOpen) CommonStatus.ON else CommonStatus.OFF).value
    }

    /**
     * isOpen defaults to true, so a call with only a color also sends the ON status.
     */
    fun switchLight(colorRgb: String, isOpen: Boolean = true) {
        onLightAction(colorRgb, toStatusValue(isOpen))
    }

    /**
     * 发送小夜灯开关与颜色指令
     */
    private fun onLightAction(colorRgba: String, status: String) {
        launchUI {
            val commandResult = launchFlowBaseDialog {
                sendCommandAndAwait("NIGHTLIGHT_SWITCH", CommandFactory.nightlightSwitch(Send80024(deviceDetail, colorRgba, status)))
            }
            // On an exception, the stored color is reposted so listeners drop the unconfirmed
            // color, and then a warning shows the described cause.
            commandResult.collectEx(cause = { e ->
                this@NightlightVm.colorRgba.get()?.let { color ->
                    postColorEvent(color)
                }
                dialogToastWarning(message = describeThrowable(e))
            }) { cmd ->
                cmd.takeIf { it.isSuccess }?.let { it.baseCmd as Recv80024 }?.let {
                    // lightOn and colorRgba change here only once the device accepts the command.
                    lightOn.set(CommonStatus.ON.value == status)
                    this@NightlightVm.colorRgba.set(colorRgba)
                }
                // A failed reply reverts listeners in the same way as the exception path.
                if (!cmd.isSuccess) {
                    this@NightlightVm.colorRgba.get()?.let { color ->
                        postColorEvent(color)
                    }
                }
            }
        }
    }

    private fun toggleColorMode(view: View) {
        // Any value other than 0 becomes 0, so after a click the mode is always 0 or 1.
        val newMode = if (colorMode.get() == 0) {
            1
        } else {
            0
        }
        colorMode.set(newMode)
    }

    /**
     * 发送小夜灯低功耗模式
     */
    fun applyLowPower() {
        launchUI {
            val commandResult = launchFlowDialog {
                sendCommandAndAwait("NIGHTLIGHT_LOW_POWER", CommandFactory.nightlightLowPower(Send80029(deviceDetail)))
            }
            commandResult.collectEx { cmd ->
                if (cmd.isSuccess) {
                    dialogToastSuccess()
                    // The screen closes only on success. On failure it stays open with a failure
                    // toast.
                    finishTopActivityDelay()
                } else {
                    dialogToastFailure()
                }
            }
        }
    }

    /**
     * These are assigned in the init block below, which runs after the property initializers above
     * it.
     */
    var onSwitchClick: View.OnClickListener
    var onTaskClick: View.OnClickListener
    var onLowPowerClick: View.OnClickListener
    var onColorModeClick: View.OnClickListener

    init {
        onSwitchClick = View.OnClickListener { handleSwitchClick(it) }
        onTaskClick = View.OnClickListener { handleTaskClick(it) }
        onLowPowerClick = View.OnClickListener { handleLowPowerClick(it) }
        onColorModeClick = View.OnClickListener { toggleColorMode(it) }
    }

    override fun onCleared() {
        super.onCleared()
        ClientInterface.unregister("DEVICE_SYNC_SINGLE")
    }

    private fun postColorEvent(colorRgba: String) {
        // A color with this prefix is paired as the dot color plus the brightness parsed from the
        // string. Any other color goes through parseColor, and if that returns null the method
        // returns without posting.
        val pair = if (colorRgba.startsWith("000000000")) {
            DeviceUiHelper.getDotColor() to ColorUtils.ColorCodec.parseBrightness(colorRgba)
        } else {
            ColorUtils.ColorCodec.parseColor(colorRgba)
        } ?: return

        // A mode other than 0 or 1 posts nothing.
        when (colorMode.get()) {
            0 -> EventBus.getDefault().post(NightlightColorUpStreamStandardEvent(pair.first, pair.second))
            1 -> EventBus.getDefault().post(NightlightColorUpStreamCustomEvent(pair.first, pair.second))
        }
    }
}
