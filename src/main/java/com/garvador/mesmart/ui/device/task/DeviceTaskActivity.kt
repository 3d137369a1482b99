/*
 * Shows a device's task list and lets the user delete tasks. The device detail arrives as an
 * intent extra and is handed to the view model before initialize(). The view model's editor event
 * opens a delete confirmation dialog. An event-bus refresh event makes the view model reload its
 * tasks.
 */
package com.garvador.mesmart.ui.device.task

import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseBindingActivity
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.mesmart.databinding.ActivityDeviceTaskBinding
import com.garvador.mesmart.ext.observeDialogEvents
import com.garvador.mesmart.ext.observeEvent
import com.garvador.mesmart.ext.observeNavigation
import com.garvador.mesmart.ext.observeProgressDialog
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.model.event.TaskPreviewRefreshEvent
import com.garvador.mesmart.uc.dialog.MaterialDialogText
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeviceTaskActivity : BaseBindingActivity<ActivityDeviceTaskBinding>() {
  val viewModel by obtainViewModel<DeviceTaskVm>()

  override fun isEventBusEnabled() = true

  override fun getLayoutId() = R.layout.activity_device_task

  override fun initView(binding: ActivityDeviceTaskBinding) {
    observeDialogEvents(this, viewModel)
    observeProgressDialog(this, viewModel)
    observeNavigation(this, viewModel)

    // The extra's key is the DeviceDetail class's simple name, and the cast throws if the extra is
    // missing.
    val deviceDetail = intent.getSerializableExtra(DeviceDetail::class.java.simpleName) as DeviceDetail
    viewModel.deviceDetail = deviceDetail
    viewModel.initialize()
    binding.viewModel = viewModel
  }

  override fun initData() {
    super.initData()
    // Nothing is deleted unless the user confirms; the positive button passes the event's task
    // preview to deleteTask.
    observeEvent(this, viewModel.editorEvent) { deviceTaskPreview ->
      MaterialDialogText(this)
        .setTitle(R.string.delete)
        .setMessage(R.string.task_delete_message)
        .setPositiveListener { viewModel.deleteTask(deviceTaskPreview) }
        .show()
    }
  }

  /**
   * This only receives events because isEventBusEnabled returns true, and it runs on the main
   * thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onTaskPreviewRefreshEvent(event: TaskPreviewRefreshEvent) {
    viewModel.loadTasks()
  }
}
