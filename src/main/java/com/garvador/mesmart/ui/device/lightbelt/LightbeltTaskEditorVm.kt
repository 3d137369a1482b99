/*
 * Backs a form for editing one scheduled light-belt task. initialize copies deviceTaskDetail into
 * observable display strings. The click listeners post one-shot Events so the view can open
 * pickers, and the apply methods and pickColor write the chosen values back into both
 * deviceTaskDetail and the matching field. deviceTaskDetail must be assigned before initialize or
 * any click, and deviceDetail before saving. Saving checks the display fields in order, then sends
 * Send80017 with TaskStatus.MODIFY; on success it posts a refresh event and closes the screen.
 */
package com.garvador.mesmart.ui.device.lightbelt

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.palmwifi.mesmart_app.R
import com.garvador.component.ext.isZero
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.core.cmd.light.Send80017
import com.garvador.core.cmd.sw.DeviceTaskDetail
import com.garvador.core.enums.LightStatus
import com.garvador.core.enums.TaskStatus
import com.garvador.core.sendCommandAndAwait
import com.garvador.core.utils.CommandFactory
import com.garvador.mesmart.model.event.TaskPreviewRefreshEvent
import com.garvador.mesmart.ui.base.BaseVm
import com.garvador.mesmart.utils.StateUtils
import com.garvador.mesmart.utils.ColorUtils
import com.garvador.mesmart.utils.Event
import org.greenrobot.eventbus.EventBus

class LightbeltTaskEditorVm : BaseVm() {

    /**
     * The apply methods change this object in place, and saveTask sends this same object, so the
     * edits reach the device.
     */
    lateinit var deviceTaskDetail: DeviceTaskDetail
    lateinit var deviceDetail: DeviceDetail

    val nameField = ObservableField<String>("")
    val timeField = ObservableField<String>("")
    val repeatField = ObservableField<String>("")
    val modeField = ObservableField<String>("")
    val colorField = ObservableField<String>("")
    /**
     * Shows or hides the color row; validateInput treats zero as visible, because View.VISIBLE is
     * 0.
     */
    val visibility = ObservableInt(View.GONE)


    val nameEvent = MutableLiveData<Event<String>>()
    val timeEvent = MutableLiveData<Event<Pair<String, String>>>()
    val repeatEvent = MutableLiveData<Event<Unit>>()
    val repeatListEvent = MutableLiveData<Event<List<Int>>>()
    val actionEvent = MutableLiveData<Event<Unit>>()
    val colorEvent = MutableLiveData<Event<String>>()
    var onNameClick = View.OnClickListener { nameEvent.value = Event(nameField.get().toString()) }
    var onTimeClick = View.OnClickListener {
        // splitTime turns startTimer into the pair the time picker starts from, and applyTime
        // later receives a pair of the same shape.
        timeEvent.value = Event(StateUtils.splitTime(deviceTaskDetail.startTimer))
    }
    var onRepeatClick = View.OnClickListener {
        repeatEvent.value = Event(Unit)
    }
    var onActionClick = View.OnClickListener {
        actionEvent.value = Event(Unit)
    }
    var onColorClick = View.OnClickListener {
        // A task with no color passes an empty string to the picker.
        colorEvent.value = Event(deviceTaskDetail.color ?: "")
    }
    /**
     * Unlike the listeners above, this is a plain lambda that takes no View.
     */
    val onSaveClick = { validateInput() }

    override fun initialize() {
        super.initialize()
        nameField.set(deviceTaskDetail.title ?: "")
        timeField.set(StateUtils.formatTime(deviceTaskDetail.startTimer))
        repeatField.set(StateUtils.formatCycle(deviceTaskDetail.setCycle))
        val mode = StateUtils.formatMode(deviceTaskDetail.setMode)
        // Off is found by comparing the localized display text with the light_off string, so it
        // relies on formatMode returning that exact resource text.
        val isOff = mode == getResString(R.string.light_off)
        val isEmpty = mode.isEmpty()
        // The color row only applies when a light-on mode is set
        val isInvisible = isOff || isEmpty
        modeField.set(mode.toString())
        if (!isInvisible) {
            // When the row is hidden or the color is null, colorField keeps its earlier value,
            // which starts as "".
            deviceTaskDetail.color?.let {
                colorField.set(it)
            }
        }
        visibility.set(if (isInvisible) View.GONE else View.VISIBLE)
    }


    private fun validateInput() {
        val err = when {
            nameField.get().isNullOrBlank() -> getResString(R.string.name_tip)
            timeField.get().isNullOrBlank() -> getResString(R.string.time_tip)
            repeatField.get().isNullOrBlank() -> getResString(R.string.repeat_tip)
            modeField.get().isNullOrBlank() -> getResString(R.string.mode_tip)
            // The color is required only while the row is visible. For example, an off mode sets
            // GONE (8), so isZero is false and this check is skipped.
            visibility.get().isZero() && colorField.get().isNullOrBlank() -> {
                getResString(R.string.color_tip)
            }

            else -> ""
        }
        // Only the first failing check is reported: a blank name and a blank time together show
        // only name_tip.
        if (err.isBlank()) {
            saveTask()
        } else {
            dialogToastWarning(message = err)
        }
    }


    private fun saveTask() {
        launchUI {
            launchFlowDialog {
                // The command is built from the current deviceTaskDetail, so it carries every
                // change made through the apply methods.
                sendCommandAndAwait(
                    "LIGHTBELT_TASK_EDITOR ",
                    CommandFactory.build(
                        Send80017(deviceTaskDetail, deviceDetail, TaskStatus.MODIFY.value)
                    )
                )
            }.collectEx { cmd ->
                if (cmd.isSuccess) {
                    // Posted before the delayed finish so that task preview screens can reload.
                    EventBus.getDefault().post(TaskPreviewRefreshEvent())
                    dialogToastSuccess()
                    finishTopActivityDelay()
                } else {
                    dialogToastFailure()
                }
            }
        }
    }


    fun applyMode(text: String) {
        val isOff = text == getResString(R.string.light_off)
        // Any text other than the off string counts as ON, including an empty one.
        val type = if (!isOff) LightStatus.ON.value else LightStatus.OFF.value
        // The on/off value is merged into startTimer, and applyTime merges the time into the same
        // field, so both edits persist together.
        deviceTaskDetail.startTimer = StateUtils.mergeStartTimer(deviceTaskDetail.startTimer, type)
        deviceTaskDetail.setMode = StateUtils.parseMode(text)
        modeField.set(text)
        // Unlike initialize, an empty mode text leaves the color row visible here.
        visibility.set(if (isOff) View.GONE else View.VISIBLE)
    }

    fun pickColor(standardColor: Int, standardPosition: Float) {
        val hex = ColorUtils.ColorCodec.encode(standardColor, standardPosition)
        deviceTaskDetail.color = hex
        colorField.set(hex)
    }

    fun applyTitle(message: String) {
        nameField.set(message)
        deviceTaskDetail.title = message
    }

    fun applyRepeat(text: String) {
        // The custom option leaves the cycle unchanged. It sends the current cycle as indices for
        // a multi-select, and the result returns through applyRepeatIndices.
        if (text == getResString(R.string.repeat_custom)) {
            val list = StateUtils.cycleToIndices(deviceTaskDetail.setCycle)
            repeatListEvent.value = Event(list)
        } else {
            // The field is formatted again from the stored cycle rather than showing the picked
            // text.
            val bcd = StateUtils.repeatToCycle(text)
            deviceTaskDetail.setCycle = bcd
            repeatField.set(StateUtils.formatCycle(bcd))
        }
    }

    fun applyRepeatIndices(indices: IntArray) {
        val bcd = StateUtils.indicesToCycle(indices)
        deviceTaskDetail.setCycle = bcd
        repeatField.set(StateUtils.formatCycle(bcd))
    }

    fun applyTime(pair: Pair<String, String>) {
        // For example, ("07","30") shows "07:30" and merges "0730" into startTimer.
        timeField.set("${pair.first}:${pair.second}")
        val hhmm = "${pair.first}${pair.second}"
        deviceTaskDetail.startTimer = StateUtils.mergeStartTimer(deviceTaskDetail.startTimer, hhmm)
    }
}
