package com.garvador.mesmart.utils

import com.palmwifi.mesmart_app.R
import com.garvador.component.BaseApplication
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.core.constant.TaskConst
import com.garvador.core.enums.BoxStatus
import com.garvador.core.enums.BoxSubClass
import com.garvador.core.enums.CommonStatus
import com.garvador.core.enums.CurtainStatus
import com.garvador.core.enums.CycleType
import com.garvador.core.enums.SceneActionType
import com.garvador.core.enums.SceneConditionType
import com.garvador.core.enums.TaskStatus
import com.garvador.mesmart.manager.DeviceManager

/**
 * Texts and values of scenes and timer tasks, also reached as StateUtils, AppUtils.StateUtils and
 * AppUtils.stateUtils. Times and delays are "HH:mm" (a scene delay is stored so); a task's
 * startTimer is "HHmm" followed by its action value; a cycle is a [CycleType] value: "1" then one
 * digit per day, Monday to Sunday ("00000000" once).
 */
object AppUtils {
    @JvmField val StateUtils = this
    val stateUtils = this

    private val cycles = listOf(CycleType.ONCE, CycleType.EVERYDAY, CycleType.WEEKDAY, CycleType.WEEKEND).map { it.value }

    private fun texts(res: Int): Array<String> = BaseApplication.context.resources.getStringArray(res)

    fun formatTime(time: String?) = time.orEmpty().replace(":", "").takeIf { it.length >= 4 }?.let { "${it.take(2)}:${it.substring(2, 4)}" } ?: ""

    /** Hour and minute for the time picker; [default] when there is no time yet. */
    fun splitTime(time: String?, default: Pair<String, String> = "" to "") =
        formatTime(time).split(":").takeIf { it.size == 2 }?.let { it[0] to it[1] } ?: default

    fun delayToPickerTime(delay: String?) = splitTime(delay, "00" to TaskConst.LIGHT_DELAY_MIN)
    fun splitDelayTime(delay: String?) = splitTime(delay, "00" to TaskConst.LIGHT_DURATION_MIN)

    /** Replaces the time ("HHmm") or the action value of a task's startTimer. */
    fun updateTimer(timer: String?, value: String) =
        if (value.length == 4) value + timer.orEmpty().drop(4) else timer.orEmpty().take(4).padEnd(4, '0') + value

    fun formatCycle(cycle: String?): String = cycles.indexOf(cycle.orEmpty()).let { i ->
        if (i >= 0) texts(R.array.task_cycle_operation)[i] else cycleToIndices(cycle).joinToString(" ") { texts(R.array.weekday)[it] }
    }

    fun cycleToIndices(cycle: String?) = (0..6).filter { cycle?.getOrNull(it + 1) == '1' }
    fun indicesToCycle(indices: IntArray) = CycleType.HAS_CYCLE.value + (0..6).joinToString("") { if (it in indices) "1" else "0" }
    fun repeatToCycle(text: String) = cycles.getOrElse(texts(R.array.task_cycle_operation).indexOf(text)) { "" }

    fun isClosed(state: String?) = state == TaskStatus.CLOSE.value
    fun parseEnabled(state: String?) = !isClosed(state)

    /** A box's switch value for on or off, swapped under reverse control; a valve closes with its own value. */
    fun getOpsType(device: DeviceDetail, isOn: Boolean) = when {
        isOn != DeviceUtils.isReverseControlOn(device) -> BoxStatus.COMMON_OPEN.value
        DeviceUtils.getBoxSubClass(device) == BoxSubClass.P018_3 -> BoxStatus.VALVE_CLOSE.value
        else -> BoxStatus.NORMAL_CLOSE.value
    }

    fun formatMode(mode: String?) = texts(R.array.lightbelt_mode_operation).getOrElse((mode?.toIntOrNull() ?: 0) - 1) { "" }
    fun parseMode(text: String) = (texts(R.array.lightbelt_mode_operation).indexOf(text) + 1).toString()

    /** Text of a scene's device action value (SceneDo.val) for the device at that address. */
    fun getMessageText(shortAddress: String, value: String) =
        DeviceManager.findDeviceByAddress(shortAddress).let { actionText(it?.deviceType, it, value) }

    fun actionForP018(device: DeviceDetail, timer: String?) = actionText("P018", device, timer.orEmpty().drop(4))
    fun actionForP019(timer: String?) = actionText("P019", null, timer.orEmpty().drop(4))
    fun actionForP020(timer: String?) = actionText("P020", null, timer.orEmpty().drop(4))

    private fun actionText(type: String?, device: DeviceDetail?, value: String) = if (value.isEmpty()) "" else when (type) {
        "P020" -> texts(R.array.curtain_action_operation)[if (value.startsWith(CurtainStatus.OPEN.value)) 0 else 1]
        "P019" -> texts(R.array.lightbelt_mode_operation)[(value.substringBefore("|").toIntOrNull()?.takeIf { it in 1..3 } ?: 4) - 1]
        "P005" -> texts(R.array.box_action_operation)[if (value.startsWith(CommonStatus.ON.value)) 0 else 1]
        else -> texts(R.array.box_action_operation)[
            if ((value.take(2) == BoxStatus.COMMON_OPEN.value) != (device != null && DeviceUtils.isReverseControlOn(device))) 0 else 1]
    }

    fun getActionTitle(type: SceneActionType): String =
        BaseApplication.context.getString(if (type == SceneActionType.DELAY) R.string.delay_setting else R.string.send_message)

    fun getConditionTitle(type: SceneConditionType) = texts(R.array.scene_task_condition_operation)
        .getOrElse(listOf(SceneConditionType.MANUAL, SceneConditionType.TIMING, SceneConditionType.LINKAGE).indexOf(type)) { "" }

    /** Night light modes on (not "0"): light sensing, sound control (not on low-power lights), motion sensing. */
    fun getModeIndices(lowPower: Boolean, psensitive: String?, soundctr: String?, hminduction: String?) =
        listOfNotNull(psensitive.orEmpty(), soundctr.orEmpty().takeUnless { lowPower }, hminduction.orEmpty())
            .withIndex().filter { it.value.isNotEmpty() && it.value != CommonStatus.OFF.value }.map { it.index }.toIntArray()

    fun splitModeIndices(lowPower: Boolean, indices: IntArray) = (if (lowPower) listOf(0, -1, 1) else listOf(0, 1, 2))
        .map { (if (it in indices) CommonStatus.ON else CommonStatus.OFF).value }.let { Triple(it[0], it[1], it[2]) }

    fun formatModeText(lowPower: Boolean, indices: IntArray) =
        texts(if (lowPower) R.array.nightlight_mode_low_power_operation else R.array.nightlight_mode_operation)
            .filterIndexed { i, _ -> i in indices }.joinToString(", ").ifEmpty { BaseApplication.context.getString(R.string.none) }

    // The names callers use for the members above
    fun parseTime(time: String?) = splitTime(time)
    fun timerToPair(timer: String?) = splitTime(timer)
    fun getDefault(delay: String?) = delayToPickerTime(delay)
    fun timerToText(timer: String?) = formatTime(timer)
    fun formatTimer(timer: String?) = formatTime(timer)
    fun formatDelayTime(delay: String?) = formatTime(delay)
    fun getDelayText(delay: String?) = formatTime(delay)
    fun toDeviceKey(delay: String) = formatTime(delay)
    fun mergeStartTimer(timer: String?, value: String) = updateTimer(timer, value)
    fun formatRepeat(cycle: String?) = formatCycle(cycle)
    fun getRepeatText(cycle: String?) = formatCycle(cycle)
    fun describeCycle(cycle: String?) = formatCycle(cycle)
    fun cycleToText(cycle: String?) = formatCycle(cycle)
    fun repeatToIndices(cycle: String?) = cycleToIndices(cycle)
    fun cycleToDayList(cycle: String?) = cycleToIndices(cycle)
    fun indicesToRepeat(indices: IntArray) = indicesToCycle(indices)
    fun daysToCycle(indices: IntArray) = indicesToCycle(indices)
    fun textToRepeat(text: String) = repeatToCycle(text)
    fun textToCycle(text: String) = repeatToCycle(text)
    fun isClosedState(state: String?) = isClosed(state)
    fun getOpsTypeValue(device: DeviceDetail, isOn: Boolean) = getOpsType(device, isOn)
    fun toActionValue(device: DeviceDetail, isOn: Boolean) = getOpsType(device, isOn)
    fun formatActionP018(device: DeviceDetail, timer: String?) = actionForP018(device, timer)
    fun formatActionP020(timer: String?) = actionForP020(timer)
}
