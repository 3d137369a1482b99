/*
 * Edits an existing device timer task and saves it back to the device. deviceDetail and
 * deviceTaskDetail must be set before initialize(), which fills the four bound text fields from
 * the task. The click listeners post Event values to LiveData so the screen can open a picker.
 * Picker results come back through the on...Changed methods, which update both the shown text and
 * the task's title, startTimer or setCycle. Saving first checks that all four texts are filled,
 * then sends a modify command and, on success, posts a refresh event and closes the screen.
 */
package com.garvador.mesmart.ui.device.task

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.palmwifi.mesmart_app.R
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.core.cmd.sw.DeviceTaskDetail
import com.garvador.core.cmd.sw.Send80023
import com.garvador.core.enums.CurtainStatus
import com.garvador.core.enums.TaskStatus
import com.garvador.core.sendCommandAndAwait
import com.garvador.core.utils.CommandFactory
import com.garvador.mesmart.model.event.TaskPreviewRefreshEvent
import com.garvador.mesmart.ui.base.BaseVm
import com.garvador.mesmart.utils.AppUtils
import com.garvador.mesmart.utils.Event
import org.greenrobot.eventbus.EventBus

class DeviceTaskEditorVm : BaseVm() {

    /**
     * lateinit, so it must be assigned before initialize() or any click, or reading it throws.
     */
    lateinit var deviceDetail: DeviceDetail
    /**
     * The change handlers edit this object in place, and saveTask sends this same object, so the
     * saved task carries every picker change.
     */
    lateinit var deviceTaskDetail: DeviceTaskDetail

    val title2 = ObservableField("")
    val time = ObservableField("")
    val repeat = ObservableField("")
    val action = ObservableField("")

    val nameEvent = MutableLiveData<Event<String>>()
    val timeEvent = MutableLiveData<Event<Pair<String, String>>>()
    val repeatEvent = MutableLiveData<Event<Unit>>()
    val repeatOptions = MutableLiveData<Event<List<Int>>>()
    val actionEvent = MutableLiveData<Event<Unit>>()
    val alternateActionEvent = MutableLiveData<Event<Unit>>()


    /**
     * 按钮事件
     */
    val onSaveClick = { validateInput() }

    /**
     * 条件选择事件绑定
     */
    var onNameClick = View.OnClickListener { handleNameClick(it) }
    var onTimeClick = View.OnClickListener { handleTimeClick(it) }
    var onRepeatClick = View.OnClickListener { handleRepeatClick(it) }
    var onActionClick = View.OnClickListener { handleActionClick(it) }

    private fun handleActionClick(view: View) {
        // Only device types P018 and P020 open an action picker. For any other type,
        // buildActionText leaves the action blank, so saving always stops at the action warning.
        when (deviceDetail.deviceType) {
            "P018" -> {
                actionEvent.value = Event(Unit)
            }

            "P020" -> {
                alternateActionEvent.value = Event(Unit)
            }
        }
    }

    private fun handleNameClick(view: View) {
        nameEvent.value = Event(title2.get().toString())
    }

    private fun handleRepeatClick(view: View) {
        repeatEvent.value = Event(Unit)
    }

    private fun handleTimeClick(view: View) {
        // The time picker is seeded from the current startTimer, and its answer returns through
        // onTimeChanged.
        timeEvent.value = Event(AppUtils.StateUtils.timerToPair(deviceTaskDetail.startTimer))
    }

    /**
     * 校验输入
     */
    private fun validateInput() {
        // The checks run in order, so only the first blank field is reported. For example, with
        // both title and time blank, only name_tip is shown.
        val message = when {
            title2.get().isNullOrBlank() -> getResString(R.string.name_tip)
            time.get().isNullOrBlank() -> getResString(R.string.time_tip)
            repeat.get().isNullOrBlank() -> getResString(R.string.repeat_tip)
            action.get().isNullOrBlank() -> getResString(R.string.action_tip)
            else -> ""
        }
        if (message.isNotBlank()) {
            dialogToastWarning(message = message)
        } else {
            saveTask()
        }
    }

    /**
     * 保存定时
     */
    private fun saveTask() {
        launchUI {
            launchFlowDialog {
                // TaskStatus.MODIFY marks the command as an update to the existing task rather
                // than a new one.
                val command = CommandFactory.Sw.saveDeviceTask(
                    Send80023(deviceTaskDetail, deviceDetail, TaskStatus.MODIFY.value)
                )
                sendCommandAndAwait(taskID = "DEVICE_TASK_EDITOR ", command = command)
            }.collectEx {
                if (it.isSuccess) {
                    // The refresh event is posted before the delayed finish so that a listening
                    // task preview can reload its data.
                    EventBus.getDefault().post(TaskPreviewRefreshEvent())
                    dialogToastSuccess()
                    finishTopActivityDelay()
                } else {
                    dialogToastFailure()
                }
            }
        }
    }

    override fun initialize() {
        super.initialize()
        // A null title becomes empty, which validateInput then rejects.
        title2.set(deviceTaskDetail.title ?: "")
        time.set(AppUtils.StateUtils.timerToText(deviceTaskDetail.startTimer))
        repeat.set(AppUtils.StateUtils.cycleToText(deviceTaskDetail.setCycle))
        action.set(buildActionText())
    }

    private fun buildActionText(): String {

        return when (deviceDetail.deviceType) {
            "P018" -> {
                AppUtils.StateUtils.formatActionP018(deviceDetail, deviceTaskDetail.startTimer)
            }

            "P020" -> {
                AppUtils.StateUtils.formatActionP020(deviceTaskDetail.startTimer)
            }

            else -> ""
        }

    }

    fun onActionChanged(text: String) {
        action.set(text)

        // Any text other than box_on is treated as off.
        val isOn = text == getResString(R.string.box_on)
        // startTimer carries both the time and the action, so each change passes the old value to
        // updateTimer along with only the new part.
        deviceTaskDetail.startTimer = AppUtils.StateUtils.updateTimer(
            deviceTaskDetail.startTimer,
            AppUtils.StateUtils.toActionValue(deviceDetail, isOn),
        )
    }

    fun onCurtainStatusChanged(text: String) {
        action.set(text)
        val statusEnum =
            if (text == getResString(R.string.curtain_open)) CurtainStatus.OPEN else CurtainStatus.CLOSE
        deviceTaskDetail.startTimer = AppUtils.StateUtils.updateTimer(
            deviceTaskDetail.startTimer,
            statusEnum.value,
        )
    }

    fun onTitleChanged(message: String) {
        title2.set(message)
        deviceTaskDetail.title = message
    }

    fun onRepeatChanged(text: String) {
        // Choosing custom leaves setCycle unchanged. It posts the days currently set so the day
        // picker can preselect them, and the chosen days return through onRepeatDaysChanged.
        if (text == getResString(R.string.repeat_custom)) {
            val checkedIds = AppUtils.StateUtils.cycleToDayList(deviceTaskDetail.setCycle)
            repeatOptions.value = Event(checkedIds)
        } else {
            val cycle = AppUtils.StateUtils.textToCycle(text)
            deviceTaskDetail.setCycle = cycle
            // The label is rebuilt from the parsed cycle instead of echoing the chosen text, so it
            // always matches what cycleToText produces.
            this.repeat.set(AppUtils.StateUtils.cycleToText(cycle))
        }
    }

    fun onRepeatDaysChanged(indices: IntArray) {
        val cycle = AppUtils.StateUtils.daysToCycle(indices)
        deviceTaskDetail.setCycle = cycle
        repeat.set(AppUtils.StateUtils.cycleToText(cycle))
    }

    fun onTimeChanged(pair: Pair<String, String>) {
        // For example, ("07", "30") shows "07:30" and passes "0730" to updateTimer.
        this.time.set(pair.first + ":" + pair.second)
        deviceTaskDetail.startTimer =
            AppUtils.StateUtils.updateTimer(deviceTaskDetail.startTimer, pair.first + pair.second)
    }
}
