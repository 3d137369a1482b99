/*
 * Holds the state of one light belt device for a data-bound screen: its light mode, whether it is
 * on, and its colour. Click listeners and setColor build a status string with toStatusString and
 * pass it to sendLightAction, which sends a switch command. When the device confirms,
 * applyLightStatus sets mode and open, and any change to mode redraws the mode controls through
 * updateModeViews. initialize asks the device for its current state, and every colour shown on
 * screen is posted on the EventBus as a standard or custom event, chosen by colorMode.
 */
package com.garvador.mesmart.ui.device.lightbelt

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.palmwifi.mesmart_app.R
import com.garvador.component.ext.bindPropertyChanged
import com.garvador.component.ui.base.BaseFragmentAdapter
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.core.cmd.light.Recv80016
import com.garvador.core.cmd.light.Send80016
import com.garvador.core.cmd.light.lightbelt.Recv80018
import com.garvador.core.cmd.light.lightbelt.Send80018
import com.garvador.core.enums.CommonStatus
import com.garvador.core.enums.LightbeltStatus
import com.garvador.core.sendCommandAndAwait
import com.garvador.core.utils.CommandFactory
import com.garvador.mesmart.api.describeThrowable
import com.garvador.mesmart.model.event.LightbeltColorUpStreamCustomEvent
import com.garvador.mesmart.model.event.LightbeltColorUpStreamStandardEvent
import com.garvador.mesmart.ui.base.BaseDeviceVm
import com.garvador.mesmart.utils.ColorUtils
import com.garvador.mesmart.utils.Event
import com.garvador.mesmart.utils.WarpPair
import org.greenrobot.eventbus.EventBus

class LightbeltVm : BaseDeviceVm() {


    lateinit var adapter: BaseFragmentAdapter

    /**
     * Last colour the device confirmed or reported. It is only written after a successful reply,
     * so it is the value reposted to put the colour pickers back when a command fails.
     */
    private val colorRgba = ObservableField<String>("")

    enum class LightMode {
        LIGHTING, FLASHING, BREATHING
    }

    /**
     * Changes only after the device replies. Setting it fires updateModeViews through the binding
     * made in init.
     */
    private val mode = ObservableField<LightMode>(LightMode.LIGHTING)

    val lightingChecked = ObservableBoolean(true)
    val lightingTitle = ObservableInt(R.string.light_mode_lighting)

    val flashingChecked = ObservableBoolean(false)
    val flashingTitle = ObservableInt(R.string.empty)

    val breathingChecked = ObservableBoolean(false)
    val breathingTitle = ObservableInt(R.string.empty)

    val open = ObservableBoolean(false)

    /**
     * Holds 0 or 1 and picks which event type postColorEvent posts. swapClicked flips it.
     */
    val colorMode = ObservableInt(0)

    init {
        bindPropertyChanged(mode) { _, _ ->
            updateModeViews()
        }

        // Switching colorMode reposts the stored colour, so the picker that is now active starts
        // from the current colour.
        bindPropertyChanged(colorMode) { _, _ ->
            postColorEvent("${colorRgba.get()}")
        }
    }

    private fun breathingClicked(view: View) {
        switchMode(LightMode.BREATHING)
    }

    private fun flashingClicked(view: View) {
        switchMode(LightMode.FLASHING)
    }

    /**
     * enable is a status string from toStatusString. The colour and mode in it take effect locally
     * only if the device confirms.
     */
    private fun sendLightAction(colorRgba: String, enable: String) {
        launchUI {
            val flow = launchFlowDialog {
                sendCommandAndAwait(
                    "LIGHTBELT_SWITCH",
                    CommandFactory.lightbeltSwitchCmd(
                        Send80018(deviceDetail, colorRgba, enable)
                    )
                )
            }

            // On an error, the previous colour is posted again to undo the picker change, and a
            // warning toast is shown.
            flow.collectEx(cause = {
                this@LightbeltVm.colorRgba.get()?.let { value -> postColorEvent(value) }
                dialogToastWarning(message = describeThrowable(it))
            }) { cmd ->
                val recv = cmd.takeIf { it.isSuccess }?.let { it.baseCmd as Recv80018 }
                if (recv != null) {
                    // The generic off value is mapped to the off value for the current mode, so
                    // turning the belt off keeps the selected mode. The status is applied before
                    // the new colour is stored.
                    applyLightStatus(resolveOffStatus(enable))
                    this@LightbeltVm.colorRgba.set(colorRgba)
                } else {
                    // Restore last known color on failure.
                    this@LightbeltVm.colorRgba.get()?.let { value -> postColorEvent(value) }
                }
            }
        }
    }

    /**
     * Exactly one mode ends up checked and titled. The else branch covers a null mode and leaves
     * the views as they are.
     */
    private fun updateModeViews() {
        when (mode.get()) {
            LightMode.LIGHTING -> {
                lightingTitle.set(R.string.light_mode_lighting)
                flashingTitle.set(R.string.empty)
                breathingTitle.set(R.string.empty)

                lightingChecked.set(true)
                flashingChecked.set(false)
                breathingChecked.set(false)
            }

            LightMode.FLASHING -> {
                lightingTitle.set(R.string.empty)
                flashingTitle.set(R.string.light_mode_flashing)
                breathingTitle.set(R.string.empty)

                lightingChecked.set(false)
                flashingChecked.set(true)
                breathingChecked.set(false)
            }

            LightMode.BREATHING -> {
                lightingTitle.set(R.string.empty)
                flashingTitle.set(R.string.empty)
                breathingTitle.set(R.string.light_mode_breathing)

                lightingChecked.set(false)
                flashingChecked.set(false)
                breathingChecked.set(true)
            }

            else -> {

            }
        }
    }

    /**
     * Keeps the stored colour and always asks for the chosen mode switched on. Mode and open
     * change only once the device accepts.
     */
    private fun switchMode(lightMode: LightMode) {
        val status = toStatusString(lightMode, true)
        sendLightAction("${colorRgba.get()}", status)
    }

    /**
     * Keeps the current mode. With isOpen false, the generic off status is sent with the new
     * colour. The !! relies on mode never being set to null in this class.
     */
    fun setColor(colorRgb: String, isOpen: Boolean = true) {
        val lightMode = mode.get()!!
        sendLightAction(colorRgb, toStatusString(lightMode, isOpen))
    }

    private fun lightingClicked(view: View) {
        switchMode(LightMode.LIGHTING)
    }

    /**
     * Flips 0 to 1 and 1 to 0. Any other value becomes 1.
     */
    private fun swapClicked(view: View) {
        colorMode.set(
            if (colorMode.get() == 0) {
                1
            } else {
                0
            }
        )
    }

    var onLightingClick = View.OnClickListener { lightingClicked(it) }

    var onFlashingClick = View.OnClickListener { flashingClicked(it) }

    var onBreathingClick = View.OnClickListener { breathingClicked(it) }

    var onSwitchClick = View.OnClickListener { switchClicked(it) }
    var onTaskClick = View.OnClickListener { taskClicked(it) }
    var onSwapClick = View.OnClickListener { swapClicked(it) }

    /**
     * Sends the opposite power state. For example, if open is true and the mode is FLASHING, the
     * off status is sent. If open is false, FLASHING_ON is sent.
     */
    private fun switchClicked(view: View) {
        val lightMode = mode.get()!!
        val status = toStatusString(lightMode, !open.get())
        sendLightAction("${colorRgba.get()}", status)
    }

    private fun taskClicked(view: View) {
        // Opens LightbeltTaskActivity through pairEvent, passing deviceDetail keyed by the
        // DeviceDetail class simple name.
        val pair =
            arrayOf(DeviceDetail::class.java.simpleName to deviceDetail)
        pairEvent.value = Event(WarpPair(LightbeltTaskActivity::class.java, *pair))
    }

    private fun syncDeviceStatus() {
        launchUI {
            // Uses launchFlow instead of launchFlowDialog, so the state query shows no dialog.
            // Only a successful reply changes the state.
            val flow = launchFlow {
                sendCommandAndAwait(
                    "LIGHTBELT_STATE",
                    CommandFactory.lightbeltStateCmd(Send80016(deviceDetail))
                )
            }

            flow.collectEx {
                val recv = it.takeIf { cmd -> cmd.isSuccess }?.let { cmd -> cmd.baseCmd as Recv80016 }
                if (recv != null) {
                    applyLightStatus(recv.status)
                    // A blank colour, or the twelve-zero string, counts as missing. In that case a
                    // fixed default is stored and posted instead.
                    recv.color?.takeIf { color ->
                        color.isNotBlank() && color != "000000000000"
                    }?.let { color ->
                        colorRgba.set(color)
                        postColorEvent(color)
                    } ?: run {
                        colorRgba.set("255000000")
                        postColorEvent("255000000")
                    }
                }
            }
        }
    }

    /**
     * Maps the six known status values to a mode and a power flag. A null or unknown status falls
     * back to LIGHTING, switched off.
     */
    private fun applyLightStatus(status: String?) {
        when (status) {
            LightbeltStatus.LIGHTING_ON.value -> {
                mode.set(LightMode.LIGHTING)
                open.set(true)
            }

            LightbeltStatus.FLASHING_ON.value -> {
                mode.set(LightMode.FLASHING)
                open.set(true)
            }

            LightbeltStatus.BREATHING_ON.value -> {
                mode.set(LightMode.BREATHING)
                open.set(true)
            }

            LightbeltStatus.LIGHTING_OFF.value -> {
                mode.set(LightMode.LIGHTING)
                open.set(false)
            }

            LightbeltStatus.FLASHING_OFF.value -> {
                mode.set(LightMode.FLASHING)
                open.set(false)
            }

            LightbeltStatus.BREATHING_OFF.value -> {
                mode.set(LightMode.BREATHING)
                open.set(false)
            }

            else -> {
                mode.set(LightMode.LIGHTING)
                open.set(false)
            }
        }
    }

    /**
     * For example, if enable is the off value while mode is BREATHING, the result is
     * BREATHING_OFF. Any other value is returned as it is.
     */
    private fun resolveOffStatus(enable: String): String {
        return if (CommonStatus.OFF.value == enable) {
            when (mode.get()) {
                LightMode.FLASHING -> LightbeltStatus.FLASHING_OFF.value
                LightMode.BREATHING -> LightbeltStatus.BREATHING_OFF.value
                else -> LightbeltStatus.LIGHTING_OFF.value
            }
        } else {
            enable
        }
    }

    /**
     * An open belt gets the on value for its mode. A closed belt always gets the single
     * CommonStatus.OFF value, whatever the mode, which is why resolveOffStatus is needed.
     */
    private fun toStatusString(lightMode: LightMode, open: Boolean): String {
        return if (open) {
            when (lightMode) {
                LightMode.LIGHTING -> LightbeltStatus.LIGHTING_ON.value
                LightMode.FLASHING -> LightbeltStatus.FLASHING_ON.value
                LightMode.BREATHING -> LightbeltStatus.BREATHING_ON.value
            }
        } else {
            CommonStatus.OFF.value
        }
    }

    private fun postColorEvent(colorRgba: String) {
        // A colour string that cannot be parsed posts nothing. A colorMode other than 0 or 1 also
        // posts nothing.
        val pair = ColorUtils.ColorCodec.parseColor(colorRgba) ?: return
        when (colorMode.get()) {
            0 -> EventBus.getDefault().post(LightbeltColorUpStreamStandardEvent(pair.first, pair.second))
            1 -> EventBus.getDefault().post(LightbeltColorUpStreamCustomEvent(pair.first, pair.second))
        }
    }

    /**
     * After the base initialize runs, a state query is sent so the mode, power and color views are
     * refreshed from the device.
     */
    override fun initialize() {
        super.initialize()
        syncDeviceStatus()
    }
}
