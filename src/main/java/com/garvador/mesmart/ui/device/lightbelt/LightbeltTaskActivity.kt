/*
 * Shows the light belt's task list. It reads the device detail from the intent, stores it on
 * LightbeltTaskVm, runs initialize and binds the view model. A TaskPreviewRefreshEvent reloads the
 * tasks. Each task preview emitted on taskLiveData opens a delete confirmation dialog, and only
 * its positive button passes that preview to deleteTask.
 */
package com.garvador.mesmart.ui.device.lightbelt

import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseBindingActivity
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.mesmart.databinding.ActivityLightbeltTaskBinding
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.ext.observeDialogEvents
import com.garvador.mesmart.ext.observeEvent
import com.garvador.mesmart.ext.observeNavigation
import com.garvador.mesmart.ext.observeProgressDialog
import com.garvador.mesmart.model.event.TaskPreviewRefreshEvent
import com.garvador.mesmart.uc.dialog.MaterialDialogText
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LightbeltTaskActivity : BaseBindingActivity<ActivityLightbeltTaskBinding>() {
    private val taskVm by obtainViewModel<LightbeltTaskVm>()

    override fun getLayoutId(): Int {
        return R.layout.activity_lightbelt_task
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    fun getViewModel(): LightbeltTaskVm {
        return taskVm
    }

    override fun initView(binding: ActivityLightbeltTaskBinding) {
        getViewModel().apply {
            observeDialogEvents(this)
            observeProgressDialog(this)
            observeNavigation(this)
            // 获取具体设备信息
            val deviceDetail =
                intent.getSerializableExtra(DeviceDetail::class.java.simpleName) as DeviceDetail
            this.deviceDetail = deviceDetail
            // initialize() runs only after the device detail is set.
            initialize()
        }
        binding.vm = getViewModel()
    }

    /**
     * MAIN thread mode runs loadTasks on the UI thread, even when the event is posted from a
     * background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaskPreviewRefreshEvent(event: TaskPreviewRefreshEvent) {
        getViewModel().loadTasks()
    }

    override fun initData() {
        super.initData()
        // Registered after super.initData(). Each handled preview gets its own dialog, and
        // dismissing the dialog without the positive button deletes nothing.
        observeEvent(getViewModel().taskLiveData) { deviceTaskPreview ->
            MaterialDialogText(this).setTitle(R.string.delete)
                .setMessage(R.string.task_delete_message)
                .setPositiveListener {
                    // 删除任务
                    getViewModel().deleteTask(deviceTaskPreview)
                }
                .show()
        }
    }
}
