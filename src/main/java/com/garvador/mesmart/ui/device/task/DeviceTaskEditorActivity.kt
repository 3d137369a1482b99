/*
 * Edits one task for a device, with both the device detail and the task detail taken from intent
 * extras. Each view model event opens a dialog: name, time, repeat mode, repeat days, box action
 * or curtain action. The dialog's result goes back to the matching view model callback, so the
 * view model holds the edit state and this class only shows dialogs. Both extras must be set on
 * the view model before initialize() is called.
 */
package com.garvador.mesmart.ui.device.task

import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseBindingActivity
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.core.cmd.sw.DeviceTaskDetail
import com.garvador.mesmart.databinding.ActivityDeviceTaskEditorBinding
import com.garvador.mesmart.ext.observeDialogEvents
import com.garvador.mesmart.ext.observeEvent
import com.garvador.mesmart.ext.observeProgressDialog
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.uc.dialog.DialogTimePicker
import com.garvador.mesmart.uc.dialog.MaterialDialogEdit
import com.garvador.mesmart.uc.dialog.MaterialDialogList
import com.garvador.mesmart.uc.dialog.MaterialDialogListMultiChoice

class DeviceTaskEditorActivity : BaseBindingActivity<ActivityDeviceTaskEditorBinding>() {
  val viewModel by obtainViewModel<DeviceTaskEditorVm>()
  override fun getLayoutId() = R.layout.activity_device_task_editor

  override fun initView(binding: ActivityDeviceTaskEditorBinding) {
    observeDialogEvents(this, viewModel)
    observeProgressDialog(this, viewModel)

    // Each extra's key is its class's simple name, and each cast throws if that extra is missing.
    val deviceDetail = intent.getSerializableExtra(DeviceDetail::class.java.simpleName) as DeviceDetail
    viewModel.deviceDetail = deviceDetail
    val taskDetail = intent.getSerializableExtra(DeviceTaskDetail::class.java.simpleName) as DeviceTaskDetail
    viewModel.deviceTaskDetail = taskDetail
    viewModel.initialize()
    binding.viewModel = viewModel
  }

  override fun initData() {
    super.initData()
    // The event's value fills the text field, and input is capped at 20 characters before
    // onTitleChanged gets it.
    observeEvent(this, viewModel.nameEvent) {
      MaterialDialogEdit(this)
        .setTitle(R.string.name_setting)
        .setText(it)
        .setHint(R.string.task_name_hint)
        .setMaxLength(20)
        .setPositiveListener { _, input ->
          viewModel.onTitleChanged(input)
        }
        .show()
    }

    // The picker starts at the time carried by the event.
    observeEvent(this, viewModel.timeEvent) {
      DialogTimePicker(this)
        .setTitle(R.string.time_setting)
        .setTime(it) { newTime ->
          viewModel.onTimeChanged(newTime)
        }
        .show()
    }

    // The repeat modes come from the task_cycle_operation array resource, and the chosen item goes
    // to onRepeatChanged.
    observeEvent(this, viewModel.repeatEvent) {
      MaterialDialogList(this)
        .setTitle(R.string.repeat_setting)
        .setItemsFromRes(R.array.task_cycle_operation) { _, _, items ->
          viewModel.onRepeatChanged(items)
        }.show()
    }

    // The event's list is turned into an IntArray of pre-checked weekday entries; only the
    // callback's second argument, the index, reaches onRepeatDaysChanged.
    observeEvent(this, viewModel.repeatOptions) {
      MaterialDialogListMultiChoice(this)
        .setTitle(R.string.custom_setting)
        .setItems(R.array.weekday, it.toIntArray()) { _, index, _ ->
          viewModel.onRepeatDaysChanged(index)
        }.show()
    }

    // The box action choices come from box_action_operation.
    observeEvent(this, viewModel.actionEvent) {
      MaterialDialogList(this)
        .setTitle(R.string.action_setting)
        .setItemsFromRes(R.array.box_action_operation) { _, _, items ->
          viewModel.onActionChanged(items)
        }.show()
    }

    // This event reuses the action title but lists curtain_action_operation items, which go to
    // onCurtainStatusChanged instead of onActionChanged.
    observeEvent(this, viewModel.alternateActionEvent) {
      MaterialDialogList(this)
        .setTitle(R.string.action_setting)
        .setItemsFromRes(R.array.curtain_action_operation) { _, _, items ->
          viewModel.onCurtainStatusChanged(items)
        }.show()
    }
  }
}
