/*
 * Lets the user edit one scheduled light-belt task, with each setting picked in its own dialog.
 * The view model sends an event when a setting needs changing, and the matching observer opens a
 * dialog seeded with the event's value. The dialog's result goes back to the view model through an
 * apply or pick call. Before that, initView gives the view model the device and task passed in the
 * intent.
 */
package com.garvador.mesmart.ui.device.lightbelt

import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseBindingActivity
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.core.cmd.sw.DeviceTaskDetail
import com.garvador.mesmart.databinding.ActivityLightbeltTaskEditorBinding
import com.garvador.mesmart.ext.observeDialogEvents
import com.garvador.mesmart.ext.observeEvent
import com.garvador.mesmart.ext.observeProgressDialog
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.uc.dialog.DialogColorPicker
import com.garvador.mesmart.uc.dialog.DialogTimePicker
import com.garvador.mesmart.uc.dialog.MaterialDialogEdit
import com.garvador.mesmart.uc.dialog.MaterialDialogList
import com.garvador.mesmart.uc.dialog.MaterialDialogListMultiChoice

class LightbeltTaskEditorActivity : BaseBindingActivity<ActivityLightbeltTaskEditorBinding>() {
    override val layoutId: Int
        get() = R.layout.activity_lightbelt_task_editor

    val viewModel by obtainViewModel<LightbeltTaskEditorVm>()

    override fun initData() {
        super.initData()

        // The dialog opens with the current name filled in and accepts at most 20 characters; the
        // edited text goes to applyTitle.
        observeEvent(viewModel.nameEvent) { name: String ->
            MaterialDialogEdit(this)
                .setTitle(R.string.name_setting)
                .setText(name)
                .setHint(R.string.task_name_hint)
                .setMaxLength(20)
                .setPositiveListener { _, text ->
                    viewModel.applyTitle(text)
                }.show()
        }

        // The time arrives as a pair of strings, and the picked value goes straight back through
        // applyTime.
        observeEvent(viewModel.timeEvent) { time: Pair<String, String> ->
            DialogTimePicker(this)
                .setTitle(R.string.time_setting)
                .setTime(time) {
                    viewModel.applyTime(it)
                }.show()
        }

        // The list sends the text of the chosen item, not its position, so applyRepeat sees the
        // label from the task_cycle_operation array.
        observeEvent(viewModel.repeatEvent) { _: Unit ->
            MaterialDialogList(this)
                .setTitle(R.string.repeat_setting)
                .setItemsFromRes(R.array.task_cycle_operation) { _, _, text ->
                    viewModel.applyRepeat(text)
                }.show()
        }

        // The incoming weekday indices set which boxes start checked, and the indices ticked on
        // confirm go back to applyRepeatIndices.
        observeEvent(viewModel.repeatListEvent) { selectedIndexArray: List<Int> ->
            MaterialDialogListMultiChoice(this)
                .setTitle(R.string.custom_setting)
                .setItems(R.array.weekday, selectedIndexArray.toIntArray()) { _, selectedIndices, _ ->
                    viewModel.applyRepeatIndices(selectedIndices)
                }.show()
        }

        observeEvent(viewModel.actionEvent) { _: Unit ->
            MaterialDialogList(this)
                .setTitle(R.string.mode_setting)
                .setItemsFromRes(R.array.lightbelt_mode_operation) { _, _, text ->
                    viewModel.applyMode(text)
                }.show()
        }

        // The colour string may be null; on confirm, both the picked rgb value and its position go
        // to pickColor.
        observeEvent(viewModel.colorEvent) { action: String? ->
            DialogColorPicker(this)
                .setTitle(R.string.color_setting)
                .setColorFromRgba(action)
                .setConfirmListener { _, rgb, position, _ -> viewModel.pickColor(rgb, position) }
                .show()
        }
    }

    override fun initView(binding: ActivityLightbeltTaskEditorBinding) {
        with(viewModel) {
            observeDialogEvents(this)
            observeProgressDialog(this)
            // A missing extra makes the cast throw, because null cannot be cast to a non-null
            // type.
            deviceDetail = intent.getSerializableExtra(DeviceDetail::class.java.simpleName) as DeviceDetail
            deviceTaskDetail = intent.getSerializableExtra(DeviceTaskDetail::class.java.simpleName) as DeviceTaskDetail
            // Both details are assigned before initialize() is called.
            initialize()
        }
        binding.setVm(viewModel)
    }
}
